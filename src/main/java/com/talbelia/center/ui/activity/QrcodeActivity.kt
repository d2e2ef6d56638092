/*
 * Scans QR codes with the camera and uses them to open a door for the selected account. The
 * scanner view reports each read to handleResult, which pauses the preview and passes the text to
 * valoresTextQrCode to split it into a schema and an identifier. If the schema matches the
 * selected account, prepararConfigPortas fetches the door configuration and abrir decides whether
 * the door may be opened. Each path ends in erroAbrirPorta or sucessAbrirPorta, whose snackbar
 * resumes the preview when it is dismissed. The fields textQrcode, schemaQrcode and
 * identificadorQrcode hold the last read between these steps.
 */
package com.talbelia.center.ui.activity

import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.Result
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityQrcodeBinding
import com.talbelia.center.enums.TipoAcionamento
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.Conta
import com.talbelia.center.model.Porta
import com.talbelia.center.network.acesso.AcessoManger
import com.talbelia.center.network.retrofit.ErrorStatus
import com.talbelia.center.qrcode.CameraUtils
import com.talbelia.center.qrcode.ZXingScannerView
import com.talbelia.center.rtsp.view.AbrirPortaView
import com.talbelia.center.ui.activity.acesso.AcessoActivity

import org.apache.commons.lang3.StringUtils

class QrcodeActivity : AcessoActivity(), ZXingScannerView.ResultHandler {

