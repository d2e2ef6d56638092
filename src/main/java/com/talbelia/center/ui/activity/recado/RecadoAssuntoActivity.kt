/*
 * Step where the user types a subject and a description for a Recado. Data binding connects the
 * layout to a RecadoCadastroViewModel. Property-change callbacks on its descricao and assunto
 * fields copy the text into local fields, convert the description to HTML with RecadoLinkify and
 * refresh the remaining-character counter. The advance button is enabled only when both values are
 * non-empty. Advancing writes the values into recado and opens RecadoAnexoActivity for a result,
 * and a close result from there finishes this activity as well.
 */
package com.talbelia.center.ui.activity.recado

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityRecadoAssuntoBinding
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes
import com.talbelia.center.model.Recado
import com.talbelia.center.ui.fragment.recadoAbas.RecadoLinkify
import com.talbelia.center.viewModel.RecadoCadastroViewModel

@Suppress("DEPRECATION")
class RecadoAssuntoActivity : BaseActivity() {

    /**
     * Assigned in configuraBinding, which onCreate calls before any other setup that reads it.
     */
    private lateinit var binding: ActivityRecadoAssuntoBinding

    /**
     * Holds the HTML form of the typed description, not the raw text.
     */
    private var descricao: String = ""
    private var assunto: String = ""

    private val recado by lazy { intent.getParcelableExtra<Recado>("RECADO") ?: Recado() }
    /**
     * The counter subtracts the length of the HTML form of descricao, so any markup added by
     * paraHtml also counts against this total.
     */
    private val totalCaracteres = 5000

    private val descritivo get() = getString(R.string.assunto_descricao)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes a close request from the attachment step further back and finishes, so the whole
        // chain closes.
        when (resultCode) {
            Constantes.REQUEST_CLOSE_ACTIVITY -> {
                setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later setup step reads binding.
        configuraBinding()
        setupWindowInsets()
        setupToolbar()
        configuraBtnAvancar()
        addTitulo()

        // Shows the full allowance until the first change to the description.
        binding.includeCaracteresRestantes.caracterTextView.text = "$totalCaracteres"
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // While the keyboard is open its bottom inset replaces the system bar inset. For
            // example, a keyboard of 800 px beats a navigation bar of 48 px, so the content stays
            // above the keyboard.
            val bottomPadding = if (keyboardInsets.bottom > 0) keyboardInsets.bottom else systemBars.bottom
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, bottomPadding)
            insets
        }
    }

    private fun configuraBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recado_assunto)
        binding.viewModel = RecadoCadastroViewModel()
        binding.executePendingBindings()

        observable()
    }

    private fun addTitulo() {
        binding.recadoCadastroTextView.run {
            addAnimateWithText(descritivo)
        }
    }

    private fun configuraBtnAvancar() {
        binding.recadoSelecionaItensButton.avancarButton.apply {
            setOnClickListener { avancarClick() }
            desativar()
        }
    }

    /**
     * Each callback runs on every change of its observable field. The description is read from the
     * EditText's current text, not from the observable's value.
     */
    private fun observable() {
        binding.viewModel?.let {
            it.descricao.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val editableTextMensagem = binding.recadoCadastroEditText.text
                    descricao = RecadoLinkify.paraHtml(editableTextMensagem)
                    validarBtnAvancar()
                    setarValorCaracteres()
                }
            })

            it.assunto.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    assunto = it.assunto.get().toString()
                    validarBtnAvancar()
                }
            })
        }
    }

    private fun setupToolbar() {
        binding.includeToolbar.toolbar.also { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                title = getString(R.string.novo_recado)
            }
        }
    }

    private fun validarBtnAvancar() {
        // Both values are required: subject "Reunião" with an empty description keeps the button
        // disabled.
        if (descricao.isEmpty() || assunto.isEmpty())
            binding.recadoSelecionaItensButton.avancarButton.desativar()
        else binding.recadoSelecionaItensButton.avancarButton.ativar()
    }

    private fun setarValorCaracteres() {
        // For example, an HTML description of 120 characters leaves 5000 - 120 = 4880.
        val caracteresRestantes = totalCaracteres - descricao.length
        binding.includeCaracteresRestantes.caracterTextView.text = "$caracteresRestantes"
    }

    /**
     * Does nothing without a connection. The lazily loaded recado is the same instance every time,
     * so its fields are updated before it is put into the intent.
     */
    private fun avancarClick() {
        if (naoPossuiConexao())
            return

        recado.apply {
            descricao = this@RecadoAssuntoActivity.descricao
            assunto = this@RecadoAssuntoActivity.assunto
        }
        val intent = Intent(this, RecadoAnexoActivity::class.java).apply {
            putExtra("RECADO", recado)
        }
        // onActivityResult checks only the result code, so request code 2 is not compared anywhere
        // here.
        startActivityForResult(intent, 2)
    }
}
