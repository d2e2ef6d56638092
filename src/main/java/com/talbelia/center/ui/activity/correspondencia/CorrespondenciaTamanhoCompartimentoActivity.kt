/*
 * Registration step that lists the compartment sizes of one device and opens a compartment of the
 * chosen size. getItens loads the sizes for the device id from the intent, caches them and hands
 * them to the list. On advance, proximaTela maps the selected id back to a cached size and asks
 * the server to open a door for it. On success, the returned Compartimento is stored on the item
 * and the block screen opens.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCorrespondenciaSelecionaItensBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Compartimento
import com.talbelia.center.model.TamanhoCompartimento
import com.talbelia.center.network.correspondencia.CorrespondenciaManager

/**
 * Lista todo os compartimento para o usuario escolher em qual será colocado a correspondencia
 *
 */
class CorrespondenciaTamanhoCompartimentoActivity : CadastroCorrespondenciaPorEtapas<ActivityCorrespondenciaSelecionaItensBinding>({ActivityCorrespondenciaSelecionaItensBinding.inflate(it)}) {

    // Cache of the loaded sizes, so the selected id can be turned back into a full object in
    // proximaTela.
    private val tamanhos = mutableListOf<TamanhoCompartimento>()
    // Read lazily from the intent on first use; it falls back to 0 when the extra is missing.
    private val idDispositivo by lazy { intent.getIntExtra("DISPOSITIVO_ID", 0)}

    override fun mostrarTitulo(): Boolean {
        return false
    }

    override val descritivo: String get() = getString(R.string.correspondencia_compartimento)

    override fun getItens() {
        CorrespondenciaManager().getTamanhoCompartimento(
            idDispositivo,
            preExecute = {},
            finished =  {
                binding.correspondenciaSelecionaItensProgressBar.visibility = View.GONE
            },
            success = { lista ->
                lista.forEach {
                    tamanhos.add(it)
                }
                setItens(lista)
            },
            failure = { mensagem ->
                msgErro(mensagem)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun proximaTela() {
        if (naoPossuiConexao()) return
        // Takes the first cached size whose idTamanhoCompartimento equals the selected itemId. Its
        // descricao is then shown in the loading dialog text.
        tamanhos.filter { it.idTamanhoCompartimento == itemId }.first().also {  compartimento ->
            val pd = Alertas.carregando(this, "${getString(R.string.abrindo_compartimento)} ${compartimento.descricao}")
            // The loading dialog is shown in preExecute and closed in finished, around the
            // door-opening request.
            CorrespondenciaManager().abrirPorta(
                compartimento,
                preExecute = { pd.show() },
                finished = { pd.dismiss() },
                success = { compartimento ->
                    avancar(compartimento)
                },
                failure = { mensagem ->
                    msgErro(mensagem)
                }
            )
        }
    }
    private fun msgErro(mensagem: String){
        Alertas.snackAlerta(
            binding.correspondenciaSelecionaItensRecyclerView,
            when(!mensagem.contains("compartimento")){
                // The match is case-sensitive. A message such as "timeout" is replaced by the
                // generic locker connection error, while one containing "compartimento" is shown
                // as received.
                true -> getString(R.string.erro_conexao_armario)
                else -> mensagem
            })
    }
    private fun avancar(compartimento: Compartimento){
        // Stores the compartment returned by the server after opening, not the size that was
        // selected.
        correspondencia.compartimento = compartimento
        Intent(this, CorrespondenciaBlocoActivity::class.java).apply {
            putExtra("CORRESPONDENCIA", correspondencia)
        }.apply {
            // Starts the block step with request code 2.
            startActivityForResult(this, 2)
        }
    }
}
