/*
 * First step of correspondence registration: it lists the divisions loaded from RecadoManger as
 * blocks. On a tap it opens CorrespondenciaUnidadeActivity with the correspondence and the chosen
 * block id.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCorrespondenciaSelecionaItensBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.network.recado.RecadoManger
import java.io.Serializable

class CorrespondenciaBlocoActivity
    : CadastroCorrespondenciaPorEtapas<ActivityCorrespondenciaSelecionaItensBinding>(
    ActivityCorrespondenciaSelecionaItensBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun getItens() {
        // The progress bar is hidden through finished, and a load failure only shows a snackbar
        // alert over the list.
        RecadoManger().getDivisoes(
            preExecute = { },
            finished = { binding.correspondenciaSelecionaItensProgressBar.visibility = View.GONE },
            success = { setItens(it) },
            failure = { Alertas.snackAlerta(binding.correspondenciaSelecionaItensRecyclerView, getString(R.string.erro_carregar_itens)) }
        )
    }

    override fun proximaTela() {
        // Without a connection, the tap does nothing beyond having stored itemId.
        if (naoPossuiConexao()) return
        val intent = Intent(this, CorrespondenciaUnidadeActivity::class.java)
        intent.putExtra("CORRESPONDENCIA", correspondencia as Parcelable)
        // The cast to Serializable? selects that putExtra overload and lets a null id be sent.
        intent.putExtra("BLOCO_ID", itemId as Serializable?)
        startActivityForResult(intent, 2)
    }

    override val descritivo: String
        get() = getString(R.string.correspondencia_bloco)

    override fun mostrarTitulo(): Boolean {
        val configuracao = Configuracoes.get()
        // A null configuration or a null biccateca shows the title. When biccateca is true, not()
        // gives false and the title stays hidden; when it is false, the title is shown.
        return configuracao?.biccateca?.not() ?: true
    }

}
