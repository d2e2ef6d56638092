/*
 * Provides the shared behaviour of edit screens that have a save button, optional phone, CPF and
 * RG containers, and an optional profile picture. onCreate sets the toolbar from the subclass and
 * then wires everything in inicializaComponentes. Subclasses supply the required and rule field
 * lists, and a validarButtonRegras check that every text change feeds back into validarButton. For
 * required fields, that result also decides whether the field's TextInputLayout shows the
 * empty-field message found by pairTexts. A save click goes to the subclass's prepararObjeto, and
 * the show* helpers report the outcome as snackbars anchored on salvarButton.
 */
package com.talbelia.center.helper

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.extension.addError
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.removerError
import com.talbelia.center.ui.activity.BaseUploudBindingActivity
import com.talbelia.center.viewModel.CPFLinearLayout
import com.talbelia.center.viewModel.RGLinearLayout
import com.talbelia.center.viewModel.TelefoneLinearLayout
import de.hdodenhof.circleimageview.CircleImageView

abstract class BaseEdicaoBindingActivity<VB: ViewBinding>(bindingInflater: (LayoutInflater) -> VB) : BaseUploudBindingActivity<VB>(bindingInflater) {

    /**
     * These lookups are lazy, and findViewById gives null when the inflated layout lacks the id,
     * so pairTexts reaches the two phone containers through safe calls.
     */
    private val telefoneLinearLayout by lazy { findViewById<TelefoneLinearLayout>(R.id.telefoneLinearLayout) }
    private val celularLinearLayout by lazy { findViewById<TelefoneLinearLayout>(R.id.celularLinearLayout) }
    private val cpfLinearLayout by lazy { findViewById<CPFLinearLayout>(R.id.cpfLinearLayout) }
    private val rgLinearLayout by lazy { findViewById<RGLinearLayout>(R.id.rgLinearLayout) }
    private val salvarButton by lazy { findViewById<Button>(R.id.salvarButton) }
    /**
     * Fields whose edits refresh the button without showing a per-field error. It stays empty
     * unless the subclass fills it inside its setCamposRegras(), because changesCamposObrigatorios
     * reads it only once, during startup.
     */
    protected var camposRegras: Array<TextInputEditText> = arrayOf()
    /**
     * Built on first access with the subclass's msgLoading(). showSaveErro touches it too, so a
     * dialog that was never shown is created there just to be dismissed.
     */
    protected val loadingSave: ProgressDialog by lazy {
        Alertas.carregando(context, msgLoading())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(titleToolbar())
        inicializaComponentes()
    }

    /**
     * setCamposObrigatorios and setCamposRegras must fill their lists before
     * changesCamposObrigatorios walks them, since listeners go only on the fields present at that
     * moment. The validarButton call before that sets the button for the initial contents, before
     * any typing. An override should keep this order.
     */
    protected open fun inicializaComponentes() {
        configurarButtons()
        configurarUserImage()

        setCamposObrigatorios()
        setCamposRegras()
        validarButton(validarButtonRegras(), true)
        changesCamposObrigatorios()
    }

