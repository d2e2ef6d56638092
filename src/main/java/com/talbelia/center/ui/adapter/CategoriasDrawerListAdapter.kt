package com.talbelia.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.talbelia.center.databinding.RowDocumentosDrawerCategoriaBinding
import com.talbelia.center.databinding.RowDocumentosDrawerSubcategoriaBinding
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.SubCategoriaDocumentos

/**
 * Categories of the documents drawer, each with its subcategory names as children. Tapping a
 * category name picks the category, tapping its arrow opens or closes it (expandir gets the group
 * position), and tapping a child picks that subcategory.
 */
class CategoriasDrawerListAdapter(
    private val context: Context,
    private val categorias: List<CategoriaDocumentos>,
    private val subCategorias: Map<CategoriaDocumentos, List<String>>,
    private val expandir: (Int) -> Unit,
    private val categoria: (CategoriaDocumentos) -> Unit,
    private val subcategoria: (SubCategoriaDocumentos) -> Unit
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = categorias.size

    override fun getChildrenCount(groupPosition: Int): Int =
        subCategorias[categorias[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): CategoriaDocumentos = categorias[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): String =
        subCategorias[categorias[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = RowDocumentosDrawerCategoriaBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = getGroup(groupPosition)
        binding.nomeCategoriaTextView.text = item.nome
        binding.corImageView.setColorFilter(item.cor_2)
        binding.nomeCategoriaTextView.setOnClickListener { categoria(item) }
        // Without subcategories there is nothing to open, so the arrow is hidden.
        binding.expandirImageView.visibility = if (getChildrenCount(groupPosition) == 0) View.INVISIBLE else View.VISIBLE
        binding.expandirImageView.rotation = if (isExpanded) 180f else 0f
        binding.expandirImageView.setOnClickListener { expandir(groupPosition) }
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = RowDocumentosDrawerSubcategoriaBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.nomeSubcategoriaTextView.text = getChild(groupPosition, childPosition)
        binding.root.setOnClickListener {
            // The child names were built from the category's own list, in the same order.
            categorias[groupPosition].subCategorias?.getOrNull(childPosition)?.let { subcategoria(it) }
        }
        return binding.root
    }
}
