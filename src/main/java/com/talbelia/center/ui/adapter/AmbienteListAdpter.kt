/*
 * Shows areas as single-choice checkboxes, where the row whose idArea equals idAreaSelecionada is
 * checked. A tap stores the new id in the adapter, redraws every row and then tells the outer
 * AmbienteDelegate. addItens replaces the whole list. With only one area its box is forced checked
 * and disabled, and possuiAgendamento disables every box.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowAreaBinding
import com.talbelia.center.extension.arredondar
import com.talbelia.center.interfaces.AmbienteDelegate
import com.talbelia.center.model.Area

class AmbienteListAdpter(
    private var idAreaSelecionada: Int,
    private val delegate: AmbienteDelegate
) : RecyclerView.Adapter<AmbienteListAdpter.ViewHolder>() {

    private val areas: MutableList<Area> = mutableListOf()
    var possuiAgendamento: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val binding =
            RowAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return areas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, posicao: Int) {
        // Each bind wraps the outer delegate so the adapter updates its own selection before the
        // caller hears of it. Because notifyDataSetChanged runs first, every row is rebound
        // against the new id.
        holder.bindView(areas[posicao], idAreaSelecionada, object : AmbienteDelegate{
            override fun trocaDeAmbiente(novoId: Int) {
                idAreaSelecionada = novoId
                notifyDataSetChanged()
                delegate.trocaDeAmbiente(idAreaSelecionada)
            }
        })

        // Both locks run after bindView, which re-enables the box on every bind, so they must come
        // after it to hold on recycled holders.
        if (areas.size == 1) {
            holder.bloqueiaCheckBoxPAraNaoalterar()
        }
        // possuiAgendamento is read only here, so changing it affects rows bound afterwards unless
        // the caller triggers a redraw.
        if (possuiAgendamento) {
            holder.binding.areaCheckBox.isEnabled = false
        }
    }

    fun addItens(areas: List<Area>) {
        this.areas.clear()
        this.areas.addAll(areas)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: RowAreaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(
            area: Area,
            idAreaSelecionada: Int,
            delegate: AmbienteDelegate
        ) {
            binding.root.arredondar()
            binding.areaCheckBox.text = area.nome
            // Example: with idAreaSelecionada 3, only the area whose idArea is 3 is checked. A
            // null idArea never matches.
            binding.areaCheckBox.isChecked = area.idArea == idAreaSelecionada
            binding.areaCheckBox.isEnabled = true
            // The id is read at tap time, and a null idArea throws at the !! operator.
            binding.areaCheckBox.setOnClickListener { delegate.trocaDeAmbiente(area.idArea!!) }
        }

        fun bloqueiaCheckBoxPAraNaoalterar() {
            binding.areaCheckBox.isChecked = true
            binding.areaCheckBox.isEnabled = false
        }
    }
}
