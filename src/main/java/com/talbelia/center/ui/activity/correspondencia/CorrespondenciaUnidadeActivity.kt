/*
 * Registration step that lists the units of the block id received in the intent and lets the user
 * pick one. Loaded units are cached so the selected id can be mapped back to a Unidade. That
 * Unidade is stored on the item, and the recipient screen opens with the item and the unit id.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCorrespondenciaSelecionaItensBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.correspondencia.CorrespondenciaManager
import java.io.Serializable

/**
 * Unidade em que a correspondencia sera cadastrada
 *
 */
class CorrespondenciaUnidadeActivity: CadastroCorrespondenciaPorEtapas<ActivityCorrespondenciaSelecionaItensBinding>({ActivityCorrespondenciaSelecionaItensBinding.inflate(it)}){

    // Holds every unit returned by getUnidades; proximaTela looks the selected unit up here.
    private val unidades = mutableListOf<Unidade>()

    override val descritivo: String get() = getString(R.string.correspondencia_unidade)
    
    override fun getItens() {
        // When "BLOCO_ID" is missing, 0 is sent as the block id.
        intent.getIntExtra("BLOCO_ID", 0).also { id ->
            CorrespondenciaManager().getUnidades(
                id,
                preExecute = {},
                finished =  {  binding.correspondenciaSelecionaItensProgressBar.visibility = View.GONE },
                success = {
                    it.forEach { res ->
                        unidades.add(res)
                    }
                    setItens(it) },
                failure = {
                    Alertas.snackAlerta(binding.correspondenciaSelecionaItensRecyclerView, getString(R.string.erro_carregar_itens))
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }
    override fun proximaTela() {
        if (naoPossuiConexao()) return
        // Takes the first cached unit whose idUnidade equals itemId.
        correspondencia.unidade = unidades.filter { it.idUnidade == itemId }.first()
        Intent(this, CorrespondenciaDestinararioActivity::class.java).apply {
            putExtra("CORRESPONDENCIA", correspondencia)
            // The unit id is passed separately as a Serializable extra, in addition to being set
            // on the item.
            putExtra("UNIDADE_ID", itemId as Serializable)
        }.apply {
            // Opens the recipient step with request code 2.
            startActivityForResult(this, 2)
        }
    }

    override fun mostrarTitulo(): Boolean {
        return false
    }
}
