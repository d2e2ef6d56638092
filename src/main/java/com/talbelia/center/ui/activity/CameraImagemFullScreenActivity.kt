/*
 * Shows one camera full screen and picks a playback path from the system string passed in the
 * intent: image polling, a web view, RTSP, an ExoPlayer-based helper, or a DGuard player fragment.
 * onCreate reads the extras in setValores and starts the matching path. onStart and onStop keep a
 * count of running activities shared through BaseActivity and ask for biometrics when that count
 * is zero. onStop stops every active source and sets camerasParadas, so the next onStart restarts
 * playback through retomarCameras.
 */
package com.talbelia.center.ui.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCameraImagemFullScreenBinding
import com.talbelia.center.enums.SistemaVMS
import com.talbelia.center.extension.below
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.BiometriaHelper
import com.talbelia.center.helper.CameraBenuvemHelper
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.CameraRtspHelper
import com.talbelia.center.helper.CameraSigmaIMHelper
import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraBenuvemDTO
import com.talbelia.center.model.CameraScond
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.ui.fragment.DGuardPlayerFragment

class CameraImagemFullScreenActivity : AppCompatActivity() {

    companion object {
        private const val DGUARD_FRAGMENT_TAG = "dguard_player_fs"
    }
    /**
     * Filled only for BENUVEM, parsed from the CAMERA JSON extra; atualizarCftv reads its
     * configCameras when that system switches to RTSP.
     */
    private var camera: Camera? = null
    /**
     * Kept as fields so closeCamerasExoplayer can release them in onStop and onDestroy; a new one
     * is built each time playback starts.
     */
    private var cameraBenuvemHelper: CameraBenuvemHelper? = null
    private var cameraSigmaIMHelper: CameraSigmaIMHelper? = null

    private val binding by lazy {
        ActivityCameraImagemFullScreenBinding.inflate(layoutInflater)
    }

    private var imageUrl: String = ""
    private var nome: String? = ""
    private var usuario: String = ""
    private var senha: String = ""
    /**
     * Defaults to DGUARD when the extra is absent; setValores and retomarCameras both branch on
     * this string.
     */
    private var sistemaVMS: String = "DGUARD"
    /**
     * Set only by onStop, so the first onStart does not restart playback that onCreate already
     * began.
     */
    private var camerasParadas = false

    override fun onStart() {
        super.onStart()
        // Checked before the increment: zero means no other counted activity is started, so the
        // app is coming back to the foreground and biometrics are asked again.
        if (BaseActivity.runningActivities == 0) {
            validarBiometria()
        }
        BaseActivity.runningActivities++
        if (camerasParadas) {
            camerasParadas = false
            // Only SIGMAIM, CFTV, BENUVEM and DGUARD are restarted here; DIGIFORTSIGMA and
            // DGUARD_NOVA_API are left as they are.
            retomarCameras()
        }
    }

    override fun onStop() {
        // Mirrors the increment in onStart so the shared count stays balanced across activities.
        BaseActivity.runningActivities--
        super.onStop()
        finalizaRequisicaoImagem()

        // The RTSP view is stopped only when the system string is CFTV.
        if ("CFTV" == sistemaVMS) {
            CameraRtspHelper.stopAll(binding.cameraPrincipalFullRtsp)
        }

        closeCamerasExoplayer()
        camerasParadas = true
    }

