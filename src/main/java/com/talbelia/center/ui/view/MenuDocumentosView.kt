/*
 * Drives the documents navigation drawer: two menu rows, a list of categories with expandable
 * subcategories, and a storage usage bar. The constructor wires the two rows, and each one closes
 * the drawer before starting its activity. The owner calls setupExpandableListView and
 * setupProgressBar once the data is available. The list's height is managed by hand: it is first
 * set from the number of categories, then grown or shrunk each time a group is toggled.
 */
package com.talbelia.center.ui.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityDocumentosBinding
import com.talbelia.center.databinding.IncludeItensMenuDocumentosBinding
import com.talbelia.center.extension.dp
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.SubCategoriaDocumentos
import com.talbelia.center.model.UsoArmazenamento
import com.talbelia.center.ui.activity.documentos.CategoriasDocumentosActivity
import com.talbelia.center.ui.activity.documentos.NovoDocumentoIdentificacaoActivity
import com.talbelia.center.ui.adapter.CategoriasDrawerListAdapter

import java.util.SortedMap

class MenuDocumentosView(
    private val context: Context,
    binding: ActivityDocumentosBinding
) {

    private var itensMenu: IncludeItensMenuDocumentosBinding = binding.menuAppDocumentos.itensMenu
    private val drawerLayout: DrawerLayout = binding.drawerDocumentosLayout
    private var adapterDrawerList: CategoriasDrawerListAdapter? = null
    /**
     * Holds the category keys in name order, the same order the adapter uses for its groups, so a
     * group position indexes this list.
     */
    private var categoriasAdapter: List<CategoriaDocumentos>? = null

    init {
        setupButtonDrawer()
    }

    private fun setupButtonDrawer() {
        itensMenu.menuCatLinear.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START, true)
            context.startActivity(Intent(context, CategoriasDocumentosActivity::class.java))
        }

        itensMenu.menuAddDocLinear.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START, true)
            context.startActivity(Intent(context, NovoDocumentoIdentificacaoActivity::class.java))
        }
    }

    fun setupExpandableListView(
        categorias: List<CategoriaDocumentos>,
        categoria: (CategoriaDocumentos) -> Unit,
        subcategoria: (SubCategoriaDocumentos) -> Unit
    ) {
        // Changes the input in place: each subcategory gets a new category object that carries
        // only its parent's name.
        categorias.forEach { cat ->
            cat.subCategorias?.forEach { subCat ->
                subCat.categoria = CategoriaDocumentos(nome = cat.nome)
            }
        }

        val expandableListView = itensMenu.includeExpandableListView.expandableListView
        // The list gets 40dp per category, so 5 categories give 200dp. It is hidden when there are
        // none.
        setupHeigthExpandableListView(expandableListView, categorias)

        val map = categoriasHashMap(categorias)
        categoriasAdapter = ArrayList(map.keys)
        adapterDrawerList = CategoriasDrawerListAdapter(
            context,
            categoriasAdapter!!,
            map,
            { position ->
                val startHeigth = expandableListView.layoutParams.height
                // Each toggle adds or removes 18dp per subcategory of the sorted group at that
                // position. For example, 3 subcategories add 54dp on expand and remove 54dp on
                // collapse, starting from the height read before the toggle.
                val amountToAdd = ((categoriasAdapter!![position].subCategorias?.size ?: 0) * 18).dp
                if (expandableListView.isGroupExpanded(position)) {
                    expandableListView.collapseGroup(position)
                    expandableListView.layoutParams.height = startHeigth - amountToAdd
                } else {
                    expandableListView.expandGroup(position)
                    expandableListView.layoutParams.height = startHeigth + amountToAdd
                }
            },
            categoria,
            subcategoria
        )

        expandableListView.setAdapter(adapterDrawerList)
    }

    private fun setupHeigthExpandableListView(
        expandableListView: ExpandableListView,
        categorias: List<CategoriaDocumentos>
    ) {
        expandableListView.visibility = if (categorias.isEmpty()) View.GONE else View.VISIBLE
        expandableListView.layoutParams.height = (categorias.size * 40).dp
    }

    /**
     * Maps each category to its subcategory names, then sorts the map by category name. Categories
     * that share a name compare equal, so only one of them stays. Every subcategory must have a
     * name, because of the !! on it.
     */
    private fun categoriasHashMap(categorias: List<CategoriaDocumentos>): SortedMap<CategoriaDocumentos, List<String>> {
        val map = hashMapOf<CategoriaDocumentos, List<String>>()
        categorias.forEachIndexed { _, chave ->
            val valor = arrayListOf<String>()
            chave.subCategorias?.forEach { valor.add(it.nome!!) }
            map[chave] = valor
        }
        return map.toSortedMap(compareBy<CategoriaDocumentos> { it.nome })
    }


    //================================================================================
    // Progress Bar
    //================================================================================

    fun setupProgressBar(usoArmazenamento: UsoArmazenamento?) {
        // A null usage leaves the bar and the text as they were.
        if (usoArmazenamento == null) return
        val limite = usoArmazenamento.limite
        // A missing limit or a missing usage counts as 0 bytes, which makes the bar show 0.
        val total = limite?.bytes ?: 0L
        val usado = usoArmazenamento.usado
        val valor = usado?.bytes ?: 0L
        val limiteText = limite?.readable
        val valorText = usado?.readable

        itensMenu.armazanamentoProgressBar.progress = getTotalProgress(valor, total)
        itensMenu.armazenamentoTextView.text =
            String.format(context.getString(R.string.armazenamento_info), valorText, limiteText)
    }

    private fun getTotalProgress(valorUsado: Long, valorTotal: Long): Int {
        // Zero usage or a zero total returns 0 before any division.
        if (valorUsado == 0L || valorTotal == 0L) return 0
        // The percentage is truncated. For example, 512 of 2048 gives 25, while 5 of 1000 gives 0
        // and is shown as 1.
        return (valorUsado.times(100) / valorTotal)
            .toInt()
            .takeIf { it > 0 }
            ?: 1 // Se o uso for menor que 1% do total, atualiza a ProgressBar com 1
    }
}
