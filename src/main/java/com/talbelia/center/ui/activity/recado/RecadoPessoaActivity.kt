/*
 * Wizard step reached from the unit step when PESSOAS was chosen. It loads the people of the first
 * selected unit and lets the user pick among them. On advance it stores their ids in
 * recado.pessoasId and opens RecadoAssuntoActivity.
 */
package com.talbelia.center.ui.activity.recado

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityRecadoSelecionaItensBinding
import com.talbelia.center.network.pessoa.PessoaManager

class RecadoPessoaActivity : CadastroRecadoPorEtapasActivity() {

    private val binding by lazy { ActivityRecadoSelecionaItensBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
    }

    override fun getItens() {
        // Only the first unit id is used, and 0 is sent when unidadesId is null. An empty list
        // makes first() throw.
        PessoaManager().getPessoasUnidade(
            idUnidade = recado.unidadesId?.first() ?: 0,
            preExecute = {},
            finished = { binding.recadoSelecionaItensProgressBar.visibility = View.GONE },
            success = { setItens(it) },
            failure = { msgFalha() }
        )
    }

    override fun avancarClick() {
        if (naoPossuiConexao()) {
            return
        }
        // Overwrites any earlier people selection in the forwarded Recado.
        recado.pessoasId = itensId

        val intentRecadoAssunto =
            Intent(this, RecadoAssuntoActivity::class.java)
        intentRecadoAssunto.putExtra("RECADO", recado)
        startActivityForResult(intentRecadoAssunto, 2)
    }

    override fun getDescritivo() = getString(R.string.informe_pessoa_recado)

}
