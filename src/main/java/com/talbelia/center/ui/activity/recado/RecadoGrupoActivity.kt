/*
 * Wizard step for the GRUPOS recipient type. It loads person groups through GrupoPessoaManger and
 * shows them for selection. On advance it stores the chosen ids in recado.gruposId and opens
 * RecadoAssuntoActivity. Unlike the division and first steps, it does not install a window insets
 * listener.
 */
package com.talbelia.center.ui.activity.recado

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityRecadoSelecionaItensBinding
import com.talbelia.center.network.grupoPessoa.GrupoPessoaManger

class RecadoGrupoActivity : CadastroRecadoPorEtapasActivity() {

    private val binding by lazy { ActivityRecadoSelecionaItensBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
    }

    /**
     * The group label gets an "(s)" suffix and is wrapped by fontHtml before it is put into the
     * format string.
     */
    override fun getDescritivo() = String.format(getString(R.string.informe_grupos_recado), fontHtml("${getString(R.string.grupo)}(s)"))

    override fun getItens() {
        val grupoManger = GrupoPessoaManger()
        // onComplete hides the progress bar, and onFailure shows the failure message.
        grupoManger.get(
            onPreExecute = {},
            onComplete = { binding.recadoSelecionaItensProgressBar.visibility = View.GONE },
            onSuccess = { setItens(it) },
            onFailure = { msgFalha() }
        )
    }

    override fun avancarClick() {
        // With no connection the user stays on this screen and nothing is saved.
        if (naoPossuiConexao()) {
            return
        }
        recado.gruposId = itensId

        val intentRecado = Intent(this, RecadoAssuntoActivity::class.java)
        intentRecado.putExtra("RECADO", recado)
        startActivityForResult(intentRecado, 2)
    }

}
