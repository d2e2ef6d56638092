/*
 * Shows a list of attachments held in memory, which callers grow with add, shrink with remover and
 * read back through listaAnexos. Each row shows the attachment name and hooks its remove and
 * download icons to the constructor callbacks. onBindViewHolder adapts the download callback so
 * that it receives the item's nome rather than the item. The attachment type, the edit flag and a
 * permission check decide whether the remove icon is hidden. The download icon is made visible
 * only in edit mode.
 */
package com.talbelia.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.RowAnexoBinding
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.model.AnexoTemp

/**
 * isEdicao, deletar and download default to false and to lambdas that do nothing, so a caller that
 * only displays attachments can pass just the type.
 */
class AnexoListAdapter(
    private val tipoAnexo: TipoAnexo,
    private val isEdicao: Boolean = false,
    private val deletar: ((item: AnexoTemp) -> Unit) = { },
    private val download: ((path: String) -> Unit) = { }
) :
    RecyclerView.Adapter<AnexoListAdapter.ViewHolder>() {
    // listaAnexos returns this same list object, so changes made through it alter the rows without
    // any notify call from this adapter.
    private var itens: MutableList<AnexoTemp> = mutableListOf()

    class ViewHolder(val binding: RowAnexoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each tap calls remover or download with the bound item; the adapter decides what those
        // callbacks do with it.
        fun bindView(
            tipoAnexo: TipoAnexo,
            item: AnexoTemp,
            isEdicao: Boolean,
            remover: ((item: AnexoTemp) -> Unit),
            download: ((item: AnexoTemp) -> Unit)
        ) = with(binding) {
            anexoTextView.text = item.nome
            configuraPermissaoDeRemoverItemDoAnexo(tipoAnexo, isEdicao)
            anexoImageView.setOnClickListener {
                remover(item)
            }
            anexoDownloadImageView.setOnClickListener {
                download(item)
            }
            if (isEdicao) {
                anexoDownloadImageView.visibility = View.VISIBLE

            }
        }

        // Hides the remove button for notices without the permission, or for tickets being edited
        private fun configuraPermissaoDeRemoverItemDoAnexo(tipoAnexo: TipoAnexo, isEdicao: Boolean) {
            if ((!Permission.hasPermission("121_C") && TipoAnexo.RECADO == tipoAnexo)
                || (isEdicao && TipoAnexo.CHAMADO == tipoAnexo)
            ) {
                binding.anexoImageView.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowAnexoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The download lambda passes on only the item's nome, so an item whose nome is null makes
        // no download call at all.
        holder.bindView(tipoAnexo, itens[position], isEdicao, { deletar(it) }, {
            it.nome?.let { nome -> download(nome) }
        })
    }

    fun add(item: AnexoTemp) {
        itens.add(item)
        // After the add, lastIndex is the new item's position: a list of 3 grows to 4 and position
        // 3 is announced.
        notifyItemInserted(this.itens.lastIndex)
    }

    fun remover(item: AnexoTemp) {
        // remove drops the first element equal to item; if none matches the list stays the same,
        // but a full redraw is still requested.
        this.itens.remove(item)
        notifyDataSetChanged()
    }

    fun removerItens() {
        // Swaps in a new empty list, so a list taken earlier from listaAnexos still holds the old
        // attachments.
        this.itens = mutableListOf()
    }

    val listaAnexos: MutableList<AnexoTemp> get() = itens

}
