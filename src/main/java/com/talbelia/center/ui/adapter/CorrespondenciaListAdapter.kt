/*
 * Lists mail items as cards and sends each tap to the screen that fits the item's state. bindView
 * fills the text and icon, wires the card tap to abrirTelaCorrespondencia and sets up the swipe
 * delivery action. Both paths stop when the NetworkUtils connection check fails. Both pass the
 * item, converted by toCorrespondencia, under the key "CORRESPONDENCIA". Permission "120_C"
 * decides whether the edit screen opens and whether the delivery action is shown.
 */
package com.talbelia.center.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.RowCorrespondenciaBinding
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.Utils
import com.talbelia.center.model.CorrespondenciaListDTO
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaEditarActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaEntregaActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaVisualizarActivity
import java.util.Locale

class CorrespondenciaListAdapter : RecyclerView.Adapter<CorrespondenciaListAdapter.ViewHolder>() {

    private var itens = mutableListOf<CorrespondenciaListDTO>()

    class ViewHolder(private val binding: RowCorrespondenciaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: CorrespondenciaListDTO) {

            binding.rowCorrespondenciaCardView.setOnClickListener { itemView.context.abrirTelaCorrespondencia(item) }

            binding.apply {
                rowCorrespondenciaDescricao.text = Utils.retirarCaracteres(item.identificacao, 40)
                rowCorrespondenciaHorario.text = item.horarioRecebimento()
                rowCorrespondenciaData.text = item.dataRecebimento()

                configuraEntregaDeCorrespondecia(item)
                configuraRowSelecionada(item.entregue)
            }
        }

        private fun Context.abrirTelaCorrespondencia(item: CorrespondenciaListDTO) {
            if (naoPossuiConexao()) return

            // Starts with the edit screen and switches to the view screen if either check below
            // matches. For example, an undelivered item whose device model is named "Box AI" opens
            // the view screen. An undelivered item that is not smart mail, with permission 120_C
            // and any other model, opens the editor.
            var intent = Intent(this, CorrespondenciaEditarActivity::class.java)

            // The model name is compared in upper case; a null anywhere in the chain makes the
            // comparison false, so the editor is kept.
            if (item.entregue.not() &&
                item.dispositivo?.modelo?.nome?.uppercase(Locale.ROOT).equals("BOX AI")
            )
                intent = Intent(this, CorrespondenciaVisualizarActivity::class.java)

            if (item.entregue || Permission.hasPermission("120_C").not() || item.isCorreioInteligente)
                intent = Intent(this, CorrespondenciaVisualizarActivity::class.java)

            intent.putExtra("CORRESPONDENCIA", item.toCorrespondencia())

            startActivity(intent)
        }

        private fun configuraEntregaDeCorrespondecia(correspondencia: CorrespondenciaListDTO) {
            // Delivered or smart mail never offers the delivery action; other mail shows it only
            // with permission 120_C.
            if (correspondencia.entregue || correspondencia.isCorreioInteligente)
                binding.includeSwipeEditarRemover.rowLinearEntregar.visibility = View.GONE
            else {
                binding.includeSwipeEditarRemover.rowLinearEntregar
                    .also { it.visibility = isPossuiPermissaoParaEntregar() }
                    .setOnClickListener {
                        val context = binding.root.context

                        if (naoPossuiConexao()) return@setOnClickListener

                        val intent =
                            Intent(context, CorrespondenciaEntregaActivity::class.java)

                        intent.putExtra(
                            "CORRESPONDENCIA",
                            correspondencia.toCorrespondencia()
                        )

                        context.startActivity(intent)
                        // The swipe layout is closed once the delivery screen has been launched.
                        binding.swipe.close(false)
                    }
            }
        }

        // True when NetworkUtils.verificaConexaoMostraAlerta, given this row's view, returns
        // false; both tap handlers return early in that case.
        fun naoPossuiConexao() =
            NetworkUtils.verificaConexaoMostraAlerta(itemView).not()

        private fun isPossuiPermissaoParaEntregar() =
            if (Permission.hasPermission("120_C")) View.VISIBLE else View.GONE

        private fun configuraRowSelecionada(isEntregue: Boolean) {
            // Shows an open envelope for delivered mail and a closed envelope otherwise.
            binding.rowCorrespondenciaIcon.also {
                if (isEntregue)
                    it.setImageResource(R.drawable.ic_envelope_open)
                else
                    it.setImageResource(R.drawable.ic_envelope_close)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowCorrespondenciaBinding.inflate(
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
        holder.bindView(item)
    }

    fun addItens(itens: List<CorrespondenciaListDTO>) {
        // The old size marks where the appended items begin, so the notification starts at the
        // first new position.
        val currentSize = this.itens.size
        this.itens.addAll(itens)
        notifyItemRangeChanged(currentSize, this.itens.size)
    }

    fun removerItens() {
        notifyDataSetChanged()
        itens = mutableListOf()
    }
}
