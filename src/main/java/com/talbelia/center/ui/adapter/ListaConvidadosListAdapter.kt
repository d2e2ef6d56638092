/*
 * Shows guest lists as rows of a paged list adapter, keeping its own mutable list of
 * ListaConvidados that the base class fills and trims through addAll, remove and removerAll.
 * setBindView fills each row's counts, dates and times. It then calls setupConcluidas to mute the
 * colours of concluded lists and setupAction to configure the row's action view. Card taps and the
 * edit action go to the constructor listener. Delete first sends a network request and only hands
 * the item to listenerRemover in the request's callback.
 */
package com.talbelia.center.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.RowListaConvidadosBinding
import com.talbelia.center.extension.addLeadingZero
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.extension.corPrincipal
import com.talbelia.center.extension.dadosData
import com.talbelia.center.extension.incluirFormatoHora
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.model.Actions
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest

class ListaConvidadosListAdapter(
    private val isConcluidas: Boolean = false,
    private val listener: (ListaConvidados) -> Unit
) : BasePageListAdapter<RowListaConvidadosBinding>(RowListaConvidadosBinding::inflate) {

    private var itens = mutableListOf<ListaConvidados>()

    override fun getItens(): List<*> = itens

    override fun addAll(itens: List<Any>) {
        // The cast checks only the list at runtime, because element types are erased; an element
        // of another type fails later, at the cast in setBindView.
        @Suppress("UNCHECKED_CAST")
        this.itens.addAll(itens as MutableList<ListaConvidados>)
    }

    /**
     * A new list replaces the old one instead of clearing it, so a list obtained earlier from
     * getItens keeps its former contents.
     */
    override fun removerAll() { itens = mutableListOf() }

    override fun remove(any: Any) { itens.remove(any as ListaConvidados) }

    override fun setBindView(item: Any) {
        (item as ListaConvidados).apply {
            // Missing counts fall back to 0, so the subtraction below never meets null; with 10
            // guests and 4 confirmed, the remaining count shows 6.
            val total = if (totalConvidados.isTrue()) totalConvidados!! else 0
            val confirmados = if (totalConfirmados.isTrue()) totalConfirmados!! else 0

            binding.apply {
                nomeTextView.text = nome
                dataTextView.text = data
                dataFimTextView.text = data
                horaIniTextView.text = horaInicio?.incluirFormatoHora()
                horaFimTextView.text = horaFim?.incluirFormatoHora()
                totalTextView.text = total.toString()
                totalConfirmadosTextView.text = confirmados.toString()
                faltaConvidarTextView.text = (total - confirmados).toString()

                // The triple's first element is padded with a leading zero for the day, the second
                // is the weekday and the third is uppercased for the month.
                data?.dadosData(true, true)?.apply {
                    diaTextView.text = this.first.addLeadingZero()
                    semanaTextView.text = this.second
                    mesTextView.text = this.third.uppercase()
                }

                cardView.setOnClickListener { editar(item as ListaConvidados) }
                setupConcluidas()
                setupAction(item as ListaConvidados)
            }
        }
    }

    private fun RowListaConvidadosBinding.setupConcluidas() {
        if (isConcluidas.resultFalse()) return

        val corPrincipal = context.corPrincipal().colorWithAlpha(54f)

        cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.off_white))
        fundoView.visibility = View.INVISIBLE
        diaTextView.setTextColor(corPrincipal)
        semanaTextView.setTextColor(corPrincipal)
        mesTextView.setTextColor(corPrincipal)
        lineView.backgroundTintList = ColorStateList.valueOf(corPrincipal)
    }

    /**
     * Delete is offered only for lists that are not concluded, and view mode only for concluded
     * ones; tap and edit both reach the listener.
     */
    private fun setupAction(item: ListaConvidados) {
        binding.actionView.execute(
            Actions(
                isđelete = !isConcluidas,
                isEdit = true,
                isVisualizar = isConcluidas,
                titleDelete = R.string.remover_lista_convidados,
                onClick = { editar(item) },
                onEditar = { editar(item) },
                onDelete = { delete(item) },
            )
        )
    }

    private fun delete(item: ListaConvidados) {
        // The id must be non-null here, or the call throws; the row leaves the list through
        // listenerRemover only once the request's callback runs.
        ListaConvidadosRequest(binding.cardView).delete(item.idListaConvidados!!) {
            listenerRemover?.invoke(item)
        }
    }

    private fun editar(item: ListaConvidados) { listener(item) }

}
