/*
 * Wizard step for choosing units within the divisions picked on the previous screen. It fetches
 * units for recado.divisoesId and stores the chosen ids in recado.unidadesId. If isPessoa is set
 * it goes on to RecadoPessoaActivity; otherwise it goes to RecadoAssuntoActivity.
 */
package com.talbelia.center.ui.activity.recado

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityRecadoSelecionaItensBinding
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.recado.RecadoManger

class RecadoUnidadeActivity : CadastroRecadoPorEtapasActivity() {

    private val binding by lazy { ActivityRecadoSelecionaItensBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
    }

    override fun getItens() {
        val wsRecado = RecadoManger()
        // The !! throws if divisoesId is null. The division step sets it before starting this
        // screen.
        wsRecado.getUnidades(
            ids = recado.divisoesId!!,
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
        recado.unidadesId = itensId

        // For example, a Recado begun as PESSOAS continues to RecadoPessoaActivity, while one
        // begun as UNIDADE continues to RecadoAssuntoActivity.
        val classe =
            if (isPessoa) RecadoPessoaActivity::class.java
            else RecadoAssuntoActivity::class.java
        val intentTelaSeguinte = Intent(this, classe)
        intentTelaSeguinte.putExtra("RECADO", recado)
        startActivityForResult(intentTelaSeguinte, 2)
    }

    /**
     * The unit label is lowercased, given an "(s)" suffix and wrapped by fontHtml.
     */
    override fun getDescritivo() = String.format(getString(R.string.informe_divisao_recado), fontHtml("${Unidade.rotuloUnidade(this).lowercase()}(s)"))
}
