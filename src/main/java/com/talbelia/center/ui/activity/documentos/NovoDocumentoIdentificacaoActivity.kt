/*
 * Collects a subject and a description for a new document, and enables the advance button only
 * while both fields hold text. It also shows how many of the 3000 description characters remain.
 * On advance it builds a Documentos from the two fields and starts CategoriasDocumentosActivity
 * for a result, passing the object under the "DOCUMENTOS" extra. When a launched screen returns
 * REQUEST_CLOSE_ACTIVITY, this screen hands the same code back to its own caller and finishes, so
 * the close signal travels down the activity stack.
 */
package com.talbelia.center.ui.activity.documentos

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityDocumentoIdentificacaoBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.animationLeft
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes
import com.talbelia.center.model.Documentos

/**
 * Atividade responsável pela identificação de um novo documento.
 */
class NovoDocumentoIdentificacaoActivity : BaseActivity() {

    /**
     * Configuração de visualização.
     */
    private val binding: ActivityDocumentoIdentificacaoBinding by lazy {
        ActivityDocumentoIdentificacaoBinding.inflate(layoutInflater)
    }

    /**
     * Quantidade total de caracteres permitidos na descrição do documento.
     */
    private val totalCaracteres = 3000

    /**
     * Resultado da chamada de outra Activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any child that returns REQUEST_CLOSE_ACTIVITY closes this
        // screen whatever its requestCode; setResult forwards the code so the caller can close as
        // well.
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
        }
    }

    /**
     * Criação da Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()

        val titulo = getString(R.string.documentos)
        initToolbar(titulo)
        inicializarComponents()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Inicialização dos componentes da interface de usuário.
     */
    private fun inicializarComponents() {
        configuraBtnAvancar()
        // Starts the counter at the full limit because the description begins empty; after that it
        // is updated only when the description text changes.
        binding.caracteresRestantes.caracterTextView.text = totalCaracteres.toString()

        binding.tituloTextView.animationLeft()
        binding.conteudoTextView.animationLeft()
        observable()
    }

    /**
     * Configuração do botão de avançar.
     */
    private fun configuraBtnAvancar() {
        binding.includeAvancar.avancarButton.setOnClickListener { avancarClick() }
        // Starts disabled; only validarBtnAvancar turns it back on, once both fields contain text.
        binding.includeAvancar.avancarButton.desativar()
    }

    /**
     * Observação de alterações nos campos de texto.
     */
    private fun observable() {
        binding.assuntoEditText.afterTextChanged {
            validarBtnAvancar()
        }
        binding.descricaoEditText.afterTextChanged {
            validarBtnAvancar()
            setarValorCaracteres()
        }
    }

    /**
     * Validação do botão de avançar.
     */
    private fun validarBtnAvancar() {
        // Only an empty string fails, so a subject of a single space still counts as filled in.
        if (binding.assuntoEditText.text.toString().isEmpty() || binding.descricaoEditText.text.toString().isEmpty()) {
            binding.includeAvancar.avancarButton.desativar()
            return
        }

        binding.includeAvancar.avancarButton.ativar()
    }

    /**
     * Atualiza o valor exibido para o número de caracteres restantes.
     */
    private fun setarValorCaracteres() {
        // For example, a 2990-character description shows 10 remaining.
        val i = totalCaracteres - binding.descricaoEditText.text.toString().length
        binding.caracteresRestantes.caracterTextView.text = i.toString()
    }

    /**
     * Realiza a ação ao clicar no botão de avançar.
     */
    private fun avancarClick() {
        // With no connection, returns before any Documentos is built or any navigation happens.
        if (naoPossuiConexao()) return

        val documentos = Documentos().apply {
            descricao = binding.descricaoEditText.text.toString()
            nome = binding.assuntoEditText.text.toString()
        }

        val intent = Intent(this, CategoriasDocumentosActivity::class.java)
        intent.putExtra("DOCUMENTOS", documentos)
        // Request code 2 is never compared in onActivityResult; only the result code decides what
        // happens on return.
        startActivityForResult(intent, 2)
    }
}
