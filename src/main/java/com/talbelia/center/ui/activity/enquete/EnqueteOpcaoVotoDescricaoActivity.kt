/*
 * First step of the option flow: the user types the option's description, and Avancar is enabled
 * only while the text is not blank. The option and its edit index come from the intent. The option
 * is updated in place as the text changes, then passed with the index to the attachment step,
 * started with request code 2. When that step returns REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO, this
 * screen forwards the code and finishes, so the list screen regains control.
 */
package com.talbelia.center.ui.activity.enquete

import android.content.Intent
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityEnqueteOpcaoVotoDescricaoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.animationLeft
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Constantes
import com.talbelia.center.model.EnqueteOpcaoVoto
import com.talbelia.center.ui.activity.BaseBindingActivity

class EnqueteOpcaoVotoDescricaoActivity :
    BaseBindingActivity<ActivityEnqueteOpcaoVotoDescricaoBinding>(ActivityEnqueteOpcaoVotoDescricaoBinding::inflate) {

    /**
     * The list screen's add button starts this screen without extras, which yields an empty option
     * here.
     */
    private val opcaoVoto by lazy { intent.getParcelableExtra<EnqueteOpcaoVoto>("OPCAO_VOTO") ?: EnqueteOpcaoVoto() }

    // -1 means a new option; otherwise the index of the option being edited
    private val posicao by lazy { intent.getIntExtra("OPCAO_VOTO_EDIT", -1) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Constantes.REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO -> {
                setResult(Constantes.REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        initToolbar(getString(R.string.opcao_voto))
        inicializarComponents()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun inicializarComponents() = binding.apply {
        // Runs before observable registers the listener, so prefilling an edited description does
        // not pass through the text callback.
        setupDescricao()
        tituloTextView.animationLeft()
        conteudoTextView.animationLeft()

        includeAvancar.avancarButton.setOnClickListener {
            proximaPagina()
        }
        observable()
    }

    private fun setupDescricao() = with(binding) {
        // An existing description is prefilled and the button keeps its layout state; only a null
        // description disables Avancar up front.
        opcaoVoto.descricao?.let {
            descricaoEditText.setText(it)
            return@with
        }

        includeAvancar.avancarButton.desativar()
    }

    private fun observable() = binding.apply {
        descricaoEditText.afterTextChanged {
            // Every edit is written to the option, blank text included; for example "  " disables
            // the button but is still stored.
            opcaoVoto.descricao = it

            if (it.isNotBlank()) {
                includeAvancar.avancarButton.ativar()
                return@afterTextChanged
            }
            includeAvancar.avancarButton.desativar()
        }
    }

    private fun proximaPagina() {
        Intent(this, EnqueteOpcaoVotoAnexoActivity::class.java).apply {
            putExtra("OPCAO_VOTO", opcaoVoto)
            putExtra("OPCAO_VOTO_EDIT", posicao)
            // The same posicao is forwarded so the attachment step knows whether to append or
            // replace.
            startActivityForResult(this, 2)
        }
    }
}
