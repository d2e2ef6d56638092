/*
 * Starts a new guest list by picking an area and naming the event. onCreate discards the stored
 * list, creates an empty one and asks the server for the areas, showing them in the recycler view
 * once they arrive. Tapping an area writes its id and monthly visitor limit into the list and
 * rechecks the advance button. The button is enabled only after an area is chosen and the event
 * name is filled in, and the name is copied into the list just before the base class moves on to
 * the date-and-time step.
 */
package com.talbelia.center.ui.activity.listaConvidados

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityListaConvidadosNomeAmbienteBinding
import com.talbelia.center.model.Area
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.ui.adapter.ListaConvidadosAmbienteListAdapter

class ListaConvidadosNomeAmbienteActivity : ListaConvidadosPorEtapa<ActivityListaConvidadosNomeAmbienteBinding>(ActivityListaConvidadosNomeAmbienteBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored list is cleared before a fresh instance is made, so data from an earlier list
        // does not carry into this one.
        ListaConvidados.remove()
        listaConvidados = ListaConvidados()
        getAreas()
    }

    private fun getAreas() {
        ListaConvidadosRequest(binding.recyclerView).getAreas(binding.progressbarLinearLayout) {
            setAdapter(it)
        }
    }

    private fun setAdapter(areas: List<Area>) {
        binding.apply {
            recyclerView.apply {
                visibility = View.VISIBLE
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_slide_from_right)
                layoutManager = LinearLayoutManager(context)
                // The click callback receives a position in the areas list, which is used as an
                // index into that same list.
                adapter = ListaConvidadosAmbienteListAdapter(areas, {
                    val area = areas[it]
                    listaConvidados.idArea = area.idArea
                    listaConvidados.maxVisitanteMes = area.maxVisitanteMes
                    // Choosing an area makes isRegras true, so the button check here can enable
                    // the advance button.
                    validarButtons()
                })
            }
        }
    }

    override val proximaClasse = ListaConvidadosDataHoraActivity::class.java
    override fun setCamposObrigatorios() { editTexts = arrayListOf(binding.nomeEventoEditText) }

    override fun prepararObjeto() {
        // The name is copied into the list before the base class runs, so the object it receives
        // already holds the typed event name.
        listaConvidados.nome = binding.nomeEventoEditText.text.toString()
        super.prepararObjeto()
    }

    override val button: FloatingActionButton get() = binding.includeAvancar.avancarButton

    /**
     * The list starts with no area, so this stays false until a row in the recycler is tapped.
     */
    override val isRegras get() = listaConvidados.idArea != null

    override val animationTextViews
        get() = arrayOf<TextView>(
            binding.tituloTextView,
            binding.conteudoTextView
        )

}
