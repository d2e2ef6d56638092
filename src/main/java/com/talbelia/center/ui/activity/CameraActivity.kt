/*
 * Runs a camera screen: a two-column grid of cameras from the view model plus one main viewer that
 * plays the selected camera through whichever path its VMS system needs (a periodically refreshed
 * image, a WebView video, an RTSP view, a player driven by the Benuvem or SigmaIM helpers, or a
 * D-Guard player fragment). onCreate binds the layout, sets up the toolbar and registers callbacks
 * on the view model's observables, then asks the view model for the cameras. A loadingState change
 * builds the grid and starts the first camera, and an istrocaImage change tears down the current
 * playback before loading the newly selected one. A double click or a tap on the full-screen
 * button opens CameraImagemFullScreenActivity with the selected camera's details. The companion's
 * viewPrincipal is shared static state used as the snackbar anchor, and
 * BaseActivity.runningActivities is a cross-activity counter that decides when the biometric
 * prompt appears.
 */
package com.talbelia.center.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.databinding.ActivityCameraBinding
import com.talbelia.center.enums.SistemaVMS
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.BiometriaHelper
import com.talbelia.center.helper.CameraBenuvemHelper
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.CameraRtspHelper
import com.talbelia.center.helper.CameraSigmaIMHelper
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraBenuvemDTO
import com.talbelia.center.model.CameraScond
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.ui.adapter.CameraGridViewAdapter
import com.talbelia.center.ui.adapter.CameraGridViewHolders
import com.talbelia.center.ui.fragment.DGuardPlayerFragment
import com.talbelia.center.viewModel.CameraViewModel
import org.apache.commons.lang3.StringUtils

class CameraActivity : AppCompatActivity() {

    /**
     * Nullable, and every method reaches views through binding?., so a call made before
     * initBinding has run does nothing.
     */
    private var binding: ActivityCameraBinding? = null
    /**
     * Replaced by a new adapter each time setupAdapter runs; the first entry of its itemList
     * decides which camera the main viewer starts with.
     */
    private var rcAdapter: CameraGridViewAdapter? = null
    /**
     * Kept so finalizaTrocaImagemAtual and onDestroy can close it; each new Benuvem camera shown
     * replaces the reference.
     */
    private var cameraBenuvemHelper: CameraBenuvemHelper? = null
    private var cameraSigmaIMHelper: CameraSigmaIMHelper? = null
    var progressDialog: ProgressDialog? = null
    private var isSistemaVMSSigma: Boolean = false
    /**
     * Main URL of the first camera, set in inicializaPrimeiraImagem; getUrlImage falls back to it
     * when the view model has no main URL.
     */
    private var urlPrimeiraCamera: String = ""

    companion object {
        private const val DGUARD_FRAGMENT_TAG = "dguard_player"
        /**
         * Static and shared by every instance: it is set on create and on resume, and read by the
         * snackbar calls through view.
         */
        var viewPrincipal: View? = null

        @JvmStatic
        val view: View?
            get() = viewPrincipal
    }

