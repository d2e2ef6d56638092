/*
 * Shows one Correspondencia taken from the intent and lets the user act on it according to its
 * state. onCreate reads the locker password extra, sets the toolbar title, and then setInformacoes
 * picks one of four screens: a QR code for the locker password, an open-box button for an
 * undelivered item on a BoxAI device, a QR code of the withdrawal code for a unit the logged
 * person belongs to, or the detail view with delivery data or a withdrawal button. Two
 * CorrespondenciaManager requests then add the photo (getOne) and the camera receipt thumbnails
 * (getComprovante), which open full-screen or recording viewers. All steps read and write the
 * shared correspondencia property, and a successful withdrawal or box opening finishes the
 * activity once its success snackbar is dismissed.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.ActivityCorrespondenciaVisualizarBinding
import com.talbelia.center.databinding.PlayPreviewLayoutBinding
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.Utils
import com.talbelia.center.model.Camera
import com.talbelia.center.model.ComprovanteCorrespondencia
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.Dispositivo
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaCorrespondencia
import com.talbelia.center.network.correspondencia.CorrespondenciaManager
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.activity.CameraImagemFullScreenActivity
import com.talbelia.center.ui.view.FotoDialogPlus
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.util.Locale
import org.apache.commons.lang3.StringUtils

/**
 * The binding used throughout is inflated through the generated
 * ActivityCorrespondenciaVisualizarBinding::inflate passed to BaseBindingActivity.
 */
