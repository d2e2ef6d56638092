/*
 * Shows a dropdown ListView of visitor matches while the user types a filter, and hides it again.
 * filtraVisitante checks the filter length and debounces input on a main-looper Handler, then
 * schedules buscarVisitantes, which queries PrevisaoVisitaManger. A response is applied only if
 * its filter still equals ultimoFiltro and the list is still attached; the list is then sized to
 * fit all of its rows. Picking a row hands the visitor to the delegate and closes the list, and
 * closing cancels any pending search and clears ultimoFiltro, so late responses are dropped.
 */
package com.talbelia.center.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView

import androidx.transition.TransitionManager

import com.talbelia.center.R
import com.talbelia.center.interfaces.VisitanteDelegate
import com.talbelia.center.model.Visitante
import com.talbelia.center.network.previsaoVisita.PrevisaoVisitaManger
import com.talbelia.center.ui.adapter.VisitanteListAdapter

class ListaVisitanteView(val context: Context, val view: View, private val linear: LinearLayout) {

    private var buscaRunnable: Runnable? = null
    /**
     * Most recent filter that passed the length check; a response for any other filter is ignored,
     * and null after closing means every in-flight response is dropped.
     */
    private var ultimoFiltro: String? = null
    private var visitantesListView: ListView = view.findViewById(R.id.listNomeVisitante)
    private val handler = Handler(Looper.getMainLooper())

    fun filtraVisitante(
        filtro: String,
        tipo: String,
        visitanteResponse: VisitanteDelegate
    ) {
        // Phone searches need at least 5 characters, other types 3
        val tipoFiltro = if ("telefone" == tipo) 5 else 3
        // Example: "1199" with tipo "telefone" has 4 characters, which is fewer than 5, so the
        // list closes and any scheduled search is cancelled.
        if (filtro.length < tipoFiltro) {
            fechaListavisitantes()
            return
        }
        ultimoFiltro = filtro
        // Debounce: only the last filter typed within 500 ms triggers a search
        buscaRunnable?.let { handler.removeCallbacks(it) }
        buscaRunnable = Runnable {
            buscarVisitantes(filtro, visitanteResponse)
        }
        handler.postDelayed(buscaRunnable!!, 500L)
    }

    private fun buscarVisitantes(
        filtro: String,
        visitanteResponse: VisitanteDelegate
    ) {
        PrevisaoVisitaManger().getVisitantes(filtro, success = {
            if (filtro == ultimoFiltro && visitantesListView.isAttachedToWindow) {
                if (it.isEmpty()) {
                    fechaListavisitantes()
                } else {
                    // The transition is animated only when going from hidden to visible, so a
                    // fresh result set does not replay it.
                    if (visitantesListView.visibility == View.GONE) {
                        TransitionManager.beginDelayedTransition(linear)
                        visitantesListView.visibility = View.VISIBLE
                    }
                    visitantesListView.adapter = visitanteListAdapter(it, visitanteResponse)
                    configuraTamanhoListaVisitante()
                }
            }
        }, failure = {
            if (filtro == ultimoFiltro && visitantesListView.isAttachedToWindow) {
                fechaListavisitantes()
            }
        })
    }

    /**
     * Makes the ListView exactly as tall as its content instead of scrolling; for example, 3 rows
     * of 48 px with a 2 px divider give 3*48 + 2*2 = 148 px.
     */
    private fun configuraTamanhoListaVisitante() {
        visitantesListView.adapter?.let { adapter ->
            val listviewParmas = visitantesListView.layoutParams
            var resultPixels = 0
            val desiredWidth = View.MeasureSpec.makeMeasureSpec(
                visitantesListView.width,
                View.MeasureSpec.UNSPECIFIED
            )
            for (i in 0 until adapter.count) {
                val listItem = adapter.getView(i, null, visitantesListView)
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                val measuredHeight = listItem.measuredHeight
                resultPixels += measuredHeight
            }
            listviewParmas.height =
                resultPixels + (visitantesListView.dividerHeight * (adapter.count - 1))
            visitantesListView.layoutParams = listviewParmas
            visitantesListView.requestLayout()
        }
    }

    private fun visitanteListAdapter(
        listaFiltro: List<Visitante>,
        visitanteResponse: VisitanteDelegate
    ): VisitanteListAdapter {
        return VisitanteListAdapter(context, listaFiltro) {
            // it is the clicked row position, used as an index into the same list that backs the
            // adapter.
            visitanteResponse.retornaVisitante(listaFiltro[it])
            fechaListavisitantes()
        }
    }

    fun fechaListavisitantes() {
        buscaRunnable?.let { handler.removeCallbacks(it) }
        ultimoFiltro = null
        // Cancelling the search and resetting the filter happen even when the list is already
        // hidden; only the transition is skipped.
        if (visitantesListView.visibility == View.GONE) return
        TransitionManager.beginDelayedTransition(linear)
        visitantesListView.visibility = View.GONE
        visitantesListView.adapter = null
    }

    fun setupView() {

    }

}
