/*
 * Lists the agenda items of one assembly below a header showing its date, place, modality, a
 * cancelled mark, and either its minutes or its link. The paging list comes from ListActivity: the
 * overrides supply the views, the adapter and the empty-list type. getRequest fetches the current
 * page, and addItem converts those items and appends them. The header is filled once in onCreate,
 * after the base setup has run.
 */
package com.talbelia.center.ui.activity.assembleia

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityListaBinding
import com.talbelia.center.databinding.IncludeDadosAssembleiaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AssembleiaPauta
import com.talbelia.center.model.Content
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.ui.activity.ListActivity
import com.talbelia.center.ui.adapter.AssembleiaPautasListAdapter

class AssembleiaPautasActivity : ListActivity<ActivityListaBinding>(ActivityListaBinding::inflate) {

    private val assembleia by lazy { intent.getParcelableExtra<Assembleia>("ASSEMBLEIA") ?: Assembleia() }
    private val manager = AssembleiaManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDadosAssembleia(binding)
    }

    //SETUP ASSEMBLEIA
    private fun setupDadosAssembleia(binding: ActivityListaBinding) {
        binding.assembleiaLinearLayout.visibility = View.VISIBLE

        val includeDadosAssembleiaBinding = binding.includeDadosAssembleia!!

        setupLinkEAta(includeDadosAssembleiaBinding)

        includeDadosAssembleiaBinding.dataTextView.text = assembleia.data
        includeDadosAssembleiaBinding.localTextView.text = assembleia.localAssembleia
        includeDadosAssembleiaBinding.tipoTextView.text = assembleia.descricaoModalidadeEnum

        if (assembleia.cancelada) includeDadosAssembleiaBinding.canceladaTextView.visibility = View.VISIBLE
    }

    private fun setupLinkEAta(binding: IncludeDadosAssembleiaBinding) {
        // Minutes take priority. When nomeAta is set, the let block ends with a Unit result, which
        // is not null, so the elvis branch for the link is skipped. The link row and its copy
        // button appear only when there is no minutes name. With neither value, both rows stay
        // hidden.
        assembleia.nomeAta?.let { ata ->
            binding.run {
                labelAtaTextView.visibility = View.VISIBLE
                ataTextView.visibility = View.VISIBLE
                downloadImageView.visibility = View.VISIBLE

                ataTextView.text = ata

                downloadImageView.setOnClickListener { downloadAta() }
            }
        } ?: assembleia.link?.let { link ->
            binding.run {
                labelLinkTextView.visibility = View.VISIBLE
                linkTextView.visibility = View.VISIBLE
                copiarImageView.visibility = View.VISIBLE

                linkTextView.text = link

                copiarImageView.setOnClickListener {
                    ImageHelper.copiarLink(link, BaseActivity.activity) } } }
    }

    private fun downloadAta() {
        val dialog = Alertas.carregando(context, getString(R.string.abrindo_anexo))

        // The dialog is shown when the download starts and dismissed in the second callback. On
        // success, the returned assembly's minutes name and contents are wrapped in an Anexo,
        // which opens the file under that name.
        manager.downlodAta(assembleia, { dialog.show() },
                { dialog.dismiss() },
                {
                    Anexo(nomeAta = it.nomeAta!!, ata = it.ata!!)
                        .abrirAnexo(context, it.nomeAta!!)
                },
                { Alertas.snackAlerta(binding.root, it) })
    }


    //REQUEST
    private fun get(mostrarLoading: Boolean) {
        // Requests the page number held by the base list, and a null assembly id is sent as 0.
        // Showing the loading state, closing it and reporting errors all go to the base class
        // helpers.
        manager.getPautas(assembleia.idAssembleia ?: 0, page,
            { mostrarLoading(mostrarLoading) },
            { fecharLoading() },
            { addItem(it) },
            { mostrarErro(it) })
    }

    private fun addItem(content: Content) {
        val list = ArrayList<AssembleiaPauta>()
        if (content.content.isNotEmpty()) {
            val gson = Gson()
            // The page items arrive untyped inside Content, so they are turned back into a JSON
            // tree and each element is parsed as an AssembleiaPauta.
            val jsonArray = gson.toJsonTree(content.content).asJsonArray
            for (element in jsonArray) {
                list.add(gson.fromJson(element, AssembleiaPauta::class.java) as AssembleiaPauta)
            }
        }
        // The base class decides whether the converted items are appended, given the Content and
        // whether this page produced no items.
        if (isAddItem(list.isEmpty(), content))
            (adapter as AssembleiaPautasListAdapter).addItens(list)
    }


    //OVERRIDE
    override fun adapter(): AssembleiaPautasListAdapter {
        return AssembleiaPautasListAdapter(this.assembleia)
    }

    override fun swipeRefresh(): SwipeRefreshLayout {
        return binding.swipeRefresh
    }

    override fun recyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun fab(): FloatingActionButton {
        return binding.includeFab.fab
    }

    override fun tipoListaVazia(): TipoListaVazia {
        return TipoListaVazia.ASSEMBLEIA
    }

    override fun title(): String {
        // The title joins the assemblies label and the assembly's type description with a single
        // space.
        return "${getString(R.string.assembleias)} ${assembleia.descricaoTipoEnum}"
    }

    override fun getRequest(mostrarLoading: Boolean) {
        get(mostrarLoading)
    }

    override fun adapterRemoverItens() {
        (adapter as AssembleiaPautasListAdapter).removerItens()
    }

    /**
     * The floating button is hidden, and fabOnClickListener is left empty to match.
     */
    override fun visibilityFab(): Int {
        return View.GONE
    }

    override fun fabOnClickListener() {}

    /**
     * Tells the base class this list is paged, which matches the page argument sent in get.
     */
    override fun isPaginado(): Boolean {
        return true
    }
}