    override fun abrirFile(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setImagemSelecionada(bitmap: Bitmap) {
        TODO("Not yet implemented")
    }

    abstract fun setCamposObrigatorios()
    abstract fun titleToolbar(): String
    abstract fun msgLoading(): String
    abstract fun prepararObjeto()
    abstract fun setCamposRegras()
    abstract fun validarButtonRegras(): Boolean

    private fun configurarButtons() {
        // The click does nothing while naoPossuiConexao() is true; otherwise control passes to the
        // subclass's prepararObjeto().
        salvarButton.setOnClickListener {

            if (naoPossuiConexao()) return@setOnClickListener
            prepararObjeto()
        }
    }

    private fun configurarUserImage() {
        // Screens without userImageView skip the whole picture setup. When it exists, both the
        // image and userImageViewBtn open the same picture dialog.
        val userImageView = findViewById<CircleImageView>(R.id.userImageView) ?: return

        userImageView.setOnClickListener {
            showPictureDialog()
        }

        val userImageViewBtn = findViewById<Button>(R.id.userImageViewBtn)
        userImageViewBtn.setOnClickListener {
            showPictureDialog()
        }
    }

    /**
     * A vararg of TextInputEditText and an Array<TextInputEditText> compile to the same array
     * parameter, so the two overloads need distinct JVM names. Both replace camposRegras rather
     * than adding to it.
     */
    @JvmName("setCamposRegrasVararg")
    protected fun setCamposRegras(vararg campos: TextInputEditText) {
        camposRegras = arrayOf(*campos)
    }

    @JvmName("setCamposRegrasArray")
    protected fun setCamposRegras(campos: Array<TextInputEditText>) {
        camposRegras = campos
    }

    /**
     * Empties the rule list, so the later listener setup attaches nothing for rule fields.
     */
    protected fun naoPossuiCamposRegras() {
        camposRegras = arrayOf()
    }

    private fun changesCamposObrigatorios() {
        // Required fields get both the button refresh and a per-field error update, and the fresh
        // validarButton result decides whether an error may show. Rule fields below only refresh
        // the button.
        for (editTextCampo in camposObrigatorios) {
            editTextCampo.afterTextChanged {
                validarTextInputLayout(validarButton(validarButtonRegras(), true), editTextCampo)
            }
        }

        for (editTextCampoRegras in camposRegras) {
            editTextCampoRegras.afterTextChanged {
                validarButton(validarButtonRegras(), true)
            }
        }
    }

    /**
     * When the form is valid, the edited field's error is cleared. When it is invalid, only an
     * empty field gets its message. Example: nome holds "Ana" and sobrenome is empty, so the form
     * is invalid; editing nome still clears nome's error. Fields that pairTexts does not map are
     * ignored.
     */
    private fun validarTextInputLayout(ativar: Boolean, textInputEditText: EditText) {

        pairTexts(textInputEditText)?.let {
            if (ativar) {
                it.first.removerError()
            } else {
                if (textInputEditText.text.toString().isEmpty()) {
                    it.first.addError(it.second)
                } else {
                    it.first.removerError()
                }
            }
        }
    }

    protected fun naoPossuiRegras() = true

    /**
     * Used for failed loads: it closes the inherited loading dialog and shows the given message,
     * which defaults to the personal-data query error.
     */
    protected fun showGetErro(msgRes: Int = R.string.erro_consultar_dados_pessoais) {
        loading.dismiss()
        Alertas.snackErro(salvarButton, getString(msgRes))
    }

    /**
     * Closes both dialogs. A non-empty erro wins over the resource text; for example "" shows
     * getString(msgRes).
     */
    protected fun showSaveErro(erro: String, @StringRes msgRes: Int) {
        loading.dismiss()
        loadingSave.dismiss()
        Alertas.snackErro(salvarButton, erro.ifEmpty { getString(msgRes) })
    }

    protected fun showSave(@StringRes msgResId: Int) {
        Alertas.snackSucesso(salvarButton, getString(msgResId))
    }

    @Suppress("USELESS_CAST", "RemoveExplicitTypeArguments")
    private fun pairTexts(textInputEditText: EditText): Pair<TextInputLayout, String>? {
        return when (textInputEditText) {
            findViewById<TextInputEditText>(R.id.nomeTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.nomeTextInputLayout),
                    getString(R.string.erro_nome_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.sobrenomeTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.sobrenomeTextInputLayout),
                    getString(R.string.erro_sobrenome_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.dataNascimentoTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.dataNascimentoTextInputLayout),
                    getString(R.string.erro_dt_nasc_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.palavraChaveTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.palavraChaveTextInputLayout),
                    getString(R.string.erro_palavra_chave_vazia)
                )
            }
            findViewById<TextInputEditText>(R.id.senhaCoacaoTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.senhaCoacaoTextInputLayout),
                    getString(R.string.erro_senha_coacao_vazia)
                )
            }
            findViewById<TextInputEditText>(R.id.nacionalidadeTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.nacionalidadeTextInputLayout),
                    getString(R.string.erro_nacionalidade_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.especieTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.especieTextInputLayout),
                    getString(R.string.erro_especie_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.marcaTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.marcaTextInputLayout),
                    getString(R.string.erro_marca_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.modeloTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.modeloTextInputLayout),
                    getString(R.string.erro_modelo_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.corTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.corTextInputLayout),
                    getString(R.string.erro_cor_vazio)
                )
            }
            findViewById<TextInputEditText>(R.id.placaTextInputEditText) -> {
                Pair(
                    findViewById<TextInputLayout>(R.id.placaTextInputLayout),
                    getString(R.string.erro_placa_vazio)
                )
            }
            // The phone and cell containers reuse the same inner ids, so the field is told apart
            // by the container holding it, and the telefone container is checked first.
            telefoneLinearLayout?.findViewById<TextInputEditText>(R.id.telefoneTextInputEditText) -> {
                Pair(
                    telefoneLinearLayout.findViewById<TextInputLayout>(R.id.telefoneTextInputLayout),
                    getString(R.string.erro_telefone_vazio)
                )
            }
            celularLinearLayout?.findViewById<TextInputEditText>(R.id.telefoneTextInputEditText) -> {
                Pair(
                    celularLinearLayout.findViewById<TextInputLayout>(R.id.telefoneTextInputLayout),
                    getString(R.string.erro_celular_vazio)
                )
            }
            else -> null
        }
    }
}
