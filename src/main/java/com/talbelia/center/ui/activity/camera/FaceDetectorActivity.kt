/*
 * Runs camera frames through a face detector on one background thread and, on the main thread,
 * turns the capture button and the oval overlay on or off depending on whether a face was found.
 * When a photo is selected it is scaled, Base64-encoded and, depending on `moduloFacial`, either
 * uploaded through `PessoaManager`, saved locally before moving to the finalize step, or first put
 * to the user in a dialog asking whether it should become the profile photo. After a successful
 * upload a success snackbar is shown, and `FinalFaceDetectorActivity` opens only once that
 * snackbar is dismissed. The processor is stopped in `onStop` and `onDestroy` and resumed in
 * `onResume`.
 */
package com.talbelia.center.ui.activity.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.common.MlKitException
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityFaceDetectorBinding
import com.talbelia.center.databinding.IncludeCameraPreviewBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.facedetector.BitmapUtils
import com.talbelia.center.helper.facedetector.FaceDetectorProcessor
import com.talbelia.center.model.FotoFacial
import com.talbelia.center.model.Pessoa
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.viewModel.ConfirmacaoDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FaceDetectorActivity : FaceDetectorPorEtapaActivity() {
    private val binding: ActivityFaceDetectorBinding by lazy {
        ActivityFaceDetectorBinding.inflate(layoutInflater)
    }
    override val bindingCamera: IncludeCameraPreviewBinding
        get() = binding.camera

    /**
     * A single thread analyzes frames one at a time and in order. It is shut down in `onDestroy`
     * after the processor has stopped.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var faceDetectorProcessor = FaceDetectorProcessor()

    override val contentView: View
        get() = binding.root

    /**
     * Returning null makes the base `onCreate` attach no step-navigation click listener for this
     * screen.
     */
    override fun setupButton(): Pair<Button, FaceEtapas>? = null

    override fun onDestroy() {
        super.onDestroy()
        faceDetectorProcessor.stop()
        analysisExecutor.shutdown()
    }

    override fun onStop() {
        super.onStop()
        faceDetectorProcessor.stop()
    }

    /**
     * Each resume puts the screen back into the no-face state: the oval is shown, capture is
     * disabled and the oval is transparent, before detection resumes.
     */
    override fun onResume() {
        super.onResume()
        setupWindowInsets()
        setupComponents()
        faceDetectorProcessor.onResume()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupComponents() {
        // The overlay is made visible again here because `captureCamera` hides it.
        bindingCamera.faceDetectorView.visibility = View.VISIBLE
        changeButtonCapture(false)
        setColorDraw(false)
    }

    override fun faceDetector(imageAnalysis: ImageAnalysis) {
        // The analyzer runs on `analysisExecutor`, not the main thread, so every UI change below
        // is posted to the main looper.
        imageAnalysis.setAnalyzer(analysisExecutor) { imageProxy: ImageProxy ->
            val imageBitmap = BitmapUtils.bitmapToImageProxy(
                imageProxy, 150, 150
            )
            try {
                faceDetectorProcessor.processImage(
                    imageProxy, imageBitmap!!
                ) { hasFaceDetector: Boolean ->
                    Handler(Looper.getMainLooper()).post {
                        // A single detection result drives both the capture button and the
                        // overlay: true enables capture and switches to green, false disables it.
                        changeButtonCapture(hasFaceDetector)
                        setColorDraw(hasFaceDetector)
                    }
                }
            } catch (e: MlKitException) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun changeButtonCapture(ativar: Boolean) {
        if (ativar) {
            bindingCamera.captureButton.ativar()
        } else {
            bindingCamera.captureButton.desativar(true)
        }
    }

    private fun setColorDraw(isFaceDetector: Boolean) {
        // Skip redrawing when the oval already shows the color for the current state
        if (isFaceDetector && colorSucess() == bindingCamera.faceDetectorView.colorOval) return
        else if (!isFaceDetector && colorError() == bindingCamera.faceDetectorView.colorOval) return

        // With a face, `draws` yields (#27ae61, tirar_foto_face) and the green shutter icon is
        // used. Without one it yields (transparent, rosto_moldura) and the plain icon.
        bindingCamera.faceDetectorView.draw = draws(isFaceDetector)
        bindingCamera.captureButton.setImageDrawable(
            context.resources.getDrawable(
                if (isFaceDetector) R.drawable.ic_shutter_green else R.drawable.ic_shutter
            )
        )
    }

    private fun draws(isFaceDetector: Boolean): Pair<Int, Int> {
        if (isFaceDetector) {
            return Pair(colorSucess(), R.string.tirar_foto_face)
        }
        return Pair(colorError(), R.string.rosto_moldura)
    }

    /**
     * Transparent is the no-face color, so in that state the oval has no visible tint.
     */
    private fun colorError() = Color.TRANSPARENT

    private fun colorSucess() = Color.parseColor("#27ae61")

    override fun setImagemSelecionada(bitmap: Bitmap) {
        // The captured bitmap is passed to `getBitmmap` with 550 and 600, then encoded to Base64
        // before it is handed on.
        val bitmmap = BitmapUtils.getBitmmap(bitmap, 550, 600)
        dialogAtualizarFotoPrincipal(ImageHelper.bitmapToBase64(bitmmap!!))
    }

    /**
     * `MORADOR_EDICAO` uploads straight away for the `morador` extra with no profile change. Any
     * other value except `MEUS_DADOS`, null included, saves locally and goes to `FINALIZAR`.
     * `MEUS_DADOS` asks first, and the user's answer becomes `atualizarFotoPrincipal`.
     */
    private fun dialogAtualizarFotoPrincipal(fotoFacial: String) {
        if (isModuloMoradorEdicao()) {
            atualizarPessoa(fotoFacial, morador = morador)
        } else if ("MEUS_DADOS" != moduloFacial) {
            setFotoFacialSpMorador(fotoFacial)
            proximaPagina(FaceEtapas.FINALIZAR)
        } else {
            ConfirmacaoDialog(
                context,
                getString(R.string.alterar_foto),
                getString(R.string.utilizar_foto_como_perfil),
            ) { atualizarFotoPrincipal: Boolean ->
                atualizarPessoa(fotoFacial, atualizarFotoPrincipal)
            }
        }
    }

    /**
     * The default `morador` is `Pessoa.pessoaLogada`, read at call time, so the `MEUS_DADOS` path
     * updates the logged-in person.
     */
    private fun atualizarPessoa(
        fotoFacial: String, atualizarFotoPrincipal: Boolean = false, morador: Pessoa? = Pessoa.pessoaLogada
    ) {
        val fotoFacial = FotoFacial(morador, fotoFacial, atualizarFotoPrincipal)
        // The offline check returns before the loading dialog is shown, so nothing needs
        // dismissing.
        if (naoPossuiConexao()) return

        // The four lambdas show the loading dialog, dismiss it, handle success and report failure
        // with an error snackbar.
        PessoaManager().atualizarFotoFacial(fotoFacial, {
            loading.show()
        }, {
            loading.dismiss()
        }, {
            // The person's photo is changed and saved as the logged-in person only when a
            // profile-photo update was requested. `morador` may be null, so safe calls are used.
            if (atualizarFotoPrincipal) {
                morador?.foto = fotoFacial.fotoFacial
                morador?.salvaPessoaLogada()
            }
            proximaPagina(
                bindingCamera.backButton, getString(R.string.foto_facial_salva_sucesso)
            )
        }, {
            Alertas.snackErro(
                bindingCamera.backButton, getString(R.string.falha_atualizar_Foto_facial)
            )
        })
    }

    private fun setFotoFacialSpMorador(fotoFacial: String) {
        FotoFacial.salvarFotoPreCadastroSp(fotoFacial)
    }

    /**
     * This overload navigates only after the success snackbar is dismissed, whatever the dismissal
     * event.
     */
    private fun proximaPagina(anchorView: View, descricao: String) {
        val intent = Intent(this, FinalFaceDetectorActivity::class.java)

        Alertas.snackSucessoReturn(anchorView, descricao).addCallback(
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Request code 2 matches the one used by the base class, whose
                    // `onActivityResult` closes this screen when the next one returns a close
                    // code.
                    startActivityForResult(intent, 2)
                }
            })
    }

    override fun captureCamera() {
        // The overlay is hidden while a captured photo is on screen. `backCamera` restores it
        // through `setupComponents`.
        bindingCamera.faceDetectorView.visibility = View.GONE
    }

    override fun backCamera() {
        setupComponents()
    }
}
