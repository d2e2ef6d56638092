/*
 * Base for the resident registration screens that run as a sequence of steps. Each step receives
 * the resident being built through the intent, fills part of it and forwards it to the next step.
 * inicializaObjeto restores the resident from the extra, prepararObjeto delegates to the
 * subclass's prepararPessoa, and proximaPagina picks the next screen and attaches the current
 * resident. The stored facial photo for this resident is cleared when a step screen is destroyed.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.content.Intent
import android.view.LayoutInflater
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.helper.BasePorEtapasBindingActivity
import com.talbelia.center.model.FotoFacial
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Pessoa
import com.talbelia.center.ui.activity.camera.IntroFaceDetectorActivity
import com.talbelia.center.ui.activity.camera.ModuloFacial

abstract class MoradorPorEtapaActivity<VB : ViewBinding>(
    bindingInflater: (LayoutInflater) -> VB
) : BasePorEtapasBindingActivity<VB>(bindingInflater) {

    /**
     * Replaced in inicializaObjeto with the resident from the intent; this instance is the one
     * proximaPagina forwards and the one onDestroy clears the photo for.
     */
    protected var pessoa = Pessoa()
    protected val validacoes: MoradorValidacoes = MoradorValidacoes(context)
    /**
     * Lazy, so the current profile is taken at first access rather than when the activity is
     * constructed.
     */
    protected val perfil: Perfil by lazy { Perfil.perfilAtual }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown every time this step screen is destroyed, clearing the
        // facial photo kept for this resident.
        FotoFacial.clearFotoFacialSp(pessoa)
    }

    override fun titleToolbar(): String = getString(R.string.moram_comigo_cadastro)

    abstract fun prepararPessoa()

    /**
     * Returns true unconditionally, so this base adds no rule of its own for enabling the step's
     * button.
     */
    override fun validarButtonRegras(): Boolean = true

    override fun prepararObjeto() {
        prepararPessoa()
    }

    override fun setCamposObrigatorios() {
        // Registers an empty set, so no field is required unless a subclass overrides this.
        setCamposObrigatorios(
            *emptyArray<EditText>()
        )
    }

    override fun inicializaObjeto() {
        setupWindowInsets()
        // Both a missing extra and any exception while reading it fall back to a new empty Pessoa,
        // so the steps always work on a non-null resident.
        pessoa = try {
            intent.getParcelableExtra<Pessoa>("MORA_COMIGO_PARCELABLE") ?: Pessoa()
        } catch (e: Exception) {
            Pessoa()
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    protected fun proximaPagina(etapa: MoradorEtapas) {

        // Every destination gets the resident as a parcelable under the same extra key. The facial
        // step builds its intent through IntroFaceDetectorActivity with the MORADOR module instead
        // of naming a screen class directly.
        val intent = when (etapa) {
            MoradorEtapas.CPF_EMAIL -> Intent(
                context,
                NovaPessoaCpfEmailActivity::class.java
            )

            MoradorEtapas.TELEFONE_PROFISSAO -> Intent(
                context,
                NovaPessoaTelefoneProfissaoActivity::class.java
            )

            MoradorEtapas.RESPONSAVEL -> Intent(
                context,
                NovaPessoaResponsavelActivity::class.java
            )

            MoradorEtapas.SEGURANCA -> Intent(
                context,
                NovaPessoaSegurancaActivity::class.java
            )

            MoradorEtapas.FOTO_FACIAL -> IntroFaceDetectorActivity.getIntentFacial(context, ModuloFacial.MORADOR)
        }.apply { putExtra("MORA_COMIGO_PARCELABLE", pessoa) }

        avancarPagina(intent)
    }
}
