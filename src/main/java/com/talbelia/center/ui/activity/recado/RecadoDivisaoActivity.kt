/*
 * Wizard step where the user picks divisions. The isUnidade flag changes both the description text
 * and the next screen. With the flag set, the wizard goes on to RecadoUnidadeActivity; without it,
 * it goes to RecadoAssuntoActivity. The chosen ids are written to recado.divisoesId before moving
 * on.
 */
package com.talbelia.center.ui.activity.recado

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityRecadoSelecionaItensBinding
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.recado.RecadoManger

class RecadoDivisaoActivity : CadastroRecadoPorEtapasActivity() {

    private val binding by lazy { ActivityRecadoSelecionaItensBinding.inflate(layoutInflater) }
    /**
     * Read from the launching intent; it is false when the extra is absent, as when DIVISAO was
     * chosen on the first step.
     */
    private val isUnidade by lazy { intent.getBooleanExtra("RECADO_UNIDADE", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()
        setup()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun getDescritivo(): String {
        // Labels are lowercased and get an "(s)" suffix. For example, "Divisão" becomes
        // "divisão(s)" before it is wrapped by fontHtml.
        val divisao = Unidade.rotuloDivisao(this).lowercase()
        val unidade = Unidade.rotuloUnidade(this).lowercase()
        if (isUnidade) {
            // The format string takes two arguments, the unit label first and the division label
            // second.
            return String.format(getString(R.string.divisao_unidade_recado), fontHtml("$unidade(s)"), fontHtml("$divisao(s)"))
        }
        return String.format(getString(R.string.divisao_recado), fontHtml("$divisao(s)"))
    }

    override fun getItens() {
        val wsRecado = RecadoManger()
        // The progress bar is hidden in the finished callback. On success the list is filled,
        // passing isPessoa and avancarClick to setItens.
        wsRecado.getDivisoes(
            preExecute = {},
            finished = { binding.recadoSelecionaItensProgressBar.visibility = View.GONE },
            success = { setItens(it, isPessoa) { avancarClick() } },
            failure = { msgFalha() }
        )
    }

    override fun avancarClick() {
        if (naoPossuiConexao()) {
            return
        }
        // Copies the selection into the Recado that is forwarded below.
        recado.divisoesId = itensId

        val intentTelaSeguinte = Intent(this, proximaTela())
        intentTelaSeguinte.putExtra("RECADO", recado)
        // Passes the people flag on so the unit step can choose between the people screen and the
        // subject screen.
        intentTelaSeguinte.putExtra("RECADO_PESSOA", isPessoa)
        startActivityForResult(intentTelaSeguinte, 2)
    }

    private fun proximaTela() =
        if (isUnidade) RecadoUnidadeActivity::class.java else RecadoAssuntoActivity::class.java

}
