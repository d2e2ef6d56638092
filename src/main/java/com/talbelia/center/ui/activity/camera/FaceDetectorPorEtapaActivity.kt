/*
 * Base for the facial-registration step screens. It reads the module name, person, config and id
 * extras lazily from the launching intent, maps a `FaceEtapas` step to the next activity, copies
 * the module-specific extras onto it and starts it with request code 2. The result codes
 * `REQUEST_CLOSE_ACTIVITY` and 6 are passed back up, so each screen in the chain finishes in turn.
 * Subclasses supply `contentView` and, optionally, a button and step pair that `onCreate` wires to
 * navigation; the camera hooks default to no-ops.
 */
package com.talbelia.center.ui.activity.camera

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageAnalysis
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeCameraPreviewBinding
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.UploudPermissionsActivity
import com.talbelia.center.model.ConfigPsim
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaPreCadastro
import com.talbelia.center.ui.activity.novaPessoa.NovaPessoaResponsavelActivity
import com.talbelia.center.ui.activity.novaPessoa.NovaPessoaSegurancaActivity

abstract class FaceDetectorPorEtapaActivity : CameraPreviewActivity() {
    /**
     * Null when the extra is absent. `isModuloMeuDados` treats null as `MEUS_DADOS`.
     */
    protected val moduloFacial by lazy { intent.getStringExtra("MODULO_FACIAL") }

    protected val morador by lazy {
        // Never null: a missing extra gives an empty `Pessoa`.
        intent.getParcelableExtra<Pessoa>("MORA_COMIGO_PARCELABLE") ?: Pessoa()
    }

    private val configPsim by lazy {
        intent.getParcelableExtra<ConfigPsim>("CONFIG_PSIM") ?: ConfigPsim()
    }

    private val moradorPreCadastro by lazy {
        intent.getParcelableExtra<PessoaPreCadastro>("MORADOR_PRE_CADASTRO")
            ?: PessoaPreCadastro()
    }

    protected val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Defaults to 0 when the extra is absent.
     */
    protected val pessoaId by lazy { intent.getIntExtra("sp_pessoa_id", 0) }
    abstract val contentView: View
    abstract fun setupButton(): Pair<View?, FaceEtapas>?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same code is set as this screen's result before finishing, so the closing cascades
        // back through every screen started for result.
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
            return
        }
        if (resultCode == 6) {
            setResult(6)
            finish()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `contentView` is read here, so a subclass's lazy binding inflates during
        // `super.onCreate`.
        setContentView(contentView)
        initToolbar(getString(R.string.cadastro_facial))

        // Nothing is wired when the pair is null or its view is null.
        setupButton()?.let { pair ->
            pair.first?.setOnClickListener {
                proximaPagina(pair.second)
            }
        }
    }

    protected fun isModuloMeuDados() = "MEUS_DADOS" == moduloFacial || moduloFacial == null

    protected fun isModuloMoradorEdicao() = "MORADOR_EDICAO" == moduloFacial

    fun proximaPagina(etapa: FaceEtapas) {
        // Null means nothing is started. That happens for `CAPTURAR` without camera permission,
        // and for `FINAL` outside the `MORADOR` module.
        val intent: Intent? = when (etapa) {
            FaceEtapas.INTRO -> Intent(context, IntroFaceDetectorActivity::class.java)
            FaceEtapas.CAPTURAR -> proximaPaginaCapturar()
            FaceEtapas.FINALIZAR -> Intent(context, FinalFaceDetectorActivity::class.java)
            FaceEtapas.FINAL -> getIntentFinal()
        }
        intent?.let {
            intent.putExtra("MODULO_FACIAL", moduloFacial)
            intent.setIntentMoradorPreCadastro()
            // This runs second. In `MORADOR_EDICAO` its `MORA_COMIGO_PARCELABLE` value, a `Pessoa`
            // holding only `pessoaId` (for example id 42), replaces the full `morador` put just
            // before.
            intent.setPreCadastroMorador()
            startActivityForResult(intent, 2)
        }
    }

    private fun proximaPaginaCapturar(): Intent? {
        if (!UploudPermissionsActivity.allPermissionsGranted(context, requiredPermissions)) return null
        return Intent(context, FaceDetectorActivity::class.java)
    }

    private fun Intent.setIntentMoradorPreCadastro() {
        when {
            // `MEUS_DADOS` and null add no extra.
            isModuloMeuDados() -> return

            // Every module not matched above, for example "OUTRO", receives `configPsim` instead.
            isModuloMoradorEdicao() || "MORADOR" == moduloFacial -> {
                this.putExtra("MORA_COMIGO_PARCELABLE", morador)
            }

            else -> {
                this.putExtra("CONFIG_PSIM", configPsim)
            }
        }
    }

    private fun Intent.setPreCadastroMorador() {
        if (!isModuloMoradorEdicao()) return

        this.putExtra("sp_pessoa_id", pessoaId)
        this.putExtra(
            "MORA_COMIGO_PARCELABLE", Pessoa(idPessoa = pessoaId)
        )
    }

    private fun getIntentFinal(): Intent? {
        // Only `MORADOR` moves on to another screen. Any other module calls `fecharFluxoCadastro`
        // and starts nothing.
        if (moduloFacial == "MORADOR") {
            return getIntentMorador()
        }
        fecharFluxoCadastro()
        return null
    }

    private fun getIntentMorador(): Intent {
        // When the current profile enables the duress-password keyword, the security screen comes
        // before the responsible-person screen.
        if (Perfil.perfilAtual.isHabilitarPalavraChaveSenhaCoacao) {
            return Intent(context, NovaPessoaSegurancaActivity::class.java)
        }
        return Intent(context, NovaPessoaResponsavelActivity::class.java)
    }

    /**
     * No camera preview binding by default. Camera subclasses override it.
     */
    override val bindingCamera: IncludeCameraPreviewBinding?
        get() = null

    override fun faceDetector(imageAnalysis: ImageAnalysis) {}

    override fun captureCamera() {}

    override fun backCamera() {}

    override fun setImagemSelecionada(bitmap: Bitmap) {}
}