    private val binding by lazy { ActivityQrcodeBinding.inflate(layoutInflater) }
    /**
     * Separate from the inherited loading dialog: this one covers the time from a scan to the end
     * of an open attempt.
     */
    private val loadingAbrir: ProgressDialog by lazy { Alertas.carregando(this, getString(R.string.abrindo_porta)) }
    private val vibrator: Vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }
    private var textQrcode: String = ""
    private var schemaQrcode: String = ""
    private var identificadorQrcode: String = ""

    /**
     * True until the first onResume has run.
     */
    private var primeiroAcesso: Boolean = true

    override fun finishedGps() {
        // Camera start and caption layout happen here rather than in onCreate, so the scanner
        // stays idle until the parent class calls this hook.
        inicializaComponentes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()
        setupToolbar()
        binding.qrcodeZXingScannerView.setResultHandler(this)
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.qr_code)
        }
    }

    private fun inicializaComponentes() {
        startCamera()

        // Waits for the scanner view to be laid out before positioning the captions
        Handler(Looper.getMainLooper()).postDelayed({
            binding.flashImageView.setOnClickListener { enableFlash() }
            posicionaLegendas()
        }, 1000)
    }

    private fun posicionaLegendas() {
        configuraTextView()
        // Reposts itself on the root view once per frame until the scanner reports a non-zero top
        // height, then shows the panel. If getHeightTop stays 0, it keeps reposting.
        if (dadosQrCodeNaoCarregados()) binding.root.post { posicionaLegendas() } else finalizaComponentes()
    }

    private fun dadosQrCodeNaoCarregados(): Boolean {
        return binding.qrcodeZXingScannerView.getHeightTop() == 0
    }

    private fun enableFlash() {

        // Devices without a flash are ignored; finalizaComponentes also hides the button on them.
        if (!isFlashSupported()) {
            return
        }

        vibrar()

        // The flag is read before it is toggled, so the icon below shows the new state: off
        // becomes on with the flashlight_on image.
        val flashEnable = binding.qrcodeZXingScannerView.getFlash()

        binding.qrcodeZXingScannerView.setFlash(!flashEnable)
        val drawable = if (!flashEnable) R.drawable.flashlight_on else R.drawable.flashlight_off
        binding.flashImageView.setImageDrawable(resources.getDrawable(drawable))
    }

    private fun configuraTextView() {
        // Places the first caption directly below the scanner's top area, centred horizontally.
        val layoutTextView = ViewGroup.MarginLayoutParams(binding.acionamentoTextView.layoutParams).apply {
            topMargin = binding.qrcodeZXingScannerView.getHeightTop()
        }
        val positionTextView = RelativeLayout.LayoutParams(layoutTextView).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        binding.acionamentoTextView.layoutParams = positionTextView

        // Segunda legenda
        val layoutTextView2 = ViewGroup.MarginLayoutParams(binding.acionamento2TextView.layoutParams).apply {
            // The second caption sits 15 px lower, for example at 415 when getHeightTop returns
            // 400.
            topMargin = binding.qrcodeZXingScannerView.getHeightTop() + 15
        }
        val positionTextView2 = RelativeLayout.LayoutParams(layoutTextView2).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        binding.acionamento2TextView.layoutParams = positionTextView2
    }

    private fun finalizaComponentes() {
        binding.flashImageView.visibility = when (isFlashSupported()) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        binding.qrcodeRelativeLayout.visibility = View.VISIBLE
        // Dismisses the inherited loading dialog only after the captions have been placed.
        loading.dismiss()
    }

    private fun isFlashSupported() = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    override fun handleResult(result: Result?) {
        // Without a connection the read is dropped and the preview keeps running.
        if (naoPossuiConexao()) return

        loadingAbrir.show()
        // Pausing the preview stops further reads while this code is being handled; the snackbar
        // callbacks resume it.
        stopCameraPreview()

        result?.let {
            prepararAbrirPorta(it.text)
        }
    }

    private fun prepararAbrirPorta(text: String) {
        val passouValidacao = valoresTextQrCode(text)
        if (passouValidacao && validarTenantConta()) prepararConfigPortas()
    }

    private fun valoresTextQrCode(text: String): Boolean {
        return try {
            // Example: the text decodes to "abc;123". The last ';' is at index 3, so the schema is
            // "abc" and the identifier is "123", with sentido null.
            textQrcode = String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)

            var latIndex = textQrcode.lastIndexOf(";")

            // With three or more parts, the text after the last ';' is dropped and sentido becomes
            // 2. For example, "abc;123;x" is read as "abc;123".
            if (textQrcode.split(";").size > 2) {
                textQrcode = textQrcode.substring(0, latIndex)
                latIndex = textQrcode.lastIndexOf(";")
                sentido = 2
            } else {
                sentido = null
            }

            // If the text has no ';', latIndex is -1, so substring throws and the catch reports an
            // invalid code. Base64 errors also end in that catch.
            schemaQrcode = textQrcode.substring(0, latIndex)
            identificadorQrcode = textQrcode.substring(latIndex + 1, textQrcode.length)

            if (StringUtils.isBlank(schemaQrcode) || StringUtils.isBlank(identificadorQrcode)) {
                erroAbrirPorta(getString(R.string.qrcode_invalido))
                false
            } else true

        } catch (e: Exception) {
            erroAbrirPorta(getString(R.string.qrcode_invalido))
            false
        }
    }

    private fun validarTenantConta(): Boolean {
        // A code is accepted only for the account that is currently selected.
        return if (Conta.contaSelecionada?.schema == schemaQrcode) {
            true
        } else {
            erroAbrirPorta(this.getString(R.string.qrcode_sem_conta))
            false
        }
    }

    private fun prepararConfigPortas() {
        AcessoManger().configPortaPorIdentificadorQrcode(
            identificadorQrcode, null, null,
            { configPortas ->
                configPorta = configPortas
                abrir()
            }, { msg -> erroAbrirPorta(msg) }
        )
    }

    private fun abrir() {
        configPorta?.let { configPortas ->
            prepararPorta(configPortas)

            // Order matters: an already-open door is reported first, and the radius check runs
            // only when it is not open.
            when {
                isPortaAberta() -> {
                    atualizarStatusPorta()
                    erroAbrirPorta(this.getString(R.string.porta_aberta))
                }

                validaRaio() -> abrirPorta()
                else -> erroAbrirPorta(this.getString(R.string.fora_perimetro_porta))
            }

        } ?: erroAbrirPorta(this.getString(R.string.erro_abrir_porta))
    }

    private fun prepararPorta(configPortas: ConfigPorta) {
        // Swaps in the first door from the configuration but keeps the status held by the previous
        // porta.
        val statusEsperado = this.porta?.status
        this.porta = configPortas.portas[0]
        this.porta?.status = statusEsperado
    }

    private fun erroAbrirPorta(msg: String) {
        // An error vibrates for 1000 ms, while success uses the 200 ms default.
        vibrar(1000)
        loadingAbrir.dismiss()

        Alertas.snackAlertaReturn(binding.flashImageView, msg)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // The scanner resumes only when the message goes away, so the user can read it
                    // before the next scan.
                    resumeCamera()
                }
            })
    }

    private fun sucessAbrirPorta(msg: String) {
        // Also shows the success snackbar, which resumes scanning when it is dismissed.
        atualizarStatusPorta()
        vibrar()
        executarSom()
        loadingAbrir.dismiss()

        Alertas.snackSucessoReturn(binding.flashImageView, msg)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    resumeCamera()
                }
            })
    }

    private fun vibrar(milliseconds: Long = 200) {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }

    private fun executarSom() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // MediaPlayer.create returns null when the sound cannot be prepared, and in that case no
        // sound plays.
        val mediaPlayer = MediaPlayer.create(this, R.raw.abertura_porta) ?: return

        try {
            mediaPlayer.setAudioAttributes(audioAttributes)
            // The player releases itself when playback ends, or in the catch block if starting
            // fails.
            mediaPlayer.setOnCompletionListener { player -> player.release() }
            mediaPlayer.start()
        } catch (e: Exception) {
            mediaPlayer.release()
        }
    }

    private fun startCamera() {
        binding.qrcodeZXingScannerView.startCamera()
    }

    private fun stopCamera() {
        binding.qrcodeZXingScannerView.stopCamera()
    }

    private fun stopCameraPreview() {
        binding.qrcodeZXingScannerView.stopCameraPreview()
    }

    private fun resumeCamera() {
        binding.qrcodeZXingScannerView.resumeCameraPreview(this)
    }

    override fun tipoAcionamento() = TipoAcionamento.QRCODE

    override fun preExecuteAbrirPorta() {
        this.loadingAbrir.show()
    }

    override fun successAbrirPorta(porta: Porta) {
        sucessAbrirPorta(this.getString(R.string.porta_aberta_sucesso))
    }

    override fun successatualizarStatusPorta(status: String) {
        // Saves the status reported for the door on the current porta, which prepararPorta carries
        // over to the next scan.
        this.porta?.status = status
    }

    override fun failureAbrirPorta(error: ErrorStatus) {
        erroAbrirPorta(AbrirPortaView.mensagemErro(error))
    }

    override fun finishedAbrirPorta() {
        loadingAbrir.dismiss()
    }

    override fun onResume() {
        super.onResume()
        startCamera()

        // On the first resume the camera is started and stopped at once; on later resumes it stays
        // running.
        if(primeiroAcesso){
            stopCamera()
            primeiroAcesso = false
        }
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
        // Besides stopping the view, this releases any camera instance that CameraUtils returns.
        CameraUtils.getCameraInstance()?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCamera()
    }
}
