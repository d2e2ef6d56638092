/*
 * Binds the guests of a guest list into ListView rows, showing name, photo and contact, and builds
 * each row's action menu from the constructor flags. Edit and delete do no work here: they only
 * pass the row position to the editar and removidoSucesso callbacks. On lists that are not
 * concluded and use virtual keys, a guest with a visit forecast id gets extra actions. These are a
 * WhatsApp invitation when the cached WhatsApp Business setting is on, and otherwise the virtual
 * key actions.
 */
package com.talbelia.center.ui.adapter

import android.app.Activity
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.RowListaConvidadoVisitanteBinding
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Actions
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ItemActions
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.viewModel.ActionsChaveVirtual

class ListaConvidadosVisitanteListViewAdapter(
    private val list: MutableList<Convidado>,
    val context: Activity,
    val isVisualizar: Boolean = false,
    val isConcluida: Boolean = false,
    val isChaveVirtual: Boolean = false,
    val removidoSucesso: (position: Int) -> Unit = {},
    val editar: (position: Int) -> Unit = {}
) : BaseAdapterListView<RowListaConvidadoVisitanteBinding>(RowListaConvidadoVisitanteBinding::inflate) {

    // Returns the caller's own list, so changes the caller makes show up at the next bind.
    override fun getList(): MutableList<Convidado> = list

    override fun setView(position: Int) {
        val item = list[position]

        binding?.apply {
            nomeTextView.text = item.nomeCompleto
            VisitanteHelper.setFoto(fotoImageView, item.foto)

            setupActions(this, position, item)

            val contato = item.contato()
            if (contato.isNullOrEmpty()) {
                // Rows without contact text hide the field instead of showing an empty line.
                dadosTextView.visibility = View.GONE
            } else {
                dadosTextView.text = contato
            }
        }
    }

    private fun setupActions(view: RowListaConvidadoVisitanteBinding, position: Int, item: Convidado) {
        view.apply {
            cardView.setOnClickListener { editar(position) }

            // Concluded lists allow neither edit nor delete and open in view mode; a view-only
            // adapter also loses delete.
            val actions = Actions(
                isEdit = isConcluida.not(),
                isđelete = isVisualizar.not() && isConcluida.not(),
                isVisualizar = isVisualizar || isConcluida,
                titleDelete = R.string.delete_convidados,
                onClick = { editar(position) },
                onEditar = { editar(position) },
                onDelete = { removidoSucesso(position) }
            )

            // Virtual key invitation: via WhatsApp when enabled, otherwise the regular virtual key actions
            if ((isConcluida.not() && isChaveVirtual && item.visitanteListaConvidadosPrevisaoVisitaId.isTrue()).resultFalse().not()) {
                item.visitanteListaConvidadosPrevisaoVisitaId!!.also { previsaoId ->
                    if (MetaManager.isWhatsAppBusinessEnabledCached()) {
                        // A missing or blank phone adds no invitation action, so the row keeps its
                        // default action items.
                        val phone = item.telefone ?: ""
                        if (phone.isNotBlank()) {
                            actions.itensActions = mutableListOf(
                                ItemActions(R.string.enviar_convite, R.drawable.ic_whatsapp, 1) {
                                    MetaManager().sendWhatsAppMessage(previsaoId, phone, item.nome, item.sobrenome, false)
                                }
                            )
                        }
                    } else {
                        actions.itensActions = ActionsChaveVirtual(context, previsaoId).actions
                    }
                }
            }

            actionView.execute(actions)
        }
    }

}