    private fun retomarCameras() {
        when (sistemaVMS) {
            "SIGMAIM" -> atualizarSigmaIM()
            "CFTV" -> atualizarCftv()
            "BENUVEM" -> atualizarBenuvem()
            "DGUARD" -> carregaImagem()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeCamerasExoplayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars for the full-screen view.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        hide()
        setValores()
        imageViewClick()
    }

    private fun validarBiometria() {
        val biometriaHelper = BiometriaHelper(this)
        // The first callback does nothing; the second calls this method again, so the prompt
        // reappears each time that callback fires.
        biometriaHelper.showBiometricPrompt(
            this,
            { },
            {
                validarBiometria()
            })
    }

    private fun hide() {
        supportActionBar?.hide()
    }

    private fun setValores() {
        window.statusBarColor = resources.getColor(R.color.colorPrimaryDarkPreto)
        // Missing extras become empty strings, except nome, which may stay null and then shows as
        // empty text.
        imageUrl = intent.getStringExtra("CAMERA_URL") ?: ""
        nome = intent.getStringExtra("CAMERA_NOME")
        usuario = intent.getStringExtra("CAMERA_USUARIO") ?: ""
        senha = intent.getStringExtra("CAMERA_SENHA") ?: ""
        sistemaVMS = intent.getStringExtra("CAMERA_SISTEMA_WMS") ?: "DGUARD"

        // Only BENUVEM needs the full Camera object, because its stream settings come from
        // camera.configCameras.
        if ("BENUVEM" == sistemaVMS) {
            val cameraString = intent.getStringExtra("CAMERA") ?: ""
            camera = Gson().fromJson(cameraString, Camera::class.java)
        }
        binding.progressBar.indeterminateDrawable
            .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        binding.nomeCameraTextView.text = nome


        // A system string that matches no branch loads nothing and leaves only the name and
        // spinner setup.
        when (sistemaVMS) {
            "DIGIFORTSIGMA" -> atualizarVideo()
            "SIGMAIM" -> atualizarSigmaIM()
            "DGUARD_NOVA_API" -> atualizarDGuardNovaApi()
            "CFTV" -> atualizarCftv()
            "BENUVEM" -> atualizarBenuvem()
            "DGUARD" -> carregaImagem()
        }
    }

    private fun carregaImagem() {
        // Without a URL there is nothing to fetch, so an error snackbar is shown and the spinner
        // is never turned on.
        if (imageUrl.isEmpty()) {
            Alertas.snackErro(
                binding.cameraImageView,
                this@CameraImagemFullScreenActivity.getString(R.string.nao_possivel_carregar_imagem)
            )
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        binding.cameraImageView.visibility = View.VISIBLE
        CameraHelper.carregarImage(
            this,
            imageUrl,
            usuario,
            senha,
            binding.cameraImageView,
            {
                setupSuccessCamera()
            },
            {
                setupErrorCamera()
            })
    }

    private fun setupErrorCamera() {
        binding.progressBar.visibility = View.GONE
        Alertas.snackAlerta(
            binding.cameraImageView,
            getString(R.string.nao_possivel_carregar_imagem)
        )
    }

    private fun setupSuccessCamera() {
        binding.cameraImageView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // Once the first image arrives, CameraHelper.atualizaImagemJob receives the same URL and
        // credentials.
        CameraHelper.atualizaImagemJob(imageUrl, usuario, senha, binding.cameraImageView)
    }

    private fun imageViewClick() {

        binding.fullExitImageView.setOnClickListener {
            // Stops image requests before closing; onStop calls the same method again when the
            // activity stops.
            finalizaRequisicaoImagem()
            finish()
        }
    }

    private fun finalizaRequisicaoImagem() {
        CameraHelper.cancelTicker()
    }

    private fun atualizarVideo() {
        binding.cameraPrincipalFullWebView.visibility = View.VISIBLE
        // Places cameraPrincipalFullLayout below the web view, as each path does with its own
        // player view.
        binding.cameraPrincipalFullLayout.below(binding.cameraPrincipalFullWebView)
        CameraHelper.reproduzirVideo(
            usuario,
            senha,
            imageUrl,
            binding.cameraPrincipalFullWebView
        )
    }

    /**
     * The default uses the intent URL; the Benuvem helper passes its own URL through the callback
     * given in atualizarBenuvem. For BENUVEM the connection comes from camera.configCameras,
     * otherwise from the intent credentials.
     */
    private fun atualizarCftv(urlString: String = imageUrl) {
        val cameraScond = if ("BENUVEM" == sistemaVMS) {
            CameraScond.getCamera(urlString, camera?.configCameras)
        } else {
            CameraScond(urlString, usuario, senha)
        }

        binding.cameraPrincipalFullRtsp.visibility = View.VISIBLE
        binding.cameraImageView.visibility = View.GONE

        binding.cameraPrincipalFullLayout.below(binding.cameraPrincipalFullRtsp)
        binding.progressBar.setVisible()

        // The first callback hides the spinner and shows an alert; the second only hides the
        // spinner.
        CameraRtspHelper.execute(
            binding.cameraPrincipalFullRtsp,
            cameraScond,
            binding.progressBar,
            {
                setupErrorCamera()
            },
            {
                binding.progressBar.visibility = View.GONE
            }
        )
    }

    private fun atualizarBenuvem() {
        // Replaces any earlier helper reference; onStop closes the old one before retomarCameras
        // builds a new one. The two lambdas let the helper switch to the RTSP path or to the
        // ExoPlayer view.
        cameraBenuvemHelper = CameraBenuvemHelper(
            CameraBenuvemDTO(
                this,
                binding.styledPlayer,
                camera,
                binding.relativeImagem,
                binding.progressBar,
                { atualizarCftv(it) },
                { visibleExoplayer() },
            )
        )

        cameraBenuvemHelper?.execute()
    }

    private fun atualizarSigmaIM() {
        // Views are switched before the helper is created and started.
        visibleExoplayer()

        cameraSigmaIMHelper =
            CameraSigmaIMHelper(this, binding.styledPlayer, binding.relativeImagem, binding.progressBar)

        cameraSigmaIMHelper?.execute(imageUrl, senha)
    }

    private fun visibleExoplayer() {
        binding.cameraImageView.visibility = View.GONE
        binding.cameraPrincipalFullWebView.visibility = View.GONE
        binding.cameraPrincipalFullRtsp.visibility = View.GONE
        binding.styledPlayer.visibility = View.VISIBLE
        binding.dguardPlayerContainer.visibility = View.GONE
        binding.cameraPrincipalFullLayout.below(binding.styledPlayer)
    }

    private fun atualizarDGuardNovaApi() {
        // Server and camera id are required; if either is missing, the method returns without
        // changing any view. Port defaults to 0, and login and password default to empty.
        val servidor = intent.getStringExtra("CAMERA_DGUARD_SERVIDOR") ?: return
        val porta = intent.getIntExtra("CAMERA_DGUARD_PORTA", 0)
        val login = intent.getStringExtra("CAMERA_DGUARD_LOGIN") ?: ""
        // This local senha shadows the field and holds the DGuard-specific password extra.
        val senha = intent.getStringExtra("CAMERA_DGUARD_SENHA") ?: ""
        val cameraId = intent.getStringExtra("CAMERA_DGUARD_CAMERA_ID") ?: return

        val configCameras = ConfigCameras(
            login = login,
            porta = porta,
            senha = senha,
            servidor = servidor,
            sistemaVMS = SistemaVMS.DGUARD_NOVA_API
        )
        val camera = Camera(
            codigo = cameraId
        )

        binding.cameraImageView.visibility = View.GONE
        binding.cameraPrincipalFullWebView.visibility = View.GONE
        binding.cameraPrincipalFullRtsp.visibility = View.GONE
        binding.styledPlayer.visibility = View.GONE
        // Only the fragment container stays visible, because DGuardPlayerFragment handles playback
        // for this system.
        binding.dguardPlayerContainer.visibility = View.VISIBLE

        val fragment = DGuardPlayerFragment.newInstance(configCameras, camera)
        // replace swaps out any fragment already in the container, so running this again does not
        // stack two players.
        supportFragmentManager.beginTransaction()
            .replace(R.id.dguardPlayerContainer, fragment, DGUARD_FRAGMENT_TAG)
            .commit()
    }

    private fun closeCamerasExoplayer() {
        // Either helper may be null when its system was not used; this runs in onStop and again in
        // onDestroy.
        cameraBenuvemHelper?.close()
        cameraSigmaIMHelper?.close()
    }
}
