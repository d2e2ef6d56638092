/*
 * Base screen for picking a document category, with two modes chosen by whether a Documentos extra
 * was passed in. onCreate sets the layout and insets, then configures the mode, the add button and
 * the texts, and only then calls the subclass's setupCategorias. Subclasses supply the titles, the
 * adapter and the row handlers. List rows report events as a (position, ListenerEnum) pair that
 * setupListener routes to those handlers. The Avançar button is hidden when browsing and enabled
 * or disabled by subclasses in registration mode; it also anchors the snackbars.
 */
package com.talbelia.center.ui.activity.documentos

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCategoriaDocumentosBinding
import com.talbelia.center.enums.ListenerEnum
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.animationLeft
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.getDp
import com.talbelia.center.extension.setMargin
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes
import com.talbelia.center.model.Documentos
import com.talbelia.center.network.documentos.DocumentosManager
import kotlin.Pair

abstract class BaseCategoriasDocumentosActivity: BaseActivity() {
    /**
     * Inflated once, on first access; setContentView in onCreate triggers it, so every later use
     * shares the same views.
     */
    protected val binding: ActivityCategoriaDocumentosBinding by lazy { ActivityCategoriaDocumentosBinding.inflate(layoutInflater) }
    protected val manager: DocumentosManager by lazy { DocumentosManager() }
    /**
     * Null when the extra is absent, which selects browsing mode; subclasses change this same
     * instance, for example by setting its categoria.
     */
    protected val documentos: Documentos? by lazy { intent.getParcelableExtra("DOCUMENTOS") }
    /**
     * Set only in setupCadastro, which runs before setupCategorias, so subclasses and their
     * adapters see the final value.
     */
    protected var isCadastroDocumentos = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()

        initToolbar(getString(R.string.documentos))
        setupCadastro()
        setupButton()
        setupComponents()
        setupCategorias()
    }

    private fun setupWindowInsets() {
        // Applies the system bar sizes as padding on the root so content stays clear of them, and
        // returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupCadastro() {
        // Browsing mode hides Avançar; registration mode swaps the header texts and wires Avançar
        // to the subclass's proximaPagina.
        if (documentos == null) {
            binding.includeAvancar.avancarButton.visibility = View.GONE
            binding.addCategoriaButton.setMargin(bottomMargin = 68)
        } else {
            isCadastroDocumentos = true
            binding.categoriasTextView.visibility = View.INVISIBLE
            binding.tituloTextView.visibility = View.VISIBLE
            binding.conteudoTextView.visibility = View.VISIBLE

            binding.includeAvancar.avancarButton.setOnClickListener { proximaPagina() }
            // Changes the existing layout params in place rather than assigning new ones.
            val param = binding.categoriasTextView.layoutParams as ConstraintLayout.LayoutParams
            param.topMargin = 128.getDp()
        }
    }

    private fun setupButton() {
        // The add button appears only when Documentos.iscriar() is true; otherwise it is gone and
        // gets no click listener.
        if (!Documentos.iscriar()) {
            binding.addCategoriaButton.visibility = View.GONE
        } else {
            binding.addCategoriaButton.setOnClickListener { addButtonAction() }
        }
    }

    private fun setupComponents() {
        binding.addCategoriaButton.text = getString(resIdTituloButton)
        binding.categoriasTextView.text = getString(resIdTitulo)
        binding.conteudoTextView.animationLeft()
        binding.tituloTextView.animationLeft()
    }

    protected fun setAdapter(adapter: ListAdapter) {
        binding.categoriasListView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes a close request back up the chain: this screen returns the same code and
        // finishes, so each screen that opened the next one for a result closes in turn.
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fecharFluxoCadastro()
    }


    /**
     * Abstrato's
     * */
    abstract val resIdTituloButton: Int
    abstract val resIdTitulo: Int
    abstract fun setupCategorias()
    abstract fun addButtonAction()
    abstract fun proximaPagina()
    abstract val adapter: ListAdapter
    abstract fun setupClick(pos: Int)
    abstract fun setupEdit(pos: Int)
    abstract fun setupDelete(pos: Int)

    /**
     * Functions
     * */
    protected fun setupListener(pair: Pair<Int, ListenerEnum>) {
        // For example, Pair(3, ListenerEnum.EDIT) calls setupEdit(3); the position is passed
        // through as given.
        when (pair.second) {
            ListenerEnum.CLICK -> setupClick(pair.first)
            ListenerEnum.EDIT -> setupEdit(pair.first)
            ListenerEnum.DELETE -> setupDelete(pair.first)
        }
    }

    protected fun msgErro(msg: String) = Alertas.snackAlerta(binding.includeAvancar.avancarButton, msg)

    protected fun msgSucess(resId: Int) = Alertas.snackSucesso(binding.includeAvancar.avancarButton, getString(resId))

    protected fun ativar() {
        binding.includeAvancar.avancarButton.ativar()
    }

    protected fun desativar() {
        binding.includeAvancar.avancarButton.desativar()
    }
}
