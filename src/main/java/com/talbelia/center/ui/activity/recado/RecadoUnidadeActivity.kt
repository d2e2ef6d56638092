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
        wsRecado.getUnidades(
            divisoesId = getRecado().divisoesId!!,
            onPreExecute = {},
            onComplete = { binding.recadoSelecionaItensProgressBar.visibility = View.GONE },
            onSuccess = { setItens(it, isPessoa()) { avancarClick() } },
            onFailure = { msgFalha() }
        )
    }

    override fun avancarClick() {
        if (naoPossuiConexao()) {
            return
        }
        getRecado().unidadesId = getItensId()

        // The person flag chosen on the first screen decides whether person selection comes before
        // the subject screen.
        val classe =
            if (isPessoa()) RecadoPessoaActivity::class.java
            else RecadoAssuntoActivity::class.java
        val intentTelaSeguinte = Intent(this, classe)
        intentTelaSeguinte.putExtra("RECADO", getRecado())
        startActivityForResult(intentTelaSeguinte, 2)
    }

    override fun getDescritivo() = String.format(getString(R.string.informe_divisao_recado), fontHtml("${Unidade.rotuloUnidade(this).lowercase()}(s)"))
}
