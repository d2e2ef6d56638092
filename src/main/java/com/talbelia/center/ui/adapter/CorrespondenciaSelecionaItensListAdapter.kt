/*
 * Shows a mixed list of divisions, units, devices, compartment sizes and people as rows to tap on.
 * onBindViewHolder turns each element into a RecadoItemSelecione, choosing its label and id by the
 * element's runtime type. bindView shows the label, hides the image and sends the id to
 * trocaStatus on a tap.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowRecadoSelecaoItensBinding
import com.talbelia.center.model.Dispositivo
import com.talbelia.center.model.Divisao
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.RecadoItemSelecione
import com.talbelia.center.model.TamanhoCompartimento
import com.talbelia.center.model.Unidade

class CorrespondenciaSelecionaItensListAdapter(
    private val itens: List<Any?>,
    val trocaStatus: (Int?) -> Unit = {}
) : RecyclerView.Adapter<CorrespondenciaSelecionaItensListAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowRecadoSelecaoItensBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: RecadoItemSelecione, trocaStatus: (Int?) -> Unit = {}) {
            binding.rowRecadoSelecionaItemTextView.text = item.descricao

            binding.rowRecadoSelecionaItemImageView.visibility = View.GONE

            binding.rowRecadoSelecionaItemCardView.setOnClickListener {
                trocaStatus(item.idItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowRecadoSelecaoItensBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itens[position]

        // An element of none of the listed types keeps the defaults of a new RecadoItemSelecione.
        val recado = RecadoItemSelecione()

        if (item is Divisao) {
            // Requires nome to be non-null; the !! throws otherwise.
            recado.descricao = item.nome!!
            recado.idItem = item.idDivisao
        }

        if (item is Unidade) {
            // Joins the unit and division names: unit "101" in division "Bloco A" gives "101 -
            // Bloco A". divisao must be non-null.
            recado.descricao = item.nome + " - " + item.divisao!!.nome
            recado.idItem = item.idUnidade
        }

        if (item is Dispositivo) {
            recado.descricao = item.nome.toString()
            recado.idItem = item.idDispositivo
        }

        if (item is TamanhoCompartimento) {
            recado.descricao = item.descricao.toString()
            recado.idItem = item.idTamanhoCompartimento
        }

        if (item is Pessoa) {
            recado.descricao = Pessoa.nomeSobrenome(item)

            // A person at position 0 keeps the default idItem, so a tap on that row sends the
            // default instead of a person id.
            if (position != 0)
                recado.idItem = item.idPessoa
        }

        holder.bindView(recado) {
            trocaStatus(it)
        }
    }
}
