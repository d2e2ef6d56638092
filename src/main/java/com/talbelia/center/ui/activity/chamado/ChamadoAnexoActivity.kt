/*
 * Attachment screen for a new ticket, supplying the title, success message and attachment type to
 * the AnexoActivity base. The ticket is saved when the save view is clicked. If attachments were
 * added, they are then sent under the id returned by that save; otherwise the base success
 * handling runs directly.
 */
package com.talbelia.center.ui.activity.chamado

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talbelia.center.R
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Chamado
import com.talbelia.center.network.chamado.ChamadoManager
import com.talbelia.center.ui.activity.anexo.AnexoActivity

class ChamadoAnexoActivity : AnexoActivity() {

    private val chamado: Chamado by lazy {
        // Falls back to an empty Chamado when the extra is missing, so saving still runs with that
        // empty record.
        intent.getParcelableExtra<Chamado>("CHAMADO") ?: Chamado()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base binding's root becomes the content view before the insets, toolbar and list
        // setup that use its views.
        setContentView(binding.root)
        setupWindowInsets()
        setupToolbar()
        binding.anexoTituloTextView.addAnimateWithText(getDescritivo())
        configuraRecyclerViewAnexo()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads all four sides for the system bars, including left and right.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun getDescritivo(): String {
        return getString(R.string.chamado_anexo)
    }

    override val titulo: String get() {
        return getString(R.string.nova_ocorrencia)
    }

    override val msgSalvar: String get() {
        return getString(R.string.ocorrencia_salva_sucesso)
    }

    override val tipoAnexo: TipoAnexo get() {
        return TipoAnexo.CHAMADO
    }

    /**
     * Left empty, so any number of attachments, zero included, is accepted.
     */
    override fun validadarQtdAnexos() {
        //Não possui validação
    }

    private fun configuraRecyclerViewAnexo() {
        binding.anexosRecyclerView.run {
            layoutManager = LinearLayoutManager(this@ChamadoAnexoActivity)
            // Shows the base activity's adapter in this list.
            adapter = this@ChamadoAnexoActivity.adapter
        }
    }

    fun salvarClick(v: View) {

        if (naoPossuiConexao()) {
            return
        }

        val alerta = Alertas.carregando(this, getString(R.string.salvando_chamado))
        // The clicked view is cast to Button, so any other view type throws ClassCastException.
        // The button stays disabled until a failure re-enables it.
        val button = v as Button
        button.desativar(true)
        val manager = ChamadoManager()
        manager.salvar(chamado,
                preExecute = { alerta.show() },
                finished = { alerta.dismiss() },
                success = {
                    if (anexos.isEmpty()) {
                        salvoComSucesso(v)
                    } else {
                        // Attachments are sent with the id from the saved record; a null idChamado
                        // throws here.
                        enviarAnexo(it.idChamado!!)
                    }
                },
                failure = {
                    button.ativar(true)
                    Alertas.snackErro(window.decorView, it)
                }
        )
    }

}
