/*
 * One step of a multi-screen mail registration: it lists the people of a unit, lets the user
 * choose the recipient and moves on to the observation screen. getItens loads the unit's people
 * into the pessoas list and passes it to setItens. proximaTela looks up the selected itemId in
 * that same list, writes the recipient into correspondencia and starts the next screen with it.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCorrespondenciaSelecionaItensBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaCorrespondencia
import com.talbelia.center.network.pessoa.PessoaManager

class CorrespondenciaDestinararioActivity : CadastroCorrespondenciaPorEtapas<ActivityCorrespondenciaSelecionaItensBinding>(ActivityCorrespondenciaSelecionaItensBinding::inflate) {

    /**
     * Keeps the loaded people so proximaTela can map the selected id back to a Pessoa.
     */
    private val pessoas: MutableList<Pessoa> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun mostrarTitulo(): Boolean {
        return false
    }

    override fun getItens() {
        // Without the extra, unit id 0 is requested.
        val idUnidade = intent.getIntExtra("UNIDADE_ID", 0)
        PessoaManager().getPessoasUnidade(idUnidade = idUnidade, preExecute = {
        }, finished = {
            binding.correspondenciaSelecionaItensProgressBar.visibility = View.GONE
        }, success = { resultado ->
            if (resultado.size > 1) {
                // With more than one person, an "all of the unit" entry built from an empty Pessoa
                // is added first, so 3 people give 4 items and 1 person gives 1 item.
                pessoas.add(
                    Pessoa().apply {
                        nome = getString(R.string.todos_da_unidade)
                    }
                )
            }
            resultado.forEach {
                pessoas.add(it)
            }

            setItens(pessoas)
        }, failure = {
            Alertas.snackAlerta(binding.correspondenciaSelecionaItensRecyclerView, getString(R.string.erro_carregar_itens))
        } )
    }

    override val descritivo: String get() {
        return getString(R.string.correspondencia_destinatario)
    }

    override fun proximaTela() {

        // Without a connection the user stays on this screen.
        if (naoPossuiConexao()) {
            return
        }

        val intent = Intent(this, CorrespondenciaObservacaoActivity::class.java)

        // With no selection the recipient is left as it was and the flow still advances. A
        // selected id that is not in the list returns without navigating.
        itemId?.let { pessoaId ->
            val itemSelecionado = pessoas.firstOrNull { it.idPessoa == pessoaId } ?: return

            correspondencia.destinatario = PessoaCorrespondencia(
                pessoaId,
                Pessoa.nomeSobrenome(itemSelecionado)
            )
        }

        intent.putExtra("CORRESPONDENCIA", correspondencia)
        startActivityForResult(intent, 2)
    }
}
