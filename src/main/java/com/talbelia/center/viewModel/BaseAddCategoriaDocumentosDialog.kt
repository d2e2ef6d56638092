/*
 * Builds and shows a windowed dialog for creating or editing a document category or subcategory,
 * and keeps the entered name, colour and groups in protected fields that subclasses read when
 * saving. Construction inflates the layout, opens the dialog, fills the fields from the object
 * being edited, wires the name listener and buttons, and only then sets the save button state.
 * Subclasses supply the save logic, the title and success texts, whether colour and groups apply,
 * and when saving is disabled. Cancelling dismisses the dialog and reports null to the caller,
 * while a successful save closes the dialog only after its success snackbar goes away.
 */
package com.talbelia.center.viewModel

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.DialogCategoriaDocumentosBinding
import com.talbelia.center.enums.CoresDocumentos
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.limparCaracteres
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.GrupoPessoa
import com.talbelia.center.model.SubCategoriaDocumentos
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The callback receives null when the user backs out; an edited object of another type, or null,
 * opens the dialog empty.
 */
abstract class BaseAddCategoriaDocumentosDialog(
    protected val context: Activity,
    private var any: Any?,
    protected val categoria: (Any?) -> Unit
) {

    /**
     * Inflated on first access, which is the init block below, so the view exists before any setup
     * method touches it.
     */
    private val binding by lazy { DialogCategoriaDocumentosBinding.inflate(context.layoutInflater) }
    protected var nome = ""
    protected var cor: CoresDocumentos? = null
    protected var grupos = listOf<GrupoPessoa>()
    protected var alertDialog: Dialog? = null

    /**
     * The setup steps run in this order so that the save button state is computed from the
     * pre-filled name and colour, not from empty fields.
     */
    init {
        alertDialog = Alertas.alertaWindow(context, binding.root)
        binding.tituloTextView.setText(context.getString(resIdTitulo))
        setupEdicao()
        setupEditText()
        setupButtons()
        validarSalvar()
    }

    private fun setupEdicao() {
        any?.let {
            when (it) {
                is CategoriaDocumentos -> {
                    // For a category, the early return below skips the default icon at the end, so
                    // the circle is tinted only when the category has a colour.
                    nome = it.nome ?: ""; cor = it.coresCategoria
                    cor?.apply { binding.corCategoriaTextInputEditText.setText(nome()); setupIconCircle(color()) }
                    binding.nomeCategoriaTextInputEditText.setText(nome)
                    it.grupos?.apply { grupos = this }
                    setTextGrupos()
                    return
                }

                is SubCategoriaDocumentos -> {
                    // A subcategory falls through to setupIconCircle, which returns at once
                    // because subcategories hide the colour field.
                    nome = it.nome ?: ""
                    binding.nomeCategoriaTextInputEditText.setText(nome)
                }
            }

        }
        setupIconCircle()
    }

    private fun setupEditText() {
        // Each text change updates the shared name and re-checks whether saving is allowed.
        binding.nomeCategoriaTextInputEditText.afterTextChanged { nome = it; validarSalvar() }
    }

    private fun setupButtons() {
        binding.includeDialogButtons.cancelarButton.setOnClickListener { voltar() }
        binding.voltarDialogCategoriaButton.setOnClickListener { voltar() }
        binding.includeDialogButtons.salvarButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(context, binding.voltarDialogCategoriaButton)
            salvar()
        }
        // The colour and group pickers exist only for categories; for anything else both fields
        // are hidden.
        if (isCategoria) {
            binding.corCategoriaTextInputEditText.setOnClickListener { setupCor() }
            binding.gruposCategoriaTextInputEditText.setOnClickListener { setupGrupos() }
        } else {
            binding.corCategoriaTextInputEditText.visibility = View.GONE
            binding.gruposCategoriaTextInputEditText.visibility = View.GONE
        }
    }

    private fun setupCor() {
        CoresDocumentosDialog(context, R.string.cor_categoria) {
            (it as CoresDocumentos?)?.apply {
                binding.corCategoriaTextInputEditText.setText(nome())
                setupIconCircle((color()))
                cor = this
                validarSalvar()
            }
        }
    }

    private fun setupGrupos() {
        // The current groups are passed in, and the returned list replaces them as a whole.
        GruposDocumentosDialog(context, R.string.grupo_categoria, grupos) { lista ->
            grupos = lista
            setTextGrupos()
        }
    }

    private fun setTextGrupos() {
        // An empty list sets null, which clears the field; otherwise the list's text form is
        // passed through limparCaracteres with its bracket characters.
        val text =
            if (grupos.isEmpty()) null else grupos.toString().limparCaracteres(arrayOf("[", "]"))
        binding.gruposCategoriaTextInputEditText.setText(text)
    }

    /**
     * With no argument, the circle uses the default colour from CoresDocumentos.
     */
    private fun setupIconCircle(cor: Int = CoresDocumentos.corPadrao()) {
        if (!isCategoria) return
        val icon = context.resources.getDrawable(R.drawable.ic_circle_cor)
        val arrow = context.resources.getDrawable(R.drawable.ic_btn_select)
        icon.setBounds(0, 0, 60, 60)
        DrawableCompat.setTint(icon, cor)
        // The tinted circle goes at the start of the colour field and the select arrow at the end.
        binding.corCategoriaTextInputEditText.setCompoundDrawablesWithIntrinsicBounds(
            icon,
            null,
            arrow,
            null
        )
    }

    private fun voltar() {
        alertDialog?.dismiss()
        // Null tells the caller that nothing was saved.
        categoria.invoke(null)
    }

    private fun validarSalvar() {
        // The subclass's isDesativarButton decides the state, and it is read again on every name
        // or colour change.
        when {
            isDesativarButton -> {
                binding.includeDialogButtons.salvarButton.desativar(true)
            }

            else -> {
                binding.includeDialogButtons.salvarButton.ativar(true)
            }
        }
    }

    protected fun snackFinalizar() {
        Alertas.snackSucessoReturn(
            binding.includeDialogButtons.salvarButton,
            context.getString(resIdMsgSucesso)
        ).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar?>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                alertDialog?.dismiss()
            }
        })
    }

    protected fun msgErro(msg: String) {
        Alertas.snackAlerta(binding.includeDialogButtons.salvarButton, msg)
    }

    /**
     * Returns true when there is no connection, with the network check anchored to the save
     * button; by default the keyboard is hidden first.
     */
    protected fun naoPossuiConexao(esconderTeclado: Boolean = true): Boolean {
        if (esconderTeclado) {
            KeyboardUtils.hideKeyboard(context)
        }
        return !NetworkUtils.verificaConexaoMostraAlerta(binding.includeDialogButtons.salvarButton)
    }

    /**
     * Called on a save click, after the keyboard has been hidden.
     */
    abstract fun salvar()

    abstract val isCategoria: Boolean
    abstract val resIdTitulo: Int
    abstract val resIdMsgSucesso: Int
    /**
     * True means the save button is disabled.
     */
    abstract val isDesativarButton: Boolean
}