class CorrespondenciaVisualizarActivity :
    BaseBindingActivity<ActivityCorrespondenciaVisualizarBinding>(
            ActivityCorrespondenciaVisualizarBinding::inflate
        ) {

    /**
     * Lazy, so the intent extra is read on first use, which is inside onCreate and never at
     * construction. A missing extra gives an empty Correspondencia(), so the property is never
     * null, and every branch below then runs on its null fields. The same object is changed in
     * place by setUpData and retirarMercadoriaClick.
     */
    private val correspondencia by lazy {
        intent.getParcelableExtra<Correspondencia>("CORRESPONDENCIA")
            ?: Correspondencia()
    }
    /**
     * Empty means no locker password. setupToolbar tests it with isEmpty and setInformacoes with
     * isNotBlank, so a value of "  " gives the nova_correspondencia title but still falls through
     * to the other screens.
     */
    private var senhaLoginLocker: String = ""
    /**
     * Filled only in the last branch of setInformacoes, and only when Configuracoes.get() returns
     * a value; otherwise it stays false.
     */
    private var biccateca: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because setupToolbar and setInformacoes both read senhaLoginLocker. If
        // it ran later, they would always see "" and never show the locker screen.
        setSenhaLocker()
        setupToolbar()
        setInformacoes()

        // Runs after setInformacoes. The last branch there hides the photo button, and setUpData
        // can show it again once the photo arrives.
        getFoto()
        getSnapshot()
    }

    private fun setSenhaLocker() {
        // A missing extra leaves the field at "". The second read with orEmpty only satisfies the
        // non-null String type.
        if (intent.getStringExtra("SENHA_LOGIN_LOCKER") != null) {
            senhaLoginLocker = intent.getStringExtra("SENHA_LOGIN_LOCKER").orEmpty()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            // Locale.ROOT makes the uppercasing the same on every device locale. A null
            // identificacao gives a null title.
            if (StringUtils.isEmpty(senhaLoginLocker)) {
                actionBar.setTitle(correspondencia.identificacao?.uppercase(Locale.ROOT))
            } else {
                actionBar.setTitle(R.string.nova_correspondencia)
            }
        }
    }

    private fun setInformacoes() {
        loadInfos()
        // Case 1 needs both a non-blank locker password and permission "120_C". It shows the
        // password as a QR code, hides the detail layout and the code text, and starts the
        // animated description. Example: password "ABC", no permission: this case is skipped and
        // the next ones are checked.
        if (StringUtils.isNotBlank(senhaLoginLocker) && Permission.hasPermission("120_C")) {
            gerarQRCodeCodigoRetirada(senhaLoginLocker)
            binding.includeCorrespondenciaVisualizarQrcode.correspondenciaQrCodeLayout.visibility =
                View.VISIBLE
            binding.correspondenciaVisualizarLayout.visibility = View.GONE
            binding.includeCorrespondenciaVisualizarQrcode.correspondenciaCodigoRetiradaLabel.visibility =
                View.GONE
            binding.includeCorrespondenciaVisualizarQrcode.correspondenciaCodigoRetirada.visibility =
                View.GONE
            configuraTextoDescritivo()
        } else if ((!correspondencia.entregue) && (correspondencia.dispositivo?.let { Dispositivo.isBoxAI(it) } == true)) {
            binding.run {
                deliveryLayout.visibility = View.GONE
                openBoxActionButtonLayout.visibility = View.VISIBLE
                includeCorrespondenciaDadosRecebimento.entreIdentificacaoLinearLayout.visibility =
                    View.GONE
                includeCorrespondenciaDadosRecebimento.codRetiradaLinearLayout.visibility =
                    View.GONE
            }

            // The property is passed explicitly, so openBoxIA works on the same object the screen
            // shows.
            binding.openBoxActionButton.setOnClickListener {
                openBoxIA(correspondencia)
            }

        } else if (!(correspondencia.entregue) && (correspondencia.dispositivo != null) && isCorrespondenciaPertenceAUnidadeAdm()) {
            gerarQRCodeCodigoRetirada()
            binding.includeCorrespondenciaVisualizarQrcode.correspondenciaQrCodeLayout.visibility =
                View.VISIBLE
            binding.correspondenciaVisualizarLayout.visibility = View.GONE
        } else {
            // Case 4, which covers delivered items and everything else. The labels keep their
            // layout text when there is no configuration.
            val configuracoes = Configuracoes.get()
            if (configuracoes != null) {
                binding.includeCorrespondenciaDadosRecebimento.entregaBlocoLabel.text =
                    configuracoes.divisaoDescricao
                binding.includeCorrespondenciaDadosRecebimento.entregaUnidadeLabel.text =
                    configuracoes.unidadeDescricao
                biccateca = configuracoes.biccateca
            }

            binding.includeCorrespondenciaDadosRecebimento.entregaIdentificacao.setVisibility(View.GONE)
            binding.includeCorrespondenciaDadosRecebimento.entregaIdentificacaoLabel.setVisibility(
                View.GONE
            )
            // Exactly one of these two runs, so a delivered item never gets the withdrawal button.
            if (correspondencia.entregue) {
                setDadosDeEntrega()
            } else {
                configuraCorrespondenciaNaoEntregue()
            }
            configurarCodigoRetirada()
            // Hidden here, but setUpData can show it again later when getOne returns a non-empty
            // photo.
            binding.correspondenciaImageButtonVisualizar.visibility = View.GONE
        }
    }

    /**
     * Runs before any case is chosen, so every screen starts with these fields filled.
     */
    private fun loadInfos() {
        binding.entregaVisualizarIdentificacao.text = correspondencia.identificacao?.uppercase(Locale.ROOT)
        binding.includeCorrespondenciaDadosRecebimento.entregaRecebimento.text =
            correspondencia.dtRecebimentoAsString
        binding.includeCorrespondenciaDadosRecebimento.entregaBloco.text =
            correspondencia.unidade?.divisao?.nome
        binding.includeCorrespondenciaDadosRecebimento.entregaUnidade.text =
            correspondencia.unidade?.nome
        // Set to the "all" text first and replaced only when a destinatario exists, so an item
        // with no addressee reads as addressed to everyone.
        binding.includeCorrespondenciaDadosRecebimento.entregaDestinatario.text =
            getString(R.string.texto_todos)
        correspondencia.destinatario?.let {
            binding.includeCorrespondenciaDadosRecebimento.entregaDestinatario.text =
                it.nomeSobrenome()
        }
        binding.includeCorrespondenciaDadosRecebimento.observacaoCorrrespondencia.text = correspondencia.observacao

    }

    /**
     * True only when Pessoa.isUnidadeAssociada() holds, the item has a unidade, and the logged
     * person has at least one pessoaUnidade with the same idUnidade. With no logged person the
     * chain gives null, isNullOrEmpty is true, and the result is false. The !! inside the lambda
     * relies on the null check just above it.
     */
    private fun isCorrespondenciaPertenceAUnidadeAdm() = if (!Pessoa.isUnidadeAssociada()) {
        false
    } else {
        if (correspondencia.unidade != null) {
            Pessoa.pessoaLogada?.pessoaUnidades?.filter { it.unidade?.idUnidade == (correspondencia.unidade)!!.idUnidade }
                .isNullOrEmpty().not()
        } else {
            false
        }
    }

    private fun configuraTextoDescritivo() {
        binding.includeCorrespondenciaVisualizarQrcode.qrCodeCorrespondenciaTextView.addAnimateWithText(getString(R.string.qrcode_correspondencia))
    }

    /**
     * A null code does nothing, which leaves the QR image and code text as they were. The bitmap
     * comes from Utils.gerarQrCode with 300 and 300 as its size arguments, and the same code is
     * also written as text.
     */
    private fun gerarQRCodeCodigoRetirada(codigoRetirada: String? = correspondencia.codRetirada) {
        codigoRetirada?.let {
            val bitmap = Utils.gerarQrCode(it, 300, 300)
            binding.includeCorrespondenciaVisualizarQrcode.qrCodeCorrespondenciaImageView.setImageBitmap(
                bitmap
            )
            binding.includeCorrespondenciaVisualizarQrcode.correspondenciaCodigoRetirada.text =
                it
        }
    }

    /**
     * A non-null compartimento shows the withdrawal button, and a null one shows only the
     * explanatory text. The delivery data block is hidden in both cases.
     */
    private fun configuraCorrespondenciaNaoEntregue() {
        binding.entregaVisualizarInclude.linearLayout.visibility = View.GONE
        if (correspondencia.compartimento != null) {
            binding.retirarCorrespondenciaLinear.visibility = View.VISIBLE
            binding.retirarMercadoriaButton.setOnClickListener { retirarMercadoriaClick() }
        } else {
            binding.entregaVisualizarText.visibility = View.VISIBLE
        }
    }

    private fun setDadosDeEntrega() {
        binding.entregaVisualizarInclude.run {
            // The date is written only when dtRetirada exists. The other fields are set even when
            // null, and setText(null) shows empty text.
            correspondencia.dtRetirada?.let {
                entregaDataEntrega.text = correspondencia.dtRetiradaAsString
            }
            entregaLiberadoPor.text = correspondencia.modoRetirada
            entregaEntreguePara.text = correspondencia.pessoaRetirada?.nomeSobrenome()
            entregaDocumento.text = correspondencia.documentoRetirada
            entregaObsRetirada.text = correspondencia.obsRetirada
        }
    }

    private fun configurarCodigoRetirada() {
        binding.includeCorrespondenciaDadosRecebimento.run {
            // Correspondencia.mostrarCodigoRetirada decides this. When it is false the whole row
            // is hidden, not only the value.
            if (correspondencia.mostrarCodigoRetirada()) {
                codRetiradaLabel.text = correspondencia.codRetirada
            } else {
                codRetiradaLinearLayout.visibility = View.GONE
            }
        }
    }

    private fun retirarMercadoriaClick() {
        // Stops before any field changes when naoPossuiConexao reports no connection.
        if (naoPossuiConexao()) return
        val pessoaLogada = Pessoa.pessoaLogada
        val pessoaCorrespondencia =
            PessoaCorrespondencia(
                pessoaLogada?.idPessoa,
                pessoaLogada?.nomeDeApresentacao
            )
        // These three fields are written onto the shared object before the request, and atualizar
        // sends that same object. Both person fields are null when nobody is logged in.
        correspondencia.pessoaRetirada = pessoaCorrespondencia
        correspondencia.documentoRetirada = pessoaLogada?.getCpf()
        correspondencia.modoRetirada = "LOCKER"

        val dialog = Alertas.carregando(
            this, getString(R.string.retirando_correspondencia)
        )

        // The lambdas are passed in this order: show the dialog, close it through fecharLoading,
        // the success handler, and the error snackbar. When each one runs is up to
        // CorrespondenciaManager.
        CorrespondenciaManager().atualizar(
            correspondencia,
            { dialog.show() },
            { fecharLoading(this, dialog) },
            { msgSucesso() },
            { Alertas.snackErro(binding.retirarMercadoriaButton, it) }
        )
    }

    private fun msgSucesso() {
        // The button is hidden at once so it can't be pressed a second time while the snackbar is
        // showing.
        binding.retirarMercadoriaButton.visibility = View.GONE
        Alertas.snackSucessoReturn(
            binding.retirarMercadoriaButton,
            getString(R.string.correspondencia_retirada_sucesso),
        ).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            // finish runs on every dismiss event (timeout, swipe or replacement), so the activity
            // always closes after a success.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                finish()
            }
        })
    }

    //region Foto
    private fun getFoto() {
        // With no idCorrespondencia there is no request, and the photo button stays in whatever
        // state setInformacoes left it.
        correspondencia.idCorrespondencia?.let {
            CorrespondenciaManager().getOne(
                it,
                { loading.show() },
                { fecharLoading(this, loading) },
                { setUpData(it) },
            )
        }
    }

    //region Snapshot Camera
    private fun getSnapshot() {
        // Hidden first, so the section appears only when a receipt actually arrives.
        binding.snapshotLayout.visibility = View.GONE

        // A null or non-positive id counts as absent. Example: acionamentoId 5 with
        // entregaAutonomaId null makes no request.
        val correspondenciaPossuiAcionamentoCameraId =
            correspondencia.acionamentoId?.let { it > 0 } ?: false
        val correspondenciaPossuiEntregaAutonomaId =
            correspondencia.entregaAutonomaId?.let { it > 0 } ?: false

        if (correspondenciaPossuiAcionamentoCameraId && correspondenciaPossuiEntregaAutonomaId) {
            // idCorrespondencia falls back to 0 for the request. A null receipt leaves the section
            // hidden.
            CorrespondenciaManager().getComprovante(
                correspondencia.idCorrespondencia ?: 0,
                { loading.show() },
                { fecharLoading(this, loading) },
                { comprovante ->
                    if (comprovante != null) {
                        binding.snapshotLayout.visibility = View.VISIBLE
                        // Sets card visibility and weights before either card is filled. A camera
                        // that is absent from the receipt is never bound.
                        configureCameraThumbnails(comprovante)

                        if (comprovante.cameraInterna != null) {
                            binding.snapshotCameraPrimaryThumbnail.run {
                                val mCameraInterna = comprovante.cameraInterna!!
                                // DGuard new API cameras get their thumbnail from CameraHelper,
                                // and play opens the recording viewer flagged as internal. Other
                                // systems use a playback snapshot URL.
                                if (ConfigCameras.isDGuardNovaApi(mCameraInterna.configCameras)) {
                                    CameraHelper.imagemDGuardNovaApi(
                                        this@CorrespondenciaVisualizarActivity,
                                        mCameraInterna,
                                        videoThumbnail,
                                        { }
                                    )

                                    playButton.setOnClickListener {
                                        openDGuardNovaApiRecording(
                                            mCameraInterna,
                                            comprovante,
                                            true
                                        )
                                    }
                                } else {
                                    val snapshotCameraUrl =
                                        ConfigCameras.getURLSnapshotPlayback(mCameraInterna, comprovante)

                                    // A blank URL swaps the card to the "not available" text and
                                    // removes its play listener. Here `this` is the primary
                                    // thumbnail binding.
                                    if (snapshotCameraUrl.isBlank()) {
                                        bindUnavailablePreview(this, true)
                                    } else {
                                        setThumbnailImageView(snapshotCameraUrl, videoThumbnail)

                                        playButton.setOnClickListener {
                                            openSnapshotCameraFullScreen(
                                                mCameraInterna,
                                                comprovante
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The same flow for the external camera, with false passed as the internal
                        // flag so the recording viewer and the unavailable text use their external
                        // variants.
                        if (comprovante.cameraExterna != null) {
                            binding.snapshotCameraSecondaryThumbnail.run {
                                val mCameraExterna = comprovante.cameraExterna!!
                                if (ConfigCameras.isDGuardNovaApi(mCameraExterna.configCameras)) {
                                    CameraHelper.imagemDGuardNovaApi(
                                        this@CorrespondenciaVisualizarActivity,
                                        mCameraExterna,
                                        videoThumbnail,
                                        { }
                                    )

                                    playButton.setOnClickListener {
                                        openDGuardNovaApiRecording(
                                            mCameraExterna,
                                            comprovante,
                                            false
                                        )
                                    }
                                } else {
                                    val snapshotCameraUrl =
                                        ConfigCameras.getURLSnapshotPlayback(mCameraExterna, comprovante)

                                    if (snapshotCameraUrl.isBlank()) {
                                        bindUnavailablePreview(this, false)
                                    } else {
                                        setThumbnailImageView(snapshotCameraUrl, videoThumbnail)

                                        playButton.setOnClickListener {
                                            openSnapshotCameraFullScreen(
                                                mCameraExterna,
                                                comprovante
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                { errorMsg -> Alertas.snackErro(binding.snapshotLayout, errorMsg) },
            )
        }
    }

    /**
     * Copies the photo only when the fetched one is non-null and non-empty, so an empty result
     * keeps the current foto and the button stays hidden.
     */
    private fun setUpData(correspondenciaEntity: Correspondencia) {
        correspondenciaEntity.foto?.let {
            if (it.isNotEmpty()) {
                correspondencia.foto = correspondenciaEntity.foto
                binding.correspondenciaImageButtonVisualizar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The photo is stored as base64. If ImageHelper.base64ToBitmap returns null, return@let leaves
     * without building the dialog. Download is handled by CorrespondenciaUtils on the same object.
     */
    fun correspondenciaHandlerImageButton(v: View) {
        correspondencia.foto?.let {
            FotoDialogPlus(
                context,
                ImageHelper.base64ToBitmap(it) ?: return@let,
                esconderAlterarButton = true,
                showDownloadButton = true,
                downloadListener = {
                    CorrespondenciaUtils(correspondencia).downloadHandler(context)
                }
            )
        }
    }

    /**
     * The weights are changed on the existing LinearLayout params, and assigning them back lets
     * the cards be laid out again. A hidden card gets weight 0, and a shown one 0.5 whether or not
     * the other card is visible.
     */
    private fun updateThumbnailLayout(cameraInternaEnabled: Boolean, cameraExternaEnabled: Boolean) {
        val primaryCameraCard = binding.snapshotCameraPrimaryThumbnail.playPreviewLayout
        val secondaryCameraCard = binding.snapshotCameraSecondaryThumbnail.playPreviewLayout
        val primaryCameraLayoutParams = primaryCameraCard.layoutParams as LinearLayout.LayoutParams
        val secondaryCameraLayoutParams = secondaryCameraCard.layoutParams as LinearLayout.LayoutParams

        when {
            cameraInternaEnabled && cameraExternaEnabled -> {
                primaryCameraCard.visibility = View.VISIBLE
                secondaryCameraCard.visibility = View.VISIBLE
                primaryCameraLayoutParams.weight = 0.5f
                secondaryCameraLayoutParams.weight = 0.5f
            }
            cameraInternaEnabled && cameraExternaEnabled.not() -> {
                primaryCameraCard.visibility = View.VISIBLE
                secondaryCameraCard.visibility = View.GONE
                primaryCameraLayoutParams.weight = 0.5f
                secondaryCameraLayoutParams.weight = 0f
            }
            cameraInternaEnabled.not() && cameraExternaEnabled -> {
                primaryCameraCard.visibility = View.GONE
                secondaryCameraCard.visibility = View.VISIBLE
                primaryCameraLayoutParams.weight = 0f
                secondaryCameraLayoutParams.weight = 0.5f
            }
            else -> {
                primaryCameraCard.visibility = View.GONE
                secondaryCameraCard.visibility = View.GONE
                primaryCameraLayoutParams.weight = 0f
                secondaryCameraLayoutParams.weight = 0f
            }
        }

        primaryCameraCard.layoutParams = primaryCameraLayoutParams
        secondaryCameraCard.layoutParams = secondaryCameraLayoutParams
    }

    /**
     * Maps which cameras the receipt has onto updateThumbnailLayout. Example: only cameraExterna
     * present gives (false, true), so only the secondary card is visible.
     */
    private fun configureCameraThumbnails(mail: ComprovanteCorrespondencia) {
        val cameraInternaEnabled = mail.cameraInterna != null
        val cameraExternaEnabled = mail.cameraExterna != null

        when {
            cameraInternaEnabled && cameraExternaEnabled -> updateThumbnailLayout(true, true)
            cameraInternaEnabled && cameraExternaEnabled.not() -> updateThumbnailLayout(true, false)
            cameraInternaEnabled.not() && cameraExternaEnabled -> updateThumbnailLayout(false, true)
            else -> updateThumbnailLayout(false, false)
        }
    }

    /**
     * The parameter shadows the activity binding, so everything here acts on the one card passed
     * in. Clearing the listener stops play from opening a viewer when no preview exists.
     */
    private fun bindUnavailablePreview(binding: PlayPreviewLayoutBinding, isCameraInterna: Boolean) {
        binding.run {
            videoThumbnail.visibility = View.GONE
            playButton.visibility = View.GONE
            playButton.setOnClickListener(null)
            unavailablePreviewText.visibility = View.VISIBLE
            unavailablePreviewText.setText(
                if (isCameraInterna) {
                    R.string.pre_visualizacao_camera_interna_nao_disponivel
                } else {
                    R.string.pre_visualizacao_camera_externa_nao_disponivel
                }
            )
        }
    }

    private fun setThumbnailImageView(path: String, imageView: ImageView) {
        // Callers already skip blank URLs, and this check also guards direct calls with "".
        if (path.isEmpty()) return

        // Load image
        Picasso.get().load(path)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .into(imageView, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception) {
                    Log.d("CorrespondeciaVisualizarActivity", "OnError")
                }
            })
    }

    /**
     * Passes the camera name, credentials, playback URL and VMS name as extras for
     * CameraImagemFullScreenActivity. Null configCameras fields give null extras.
     */
    private fun openSnapshotCameraFullScreen(camera: Camera, mailTicket: ComprovanteCorrespondencia) {
        val intent = Intent(this, CameraImagemFullScreenActivity::class.java)
        with(intent) {
            with(camera) {
                putExtra("CAMERA_NOME", nome)
                putExtra("CAMERA_USUARIO", configCameras?.login)
                putExtra("CAMERA_SENHA", configCameras?.senha)
                // Inside with(camera), `this` is the camera, so the playback URL is built from the
                // camera and the receipt.
                val urlPlayback = ConfigCameras.getUrlPlayback(this, mailTicket)
                putExtra("CAMERA_URL", urlPlayback)
                putExtra("CAMERA_SISTEMA_WMS", configCameras?.sistemaVMS?.name)

                // Only Benuvem cameras also get the whole camera from Camera.getCameraBenuvem,
                // serialised to JSON with Gson under "CAMERA".
                if (ConfigCameras.isBenuvem(camera.configCameras)) {
                    val cameraModifiedAsJSON = Gson().toJson(Camera.getCameraBenuvem(camera))
                    putExtra("CAMERA", cameraModifiedAsJSON)
                }
            }
        }

        startActivity(intent)
    }

    private fun openDGuardNovaApiRecording(
        camera: Camera,
        mailTicket: ComprovanteCorrespondencia,
        isCameraInterna: Boolean
    ) {
        // Without configCameras no viewer is opened, because every server and credential extra
        // comes from it.
        val configCameras = camera.configCameras ?: return
        // The internal camera uses the receipt date of the item, or the acionamento date when the
        // item has none. The external camera always uses the acionamento date.
        val baseDate = if(isCameraInterna) {
            correspondencia.dtRecebimentoAsString ?: mailTicket.dtAcionamentoAsString
        } else {
            mailTicket.dtAcionamentoAsString
        }

        val intent = Intent(this, CorrespondenciaDGuardNovaApiRecordingActivity::class.java)
        with(intent) {
            putExtra("CAMERA_NOME", camera.nome)
            putExtra("CAMERA_DGUARD_SERVIDOR", configCameras.servidor)
            putExtra("CAMERA_DGUARD_PORTA", configCameras.porta)
            putExtra("CAMERA_DGUARD_LOGIN", configCameras.login)
            putExtra("CAMERA_DGUARD_SENHA", configCameras.senha)
            putExtra("CAMERA_DGUARD_CAMERA_ID", camera.codigo)
            putExtra("CAMERA_DGUARD_AUTH_TOKEN", configCameras.dguardNovaApiToken)
            putExtra("DT_BASE", baseDate)
            putExtra("IS_CAMERA_INTERNA", isCameraInterna)
        }

        startActivity(intent)
    }
    //endregion

    private fun openBoxIA(correspondencia: Correspondencia) {
        correspondencia.idCorrespondencia?.let { id ->
            val loading = Alertas.carregando(context, getString(R.string.retirando_correspondencia))
            CorrespondenciaManager().openBoxAI(
                id,
                { loading.show() },
                { fecharLoading(this, loading) },
                { msgSucesso() },
                { errorMsg ->
                    Alertas.snackErro(binding.retirarMercadoriaButton, errorMsg)
                }
            )
        }
    }

    //endregion

    companion object {
        /**
         * Every loading dialog here is closed through this helper, which hands the activity and
         * dialog to DialogSafety.safeDismiss.
         */
        internal fun fecharLoading(activity: Activity, dialog: Dialog) {
            DialogSafety.safeDismiss(activity, dialog)
        }
    }
}
