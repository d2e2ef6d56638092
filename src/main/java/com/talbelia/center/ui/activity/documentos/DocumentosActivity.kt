/*
 * Shows a paged, searchable list of documents that can be filtered by a category or subcategory
 * picked from a horizontal list or a side drawer. On each resume it resets the paging counters and
 * loads storage usage, and only when that request finishes does it load categories. A successful
 * category load builds both lists and fetches the first page. Every fetch goes through
 * getDocumentos, which prepares the search box and adapter, requests the current page, appends the
 * results and updates the header label. The page, isLastPage and isLoading state is shared with
 * DocumentosScrollListener, which receives this activity and its layout manager.
 */
package com.talbelia.center.ui.activity.documentos

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityDocumentosBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.extension.onTextChanged
import com.talbelia.center.extension.setMargin
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.ConfigSkin
import com.talbelia.center.model.Content
import com.talbelia.center.model.Documentos
import com.talbelia.center.network.documentos.DocumentosManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.CategoriaDocumentosListAdapter
import com.talbelia.center.ui.adapter.DocumentosListAdapter
import com.talbelia.center.ui.view.ListaVaziaView
import com.talbelia.center.ui.view.MenuDocumentosView

class DocumentosActivity : BaseBindingActivity<ActivityDocumentosBinding>(
    ActivityDocumentosBinding::inflate
),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first access, so it captures whatever listaVazia holds at that moment; later
     * reassignments in onResume do not reach this adapter.
     */
    private val adapter: DocumentosListAdapter by lazy { DocumentosListAdapter(listaVazia) }
    /**
     * Zero-based page index sent to manager.get. It only moves forward in
     * atualizarPaginaParaPaginacao, and callers reset it to 0 before starting any new query.
     */
    private var page = 0
    /**
     * Copied from the isLast flag of the latest response and cleared in limparCacheContador.
     */
    var isLastPage = false

    /**
     * Public so the scroll listener can read it; within this class it is only ever set to false.
     */
    var isLoading = false

    /**
     * Null until the first onResume, so every use goes through ?. and does nothing before then.
     */
    private var listaVazia: ListaVaziaView? = null
    private var categorias: MutableList<CategoriaDocumentos> = mutableListOf()

    /**
     * True when the server returns no categories or the category request fails; setupCategorias
     * hides the category UI from this flag.
     */
    private var semCategorias: Boolean = false

    private val nomeEditText by lazy {
        binding.appBar.contentDocumentos.procurarEditText
    }

    private val menuDocumentoView by lazy {
        MenuDocumentosView(context, binding)
    }

    private val manager: DocumentosManager by lazy {
        DocumentosManager()
    }

    override fun onResume() {
        // Recreated on every resume and bound to the window's root view.
        listaVazia = ListaVaziaView(context, window.decorView.rootView, TipoListaVazia.DOCUMENTOS)
        super.onResume()
        // Paging restarts at page 0 because the resume chain below reloads the list from scratch.
        limparCacheContador()
        getArmazenamento()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(getString(R.string.documentos))

        setupToggle()
        configuraRefresh()
        setupButtons()
        setupEditText()

        // A failure to apply the logo is swallowed so the screen still opens.
        try {
            ConfigSkin.setImagemLogo(this, binding.menuAppDocumentos.imageView)
        } catch (e: Exception) {
        }
    }

    private fun getArmazenamento() {
        // Categories are requested from the finished callback rather than from success, so loading
        // them depends on this call completing, not on its result.
        manager.getArmazenamento(
            finished = {
                getCategorias()
            }, success = {
                menuDocumentoView.setupProgressBar(it)
            }, failure = {
                Alertas.snackAlerta(binding.appBar.contentDocumentos.fabDoc.fab, getString(R.string.erro_carregar_armazenamento))
            }
        )
    }

    private fun getCategorias() {
        if (naoPossuiConexao()) return

        mostrarLoading(true)

        // On success the categories are sorted by name, the lists are wired up, and then the first
        // page is fetched; isCategoria = true stops the dialog from being shown a second time. On
        // failure the category UI is hidden and the error is shown in the empty-list view.
        manager.getCategorias(
            success = {
                semCategorias = it.isEmpty()

                categorias = it.sortedBy { c -> c.nome }.toMutableList()

                setupRecyclerView()
                setupCategorias()
                getDocumentos(isCategoria = true)
            },
            failure = {
                fecharLoading()

                categorias = mutableListOf()
                semCategorias = true

                setupCategorias()

                mostrarErro(getString(R.string.erro_carregar_categorias))
            }
        )
    }

    /**
     * limparAdaper = false keeps existing rows so a new page is appended; the default true
     * replaces the list. pesquisaTexto = true keeps the typed search text unless it is empty.
     */
    internal fun getDocumentos(
        mostrarLoading: Boolean = true,
        isCategoria: Boolean = false,
        nome: String? = null,
        categoriaId: Int? = null,
        subcategoriaId: Int? = null,
        labelDocumentos: String? = null,
        pesquisaTexto: Boolean = false,
        limparAdaper: Boolean = true
    ) {
        if (naoPossuiConexao(false)) return

        // This runs before the request because clearing the search box here fires the text
        // listener.
        setupPreRequest(
            isCategoria = isCategoria,
            mostrarLoading = mostrarLoading,
            pesquisaTexto = pesquisaTexto,
            limparAdaper = limparAdaper
        )

        // page is read when the call is made, so callers set it before calling.
        manager.get(
            page = page,
            nome = nome,
            categoriaId = categoriaId,
            subcategoriaId = subcategoriaId,
            preExecute = {
                mostrarLoading(mostrarLoading)
            },
            finished = {
                fecharLoading()
            },
            success = {
                addItem(
                    manager.convertContentParaLista(it.content),
                    it
                )
                setLabelDocumento(labelDocumentos)
            },
            failure = {
                mostrarErro(it)
            }
        )
    }

    private fun setupPreRequest(
        isCategoria: Boolean,
        mostrarLoading: Boolean,
        pesquisaTexto: Boolean,
        limparAdaper: Boolean,
    ) {
        // When isCategoria is true the dialog is already showing from getCategorias.
        if (!isCategoria) mostrarLoading(mostrarLoading)
        if (pesquisaTexto) {
            // While the user is typing, the text is kept; once it is emptied the search is cleared
            // and the keyboard hidden.
            if (nomeEditText.text.isEmpty()) {
                cancelarBusca()
                esconderTeclado()
            }
        } else {
            // Any fetch that is not a text search clears the search box. The resulting empty text
            // reaches the listener, which returns early for empty text unless its second argument
            // is 1.
            cancelarBusca()
            esconderTeclado()
        }

        if (limparAdaper) adapter.removerItens()
    }

    private fun addItem(lista: List<Documentos>, content: Content) {
        // An empty first page shows the empty view. An empty later page falls through to the else
        // branch, appends nothing and still updates paging.
        if (content.isFirst && lista.isEmpty()) {
            listaVazia?.mostrar()
        } else {
            adapter.addItens(lista)
            atualizarPaginaParaPaginacao(content)

            listaVazia?.esconder()
        }
    }

    /**
     * For example, a response with pageNumber 2 and isLast false sets page to 3. When isLast is
     * true, page stays unchanged.
     */
    private fun atualizarPaginaParaPaginacao(content: Content) {
        isLastPage = content.isLast

        if (!content.isLast) {
            page = content.pageable.pageNumber + 1
        }
    }

    private fun mostrarErro(error: String) {
        listaVazia?.mostrar(error)
    }

    private fun setupToggle() {
        binding.appBar.contentDocumentos.icMenuImageView.setOnClickListener {
            if (binding.drawerDocumentosLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            } else {
                binding.drawerDocumentosLayout.openDrawer(GravityCompat.START, true)
            }
        }
    }

    private fun configuraRefresh() {
        binding.appBar.contentDocumentos.swipeRefresh.setOnRefreshListener(this)
        binding.appBar.contentDocumentos.swipeRefresh.setColorSchemeResources(
            R.color.colorPrimary,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
    }

    private fun mostrarLoading(mostrar: Boolean) {
        // This only shows the dialog; hiding it always goes through fecharLoading.
        if (mostrar) DialogSafety.safeShow(this, loading)
    }

    internal fun fecharLoading() {
        isLoading = false
        DialogSafety.safeDismiss(this, loading)

        // Stops the pull-to-refresh spinner started by onRefresh when a request finishes.
        if (binding.appBar.contentDocumentos.swipeRefresh.isRefreshing) {
            binding.appBar.contentDocumentos.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupButtons() {
        binding.appBar.contentDocumentos.apply {
            setupCriarDocumentos()

            setupMenuCategoria()

            cancelarButton.setOnClickListener {
                cancelarBusca()
            }
        }

        binding.menuAppDocumentos.itensMenu.menuTodosDocLinear.setOnClickListener {
            page = 0
            closeDrawer()
            getDocumentos()
        }

        // Android keeps only the last click listener, so this one replaces the listener set in the
        // apply block above; tapping cancel resets the page and refetches.
        binding.appBar.contentDocumentos.cancelarButton.setOnClickListener {
            page = 0
            getDocumentos()
        }
    }

    private fun setupCriarDocumentos() {
        if (!Documentos.iscriar()) {
            binding.appBar.contentDocumentos.fabDoc.fab.visibility = View.GONE
            binding.menuAppDocumentos.itensMenu.menuAddDocLinear.visibility = View.GONE
        } else {
            binding.appBar.contentDocumentos.fabDoc.fab.setOnClickListener {
                if (naoPossuiConexao()) return@setOnClickListener
                startActivity(Intent(context, NovoDocumentoIdentificacaoActivity::class.java))
            }
        }
    }

    private fun setupMenuCategoria() {
        if (!Documentos.isMostrarCategoria()) {
            binding.menuAppDocumentos.itensMenu.menuCatLinear.visibility = View.GONE
            binding.menuAppDocumentos.itensMenu.categoriaView.visibility = View.GONE
        }
    }

    private fun cancelarBusca() {
        // Passes through a marker text ignored by the search listener before clearing
        if (nomeEditText.text.length == 1) {
            nomeEditText.setText("procurarEditText")
        }
        // Clearing the text triggers the listener with empty text.
        nomeEditText.setText("")
        mostarButtonCancelar(false)
    }

    private fun setupEditText() {
        nomeEditText.onTextChanged { s, i ->
            if (s.isEmpty() && i != 1) return@onTextChanged
            // The marker text set by cancelarBusca is ignored so the intermediate setText does not
            // start a search.
            if (s == "procurarEditText") return@onTextChanged

            // Typing ab fetches page 0 with nome ab, and the header label is contem_documento
            // formatted with the text in quotes.
            page = 0
            getDocumentos(
                mostrarLoading = false,
                nome = s,
                labelDocumentos = String.format(getString(R.string.contem_documento), "\"" + s + "\""),
                pesquisaTexto = true
            )

            mostarButtonCancelar(s.isNotEmpty())
        }
    }

    private fun mostarButtonCancelar(mostrar: Boolean = true) {
        binding.appBar.contentDocumentos.cancelarButton.visibility =
            if (mostrar) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView() {
        binding.appBar.contentDocumentos.recyclerView.apply {
            val layoutManager = LinearLayoutManager(this@DocumentosActivity.context)
            this.layoutManager = layoutManager

            itemAnimator = null
            adapter = this@DocumentosActivity.adapter
            // Clearing first keeps repeated setups, such as those from onRefresh or a category
            // reload, from stacking scroll listeners.
            clearOnScrollListeners()
            addOnScrollListener(DocumentosScrollListener(layoutManager, this@DocumentosActivity))
        }

        binding.appBar.contentDocumentos.categoriasRecyclerView.apply {
            // The click callback looks up the tapped index in the categorias field, which
            // setupRecyclerView rebuilds together with this adapter.
            adapter = CategoriaDocumentosListAdapter(categorias) {
                page = 0
                getDocumentos(
                    categoriaId = categorias[it].idCategoriaDocumentos,
                    labelDocumentos = categorias[it].nome
                )
            }
        }
    }

    private fun setupCategorias() {
        // With categories present the category views are visible and the bottom margin is 48; with
        // none they are GONE and the margin is 0.
        val pair =
            if (semCategorias) Pair(View.GONE, 0) else Pair(View.VISIBLE, 48)
        val visibility = pair.first
        val margim = pair.second

        binding.appBar.contentDocumentos.categoriasTextView.visibility = visibility
        binding.appBar.contentDocumentos.categoriasRecyclerView.visibility = visibility

        binding.menuAppDocumentos.itensMenu.categoriasView.visibility = visibility

        binding.menuAppDocumentos.itensMenu.categoriasInicialView.setMargin(
            bottomMargin = margim
        )

        // The first callback filters by category and the second by subcategory. The subcategory
        // label joins the parent and child names with a dash, and a null parent prints as null.
        menuDocumentoView.setupExpandableListView(
            categorias,
            {
                closeDrawer()

                page = 0
                getDocumentos(
                    categoriaId = it.idCategoriaDocumentos,
                    labelDocumentos = it.nome
                )
            },
            {
                closeDrawer()

                page = 0
                getDocumentos(
                    subcategoriaId = it.idSubCategoriaDocumentos,
                    labelDocumentos = "${it.categoria?.nome} - ${it.nome}"
                )
            }
        )
    }

    private fun setLabelDocumento(text: String? = null) {
        val documentosTextView = binding.appBar.contentDocumentos.documentosTextView

        // Search labels use this same format, so an empty quoted search label falls back to
        // ultimos_documentos, just like a null label.
        val default = String.format(getString(R.string.contem_documento), "\"\"")

        if (default == text) {
            documentosTextView.text = getString(R.string.ultimos_documentos)
        } else if (text != null) {
            documentosTextView.text = text
        } else {
            documentosTextView.text = getString(R.string.ultimos_documentos)
        }
    }

    private fun limparCacheContador() {
        // Used by onResume and onRefresh before a full reload.
        page = 0
        isLastPage = false
        isLoading = false
    }

    private fun closeDrawer() {
        binding.drawerDocumentosLayout.closeDrawer(
            GravityCompat.START,
            true
        )
    }

    /**
     * Clears rows, rebuilds the adapters and scroll listener, and fetches page 0 without the
     * dialog. The swipe spinner is stopped in fecharLoading when the request finishes.
     */
    override fun onRefresh() {
        limparCacheContador()

        adapter.removerItens()

        setupRecyclerView()

        getDocumentos(mostrarLoading = false)
    }
}
