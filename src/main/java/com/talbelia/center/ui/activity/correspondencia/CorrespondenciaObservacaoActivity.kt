/*
 * Second step of the mail registration flow, where the user types an identification and an
 * optional observation for the item. Each change to the two text fields stores the latest text and
 * re-checks the advance button, which is enabled only while the identification is non-empty. A
 * click on advance checks the connection, copies both texts into the Correspondencia received from
 * the previous screen, and opens the attachment screen with it.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.content.Intent
import android.os.Bundle
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCorrespondenciasObsBinding
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.model.Correspondencia

/**
 * Aqui que é cadastrado a identificação da correspondencia.
 *
 */
class CorrespondenciaObservacaoActivity: CadastroCorrespondenciaPorEtapas<ActivityCorrespondenciasObsBinding>({ActivityCorrespondenciasObsBinding.inflate(it)}){

    // Latest text of the observation field. It is copied into the item but never affects whether
    // the advance button is enabled.
    private var observacao = ""
    // Latest text of the identification field. It is the only value that decides whether the user
    // may advance.
    private var identificacao = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configuraComponents()
        setupToolbar()
    }

    private fun configuraComponents(){
        configurarBtnSalvar()
        configurarDescritivo()
        observable()
    }

    private fun configurarDescritivo() {
        binding.correspondenciaObsDescritivo.addAnimateWithText(descritivo)
    }

    private fun configurarBtnSalvar(){
        // The button starts disabled because the identification starts empty. It is enabled only
        // after validaBtnSalvar sees typed text.
        binding.correspondenciaAvancar.desativar()
        binding.correspondenciaAvancar.setOnClickListener { salvarClick() }
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.nova_correspondencia)
        }
    }

    private fun observable(){
        // Both listeners run after every text change, so the stored fields always mirror what is
        // on screen when the button is pressed.
        binding.identificacaoTextEditText.afterTextChanged {
            identificacao = it
            validaBtnSalvar()
        }

        binding.observacaoTextEditText.afterTextChanged {
            observacao = it
            validaBtnSalvar()
        }
    }

    private fun validaBtnSalvar(){
        // Uses isEmpty, not isBlank. For example, "" keeps the button disabled, while a single
        // space or "A1" enables it.
        if(identificacao.isEmpty()){
            binding.correspondenciaAvancar.desativar()
        }else{
            binding.correspondenciaAvancar.ativar()
        }
    }

    override fun mostrarTitulo(): Boolean {
        return false
    }

    override val descritivo: String get() = getString(R.string.correspondencia_identificacao)

    override fun getItens() {
        TODO("Not yet implemented")
    }

    private fun salvarClick(){
        // Without a connection it returns without navigating. proximaTela repeats this same check
        // before building the intent.
        if (naoPossuiConexao()) return
        proximaTela()
    }

    private fun getCorrespondecia(): Correspondencia = setValores()

    private fun setValores(): Correspondencia {
        // Reuses the item passed along by the previous step under "CORRESPONDENCIA", or starts a
        // new one if the extra is absent. Only identificacao and observacao are overwritten.
        val correspondencia: Correspondencia = intent.getParcelableExtra("CORRESPONDENCIA") ?: Correspondencia()
        correspondencia.apply {
            this.identificacao = this@CorrespondenciaObservacaoActivity.identificacao
            this.observacao = this@CorrespondenciaObservacaoActivity.observacao
        }
        return correspondencia
    }

    override fun proximaTela() {
        if (naoPossuiConexao()) return
        Intent(this, CorrespondenciaAnexoActivity::class.java).apply {
            // The item is built at click time, so it carries the field texts as they were at that
            // moment.
            putExtra("CORRESPONDENCIA", getCorrespondecia())
        }.apply {
            // Opens the attachment step with request code 3.
            startActivityForResult(this, 3)
        }
    }

}