    /**
     * Home finishes the activity but still passes the item to super and returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The check comes before the increment, so the prompt shows only when the count is 0, when
        // no other counted activity is started; the count then becomes 1.
        if (BaseActivity.runningActivities == 0) validarBiometria()
        BaseActivity.runningActivities++
    }

    /**
     * The second callback calls this method again, so the prompt reappears each time that callback
     * fires; the first callback does nothing.
     */
    private fun validarBiometria() {
        BiometriaHelper(this).showBiometricPrompt(this, {

        }) {
            validarBiometria()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onStop stopped playback, so the selected camera is loaded again on the way back.
        recarregarImagemAtual()
    }

    override fun onResume() {
        super.onResume()
        recarregarImagemAtual()
        // Points the shared anchor at this instance's view while it is in the foreground.
        viewPrincipal = binding?.viewPrincipal
    }

    /**
     * With a main URL the current playback is torn down and the selected camera reloaded; without
     * one the grid is rebuilt instead, which also loads the first camera.
     */
    private fun recarregarImagemAtual() {
        if (naoPossuiConexao()) return
        val urlImage = binding?.cameraViewModel?.urlImagemPrincipal
        if (urlImage != null && urlImage.isNotEmpty()) {
            finalizaTrocaImagemAtual()
            configuraProximaImagem()
        } else if (binding != null) {
            configuraListaDeCameras()
        }
    }

    override fun onStop() {
        // The static cookies held by CameraHelper for the main image and the thumbnails are reset
        // when the screen stops.
        CameraHelper.cookiePrincipal = ""
        CameraHelper.cookieMiniaturas = ""
        // Balances the increment in onStart.
        BaseActivity.runningActivities--
        super.onStop()
        // Stops the ticker, the helpers and the D-Guard fragment, then every RTSP stream on the
        // main RTSP view.
        finalizaTrocaImagemAtual()
        binding?.cameraPrincipalRtsp?.let { CameraRtspHelper.stopAll(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check: the shared view is cleared only if it still belongs to this instance, so
        // a newer instance's view is not wiped.
        if (viewPrincipal === binding?.viewPrincipal) viewPrincipal = null
        cameraBenuvemHelper?.close()
        cameraSigmaIMHelper?.close()
        binding?.cameraPrincipalRtsp?.let { CameraRtspHelper.stopAll(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        initBinding()
        initToolbar()
        // Order matters: initToolbar looks up the toolbar in the content view that initBinding
        // sets, and bindingState needs the binding and its view model.
        bindingState()
    }

    private fun initBinding() {
        val cameraViewModel = CameraViewModel()
        binding = DataBindingUtil.setContentView<ActivityCameraBinding>(this, R.layout.activity_camera).apply {
            this.cameraViewModel = cameraViewModel
            // Applies the view model to the views at once instead of on the next frame.
            executePendingBindings()
            CameraActivity.viewPrincipal = this.viewPrincipal
        }
    }

    private fun bindingState() {
        // When naoPossuiConexao reports no connection here, no callbacks are registered and
        // getCameras is never called for this instance.
        if (naoPossuiConexao()) return
        binding?.let { binding ->
            binding.cameraViewModel?.apply {
                // Fires on any change of loadingState, whatever its new value, and rebuilds the
                // grid.
                loadingState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        configuraListaDeCameras()
                    }
                })
                // A selection change first tears down the current playback, then loads the new
                // camera.
                istrocaImage.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        finalizaTrocaImagemAtual()
                        configuraProximaImagem()
                    }
                })
                isLoginDone.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        configuraProximaImagem()
                    }
                })
                isDoubleClick.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        fullScreenClick()
                    }
                })
                // Without an anchor view the callback returns and no message is shown.
                isFalha.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        Alertas.snackAlerta(
                            CameraActivity.view ?: return,
                            this@CameraActivity.getString(R.string.erro_camera)
                        )
                    }
                })
                // Called last so the changes it triggers reach callbacks that are already
                // registered.
                getCameras(binding.cameraImagemPrincipal)
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black)))
            title = getString(R.string.cameras)
        }
        window.statusBarColor = resources.getColor(R.color.colorPrimaryDarkPreto)
    }

    /**
     * Returns only for an empty list; a null list is not skipped, because null == true is false.
     */
    internal fun configuraListaDeCameras() {
        val shouldSkip = binding?.cameraViewModel?.camerasArrayList?.isEmpty() == true
        if (shouldSkip) return

        // Benuvem cameras need a token before the adapter can be built
        val cameraBenuvem = isBenuvemList()
        // Only the first Benuvem entry is used for the token request, and the grid is built in the
        // callback with the token it returns.
        if (cameraBenuvem != null && !cameraBenuvem.resultFalse()) {
            CameraHelper.tokenBenuvem(cameraBenuvem) { setupAdapter(it) }
        } else {
            setupAdapter()
        }
    }

    private fun isBenuvemList(): ConfigCameras? =
        binding?.cameraViewModel?.camerasArrayList
            ?.firstOrNull { it.sistemaVMS == SistemaVMS.BENUVEM }

    private fun setupAdapter(tokenBenuvem: String? = null) {
        // Two columns.
        val layoutManager = GridLayoutManager(this, 2)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
        }
        // The adapter receives the whole binding and the Benuvem token, or null when no token was
        // requested.
        rcAdapter = binding?.let { CameraGridViewAdapter(it, tokenBenuvem) }
        binding?.recyclerView?.adapter = rcAdapter
        rcAdapter?.setItensFromViewModel()
        // Items are filled before the first camera is picked, because inicializaPrimeiraImagem
        // reads adapter.itemList.
        inicializaPrimeiraImagem()
        configuraSwipeRefresh()
    }

    private fun configuraSwipeRefresh() {
        // The listener is set again on every rebuild, replacing the previous one.
        binding?.swipeRefreshCameras?.setOnRefreshListener {
            retryFailedCftvCameras()
            // The spinner is stopped right after the retries are started; it does not wait for
            // them.
            binding?.swipeRefreshCameras?.isRefreshing = false
        }
    }

    /**
     * Only holders currently bound are retried, because findViewHolderForAdapterPosition returns
     * null for positions without one; with 10 items and 4 bound, 4 retries are made.
     */
    private fun retryFailedCftvCameras() {
        val adapter = rcAdapter ?: return
        val recyclerView = binding?.recyclerView ?: return
        val count = adapter.itemList.size
        for (i in 0 until count) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i) as? CameraGridViewHolders
                ?: continue
            adapter.retryCftv(i, holder)
        }
    }

    private fun inicializaPrimeiraImagem() {
        val adapter = rcAdapter ?: return
        if (adapter.itemList.isEmpty()) return
        // The first item must be a Camera with non-null configCameras; the cast and the !! throw
        // otherwise.
        val camera = adapter.itemList[0] as Camera
        isSistemaVMSSigma = ConfigCameras.isSistemaWmsSigma(camera.configCameras!!)
        binding?.cameraViewModel?.cameraSelecionada = camera
        binding?.fullScreenCameraImageView?.setOnClickListener { fullScreenClick() }

        when {
            !ConfigCameras.isSigmaIM(camera.configCameras!!).resultFalse() -> atualizarSigmaIM(camera)
            !ConfigCameras.isBenuvem(camera.configCameras!!).resultFalse() -> atualizarBenuvem(camera)
            !ConfigCameras.isDGuardNovaApi(camera.configCameras!!).resultFalse() -> atualizarDGuardNovaApi(camera)
            else -> {
                // The URL is stored for later full-screen use whichever of the two branches below
                // plays it.
                urlPrimeiraCamera = if (ConfigCameras.isCftv(camera.configCameras))
                    CameraRtspHelper.getUrlPrincipal(camera)
                else
                    CameraHelper.getImageUrl(camera)
                if (ConfigCameras.isCftv(camera.configCameras)) {
                    atualizarCftv(urlPrimeiraCamera, camera.configCameras)
                } else {
                    loadImage(urlPrimeiraCamera, camera.configCameras!!)
                }
            }
        }
    }

    internal fun configuraProximaImagem() {
        if (naoPossuiConexao()) return
        // No camera is selected yet when the settings arrive (isLoginDone is set before the list is
        // built); the list then selects and loads the first one.
        val cameraConfig = binding?.cameraViewModel?.cameraSelecionada?.configCameras ?: return
        // Recomputed from the selected camera on every switch.
        isSistemaVMSSigma = ConfigCameras.isSistemaWmsSigma(cameraConfig)
        binding?.cameraViewModel?.let { model ->
            val urlImage = model.urlImagemPrincipal
            // CFTV and D-Guard new API take their own views; every other system hides the image
            // area and shows the progress bar while loadImage runs.
            when {
                ConfigCameras.isCftv(model.cameraSelecionada?.configCameras) ->
                    atualizarCftv(urlImage, model.cameraSelecionada?.configCameras)
                ConfigCameras.isDGuardNovaApi(model.cameraSelecionada?.configCameras) ->
                    atualizarDGuardNovaApi(model.cameraSelecionada)
                else -> {
                    binding?.relativeImagem?.visibility = View.GONE
                    binding?.progressBar?.visibility = View.VISIBLE
                    loadImage(urlImage, cameraConfig)
                }
            }
        }
    }

    /**
     * An empty URL restarts from the first grid item instead of loading anything.
     */
    private fun loadImage(imageUrl: String, configCameras: ConfigCameras) {
        if (imageUrl.isEmpty()) {
            inicializaPrimeiraImagem()
            return
        }
        try {
            carregarImagensVideos(imageUrl)
            // CFTV and Benuvem are given the progress views by their own helpers, so only the
            // other systems get the fixed delay below.
            if (!ConfigCameras.isCftv(configCameras) && !ConfigCameras.isBenuvem(configCameras)) desabilitarLoading()
        } catch (e: Exception) {
            // On an exception the progress bar is hidden and the image area is left as it was.
            binding?.progressBar?.visibility = View.GONE
        }
    }

    private fun desabilitarLoading() {
        // Shows the image area and hides the progress bar after a fixed 2000 ms, whether or not
        // the image has arrived.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.relativeImagem?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.GONE
        }, 2000)
    }

    /**
     * Sets the camera name, then dispatches on sistemaVMS; systems not listed, CFTV included, do
     * nothing here.
     */
    private fun carregarImagensVideos(imageUrl: String) {
        binding?.let { binding ->
            binding.cameraViewModel?.let { model ->
                binding.nomeCameraTextView.text = model.cameraSelecionada?.nome
                model.cameraSelecionada?.configCameras?.let { configCameras ->
                    when (configCameras.sistemaVMS) {
                        SistemaVMS.DGUARD -> atualizaImagem(imageUrl, configCameras)
                        SistemaVMS.DIGIFORTSIGMA -> atualizarVideo(imageUrl, configCameras)
                        SistemaVMS.BENUVEM -> atualizarBenuvem(model.cameraSelecionada)
                        SistemaVMS.SIGMAIM -> atualizarSigmaIM(model.cameraSelecionada)
                        SistemaVMS.DGUARD_NOVA_API -> atualizarDGuardNovaApi(model.cameraSelecionada)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Shows only the WebView; login and senha must be non-null or the !! throws.
     */
    private fun atualizarVideo(url: String, configCameras: ConfigCameras?) {
        binding?.let { binding ->
            binding.cameraImagemPrincipal.visibility = View.GONE
            binding.cameraPrincipalRtsp.visibility = View.GONE
            binding.styledPlayer.visibility = View.GONE
            binding.cameraPrincipalWebView.visibility = View.VISIBLE
            configCameras?.let {
                CameraHelper.reproduzirVideo(
                    it.login!!,
                    it.senha!!,
                    url,
                    binding.cameraPrincipalWebView,
                    false
                )
            }
        }
    }

    /**
     * Shows only the image view and hands credentials and URL to CameraHelper.atualizaImagemJob;
     * login and senha must be non-null.
     */
    private fun atualizaImagem(url: String, configCameras: ConfigCameras?) {
        binding?.let { binding ->
            binding.cameraImagemPrincipal.visibility = View.VISIBLE
            binding.cameraPrincipalWebView.visibility = View.GONE
            binding.cameraPrincipalRtsp.visibility = View.GONE
            binding.styledPlayer.visibility = View.GONE
            configCameras?.let {
                CameraHelper.atualizaImagemJob(
                    url,
                    it.login!!,
                    it.senha!!,
                    binding.cameraImagemPrincipal
                )
            }
        }
    }

    private fun atualizarCftv(url: String, configCameras: ConfigCameras?) {
        binding?.let { binding ->
            binding.cameraImagemPrincipal.visibility = View.GONE
            binding.cameraPrincipalWebView.visibility = View.GONE
            binding.styledPlayer.visibility = View.GONE
            binding.cameraPrincipalRtsp.visibility = View.VISIBLE
            // The previous stream on this view is stopped before the new one starts, so two
            // streams never share it.
            CameraRtspHelper.stop(binding.cameraPrincipalRtsp)
            CameraRtspHelper.execute(
                binding.cameraPrincipalRtsp,
                binding.relativeImagem,
                binding.progressBar,
                CameraScond.getCamera(url, configCameras)
            )
        }
    }

    /**
     * One callback sends a URL through atualizarCftv with this camera's config, the other switches
     * the visible surface to the player.
     */
    private fun atualizarBenuvem(camera: Camera?) {
        binding?.let { binding ->
            val dto = CameraBenuvemDTO(
                this,
                binding.styledPlayer,
                camera,
                binding.relativeImagem,
                binding.progressBar,
                { atualizarCftv(it, camera?.configCameras) },
                { visibleExoplayer() })
            cameraBenuvemHelper = CameraBenuvemHelper(dto)
            cameraBenuvemHelper?.execute()
        }
    }

    private fun atualizarSigmaIM(camera: Camera?) {
        binding?.apply {
            // Visibility is switched before the helper starts so the player is on screen when
            // playback begins.
            visibleExoplayer()
            cameraSigmaIMHelper = CameraSigmaIMHelper(
                this@CameraActivity,
                styledPlayer,
                relativeImagem,
                progressBar
            )
            cameraSigmaIMHelper?.execute(camera) {
                // Uses the application context for the message; with no anchor view the callback
                // just returns.
                Alertas.snackAlerta(
                    CameraActivity.view ?: return@execute,
                    ScondApplication.appContext.getString(R.string.erro_camera)
                )
            }
        }
    }

    /**
     * Leaves the player as the only visible surface among the five.
     */
    private fun visibleExoplayer() {
        binding?.run {
            cameraImagemPrincipal.visibility = View.GONE
            cameraPrincipalWebView.visibility = View.GONE
            cameraPrincipalRtsp.visibility = View.GONE
            styledPlayer.visibility = View.VISIBLE
            dguardPlayerContainer.visibility = View.GONE
        }
    }

    /**
     * Leaves the D-Guard container as the only visible surface among the five.
     */
    private fun visibleDGuardNovaApi() {
        binding?.run {
            cameraImagemPrincipal.visibility = View.GONE
            cameraPrincipalWebView.visibility = View.GONE
            cameraPrincipalRtsp.visibility = View.GONE
            styledPlayer.visibility = View.GONE
            dguardPlayerContainer.visibility = View.VISIBLE
        }
    }

    private fun atualizarDGuardNovaApi(camera: Camera?) {
        val config = camera?.configCameras ?: return
        visibleDGuardNovaApi()
        val fragment = DGuardPlayerFragment.newInstance(config, camera)
        // The tag lets finalizaTrocaImagemAtual find and remove the fragment;
        // commitAllowingStateLoss does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.dguardPlayerContainer, fragment, DGUARD_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    internal fun fullScreenClick() {
        if (naoPossuiConexao()) return
        val urlImage = getUrlImage()
        val cameraSelecionada = binding?.cameraViewModel?.cameraSelecionada ?: return
        val configCameras = cameraSelecionada.configCameras ?: return

        // The D-Guard new API passes server, port, credentials and camera code instead of a URL.
        if (ConfigCameras.isDGuardNovaApi(configCameras)) {
            val intent = Intent(this, CameraImagemFullScreenActivity::class.java)
            intent.putExtra("CAMERA_NOME", cameraSelecionada.nome)
            intent.putExtra("CAMERA_SISTEMA_WMS", "DGUARD_NOVA_API")
            intent.putExtra("CAMERA_DGUARD_SERVIDOR", configCameras.servidor)
            intent.putExtra("CAMERA_DGUARD_PORTA", configCameras.porta)
            intent.putExtra("CAMERA_DGUARD_LOGIN", configCameras.login)
            intent.putExtra("CAMERA_DGUARD_SENHA", configCameras.senha)
            intent.putExtra("CAMERA_DGUARD_CAMERA_ID", cameraSelecionada.codigo)
            startActivity(intent)
            return
        }

        // When isFalse holds for the SigmaIM helper's camera, the screen is not opened if the URL,
        // login or password is empty.
        if (cameraSigmaIMHelper?.cameraSigmaIM.isFalse()
            && (StringUtils.isEmpty(urlImage)
                    || StringUtils.isEmpty(configCameras.login)
                    || StringUtils.isEmpty(configCameras.senha))
        ) {
            return
        }
        val intent = Intent(this@CameraActivity, CameraImagemFullScreenActivity::class.java)
        intent.putExtra("CAMERA_NOME", cameraSelecionada.nome)
        intent.putExtra("CAMERA_SISTEMA_WMS", configCameras.sistemaVMS?.name)
        // The URL and the value sent as CAMERA_SENHA come from getUrlSenhaFullScreen.
        val (url, senha) = getUrlSenhaFullScreen(urlImage, configCameras)
        intent.putExtra("CAMERA_USUARIO", configCameras.login)
        intent.putExtra("CAMERA_SENHA", senha)
        intent.putExtra("CAMERA_URL", url)
        // Benuvem cameras also pass their camera serialized to JSON with Gson.
        if (ConfigCameras.isBenuvem(cameraSelecionada.configCameras)) {
            intent.putExtra("CAMERA", Gson().toJson(Camera.getCameraBenuvem(cameraSelecionada)))
        }
        startActivity(intent)
    }

    private fun getUrlSenhaFullScreen(urlImage: String, configCameras: ConfigCameras?): Pair<String, String> {
        val cameraSigmaIM = cameraSigmaIMHelper?.cameraSigmaIM
        // For a SigmaIM config whose helper camera has a url and token that pass isTrue, the pair
        // is that url and its token; otherwise it is the given URL and the config's senha.
        return if (!(ConfigCameras.isSigmaIM(configCameras) && cameraSigmaIM?.url.isTrue() &&
                    cameraSigmaIM?.token.isTrue()).resultFalse()
        ) {
            cameraSigmaIM?.url!! to cameraSigmaIM?.token!!
        } else {
            urlImage to configCameras?.senha!!
        }
    }

    /**
     * Prefers the view model's main URL when it is not blank; otherwise, and when there is no view
     * model, uses the first camera's URL.
     */
    private fun getUrlImage(): String = binding?.cameraViewModel?.let {
        if (StringUtils.isNotBlank(it.urlImagemPrincipal)) {
            it.urlImagemPrincipal
        } else {
            urlPrimeiraCamera
        }
    } ?: urlPrimeiraCamera

    internal fun finalizaTrocaImagemAtual() {
        // Every playback path is torn down whichever one is active, so the next camera starts from
        // a blank viewer.
        CameraHelper.cancelTicker()
        cameraBenuvemHelper?.close()
        cameraSigmaIMHelper?.close()

        val dguardFragment = supportFragmentManager.findFragmentByTag(DGUARD_FRAGMENT_TAG)
        if (dguardFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(dguardFragment)
                .commitAllowingStateLoss()
        }
        // Hidden even when no fragment was found.
        binding?.dguardPlayerContainer?.visibility = View.GONE
    }

    private fun naoPossuiConexao(): Boolean {
        // The root decor view is passed to NetworkUtils.verificaConexaoMostraAlerta, whose result
        // is negated.
        val rootView = window.decorView.rootView
        return !NetworkUtils.verificaConexaoMostraAlerta(rootView)
    }

}
