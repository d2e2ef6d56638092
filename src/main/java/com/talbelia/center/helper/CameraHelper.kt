/*
 * Shows camera images and streams in Android views by three routes: a once-a-second polling loop
 * that fetches frames with URLConnection on the IO dispatcher and decodes them, one-shot Picasso
 * loads over OkHttp clients that add a Basic or Bearer Authorization header, and WebView playback
 * of JPEG streams. The polling loops share object-level state: basicAuth and cookiePrincipal go on
 * every frame request, erroCamera and isSuccess hold the last outcome, and success and error
 * belong to the latest job. Credentials must be set by a credentialed call before the URL-only
 * overload is used, and cancelTicker stops all loops and clears the session.
 */
package com.talbelia.center.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView

import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.enums.TipoRede
import com.talbelia.center.extension.msgAlerta
import com.talbelia.center.interfaces.ResponseRetrofit
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Camera
import com.talbelia.center.model.CameraBenuvem
import com.talbelia.center.model.CameraSigmaIM
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.model.UserLogin
import com.talbelia.center.network.camera.CameraManager
import com.talbelia.center.network.dguardnovaapi.DGuardNovaApiManager
import com.talbelia.center.ui.activity.inicio.MainActivityK
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import java.net.URL
import java.net.URLConnection
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.apache.commons.lang3.StringUtils

object CameraHelper {
    /**
     * Used in seconds for the OkHttp connect, read and call timeouts. Multiplied by 1000, it gives
     * the 18000 ms URLConnection connect and read timeouts.
     */
    const val CAMERA_TIMEOUT_SECONDS = 18L
    /**
     * Coroutine of the current atualizaImagemJob loop. The next atualizaImagemJob call cancels and
     * replaces it, and cancelTicker cancels it and sets it to null.
     */
    var job: Job? = null
    /**
     * Ticker of the newest atualizaImagem loop. Older tickers are moved to tickerChannels rather
     * than cancelled, so only cancelTicker stops them.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * True after a frame failed, until the next frame succeeds. In the job loop it also keeps
     * error from firing more than once per streak of failures.
     */
    internal var erroCamera = false
    /**
     * True once the job loop has reported success, until its next failure, so success fires once
     * per recovery.
     */
    internal var isSuccess = false
    /**
     * Authorization value for URLConnection frame requests. The credentialed overloads set it, and
     * the URL-only atualizaImagem reuses it.
     */
    private var basicAuth: String? = null
    /**
     * Callbacks of the most recent atualizaImagemJob. A new call overwrites them for any loop that
     * is still running.
     */
    private var success: () -> Unit = {}
    private var error: () -> Unit = {}
    /**
     * Scope for the frame downloads. The work switches to Dispatchers.IO and is not a child of
     * job, so the loop awaits it rather than owning it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Every ticker replaced by atualizaImagem is kept here so cancelTicker can cancel it.
     * cancelTicker cancels them but does not empty the list.
     */
    private var tickerChannels: MutableList<ReceiveChannel<Unit>?> = mutableListOf()
    /**
     * Session cookie shared by all frame requests. It is filled from Set-Cookie responses and
     * reset to empty by cancelTicker.
     */
    var cookiePrincipal = ""
    var cookieMiniaturas = ""

    /**
     * Sets the shared basicAuth before starting the loop, so this call and later URL-only calls
     * send the same credentials.
     */
    fun atualizaImagem(url: String, login: String, senha: String, image: ImageView) {
        erroCamera = false
        basicAuth = getBasicAuth(login, senha)
        atualizaImagem(image, url)
    }


    /**
     * Stores the callbacks and resets both state flags before starting. The new loop therefore
     * reports its first frame through success even if a previous loop had already succeeded.
     */
    fun atualizaImagemJob(url: String, login: String, senha: String, image: ImageView, success: () -> Unit = {}, error: () -> Unit = {}) {
        this.success = success
        this.error = error
        erroCamera = false
        isSuccess = false
        basicAuth = getBasicAuth(login, senha)
        atualizaImagemJob(image, url)
    }

    /**
     * Starts a loop with whatever basicAuth a previous credentialed call left, or with none if
     * credentials were never set.
     */
    fun atualizaImagem(url: String, image: ImageView) = atualizaImagem(image, url)

    private fun atualizaImagem(image: ImageView, urlImage: String) {
        // Clears the view so a frame from the previous camera is not shown while the first request
        // runs.
        image.setImageBitmap(null)
        // The previous loop is not stopped here. Its ticker is parked in tickerChannels and keeps
        // driving that loop until cancelTicker runs.
        tickerChannel?.let { tickerChannels.add(it) }
        // Ticks every 1000 ms with no initial delay, so the first frame is requested as soon as
        // the coroutine starts.
        tickerChannel = ticker(1000, 0)
        GlobalScope.launch(Dispatchers.Main) {
            atualizaImagemCoroutine(urlImage, image)
        }
    }

    internal fun atualizaImagemJob(image: ImageView, urlImage: String) {
        // Cancelling first means only one job loop updates a view and calls the shared callbacks
        // at a time.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            atualizaImagemJobCoroutine(urlImage, image)
        }
    }

    /**
     * Downloads over plain HTTP on the IO dispatcher. A failure yields null instead of an
     * exception.
     */
    internal fun getOriginalBitmapAsyncHttp(url: String, image: ImageView): Deferred<Bitmap?> {
        return coroutineScope.async(Dispatchers.IO) {
            getOriginalBitmapAsyncHttpCoroutine(url, image)
        }
    }

    /**
     * Same as the HTTP variant, but adds the certificate host check of
     * getOriginalBitmapAsyncHttpsCoroutine.
     */
    internal fun getOriginalBitmapAsyncHttps(url: String, image: ImageView): Deferred<Bitmap?> {
        return coroutineScope.async(Dispatchers.IO) {
            getOriginalBitmapAsyncHttpsCoroutine(url, image)
        }
    }

    internal fun getUrlConnection(url: String): URLConnection {
        // Both the escaped '&amp;' and a bare '&amp' become '&'. The first replace must run first,
        // or '&amp;' would turn into '&;'. For example, 'a&amp;b=1&amp' becomes 'a&b=1&'.
        val myFileUrl = URL(url.replace("&amp;", "&").replace("&amp", "&"))
        val connection = myFileUrl.openConnection()
        // Basic auth is sent on every connection, whether or not a session cookie is stored,
        // so each camera can authenticate on its own.
        basicAuth?.let { connection.setRequestProperty("Authorization", it) }
        return connection
    }

    /**
     * Reading a header field opens the connection. Timeouts, Authorization and Cookie must
     * therefore all be set before this call, and no request property can be added after it.
     */
    internal fun setCookieSessionId(urlConnection: URLConnection) {
        // A blank cookie is not sent, so the first request of a session goes out with only Basic
        // auth.
        if (StringUtils.isNotBlank(cookiePrincipal))
            urlConnection.setRequestProperty("Cookie", cookiePrincipal)
        // A new Set-Cookie replaces the stored session.
        if (urlConnection.getHeaderField("Set-Cookie") != null) {
            cookiePrincipal = urlConnection.getHeaderField("Set-Cookie")
        }
    }

    /**
     * Stops the job loop, the current ticker and every parked ticker; each ticker loop ends when
     * its channel is cancelled. Clearing cookiePrincipal makes the next request start a new
     * session.
     */
    fun cancelTicker() {
        job?.cancel()
        job = null
        tickerChannel?.cancel()
        for (channel in tickerChannels) {
            if (channel != null) {
                channel.cancel()
            }
        }
        cookiePrincipal = ""
    }


    /**
     * Returns an empty string when the camera or its configuration is null. Otherwise it builds a
     * URL that still carries '&amp' sequences.
     */
    fun getImageUrl(camera: Camera?): String {
        return if (camera?.configCameras != null) {
            getUrlString(camera.configCameras!!, camera)
        } else ""
    }

    private fun getUrlString(configCameras: ConfigCameras, camera: Camera?): String {
        val servidor = configCameras.servidor
        val porta = configCameras.porta
        // Both camera and codigo are asserted non-null, so a null codigo throws here.
        val codigo = camera!!.codigo
        return String.format("%s:%s/%s&amp", servidor, porta.toString(), getValorPadrao(configCameras, codigo!!))
    }

    /**
     * The Sigma branch uses a plain '&' and a fixed Mobile profile. The other branch encodes '&'
     * as '&amp;' and picks the JPEG quality from the network type.
     */
    private fun getValorPadrao(config: ConfigCameras, cameraId: String) =
        when {
            ConfigCameras.isSistemaWmsSigma(config) -> "Interface/Cameras/GetSnapshot?Camera=$cameraId&Profile=Mobile"
            else -> "camera.cgi?resolucao=640x480&amp;qualidade=${getQualidade()}&amp;formato=jpg&amp;camera=$cameraId"
        }

    /**
     * Higher quality on faster links, from 90 on Wi-Fi down to 40 on 2G. Any other network type
     * gets 80.
     */
    private fun getQualidade() = when (NetworkUtils.networkType()) {
        TipoRede.WIFI -> 90
        TipoRede.QUATRO_G -> 70
        TipoRede.TRES_G -> 50
        TipoRede.DOIS_G -> 40
        else -> 80
    }

    fun carregarImage(
        context: Context,
        configCameras: ConfigCameras?,
        imageUrl: String,
        imageView: ImageView,
        retornoServidor: RetornoServidor<String>
    ) {
        // setUserSenha returns the password first, which this destructuring matches. A null config
        // gives two empty strings.
        val (senha, usuario) = configCameras.setUserSenha()

        // The load is skipped and error reported only when both values are empty. A single empty
        // value still goes to the camera.
        if (usuario.isEmpty() && senha.isEmpty()) {
            retornoServidor.error("")
            return
        }

        // Success and failure are both reported with an empty message.
        fazerDownloadImagem(usuario, senha, context, imageUrl, imageView, success = {
            retornoServidor.sucesso("")
        }, error = {
            retornoServidor.error("")
        })
    }

    /**
     * Passes the caller's lambdas straight to fazerDownloadImagem. The defaults do nothing on
     * either outcome.
     */
    fun carregarImage(
        context: Context,
        imageUrl: String,
        usuario: String,
        senha: String,
        imageView: ImageView,
        success: () -> Unit = {},
        error:() -> Unit = {}
    ) {
        fazerDownloadImagem(usuario, senha, context, imageUrl, imageView, success = {
            success.invoke()
        }, error = {
            error.invoke()
        })
    }

    /**
     * Método para download e renderização de imagem após obter as credenciais de usuário e senha.
     */
    fun carregarImage(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        retornoServidor: RetornoServidor<String>
    ) {
        // The credentials travel inside the URL as '&login=' and '&senha=' parameters.
        val login = getCredenciais(imageUrl, "login")
        val senha = getCredenciais(imageUrl, "senha")

        val client = getClient(login, senha)

        val picasso = Picasso.Builder(context)
            .downloader(client)
            .build()

        picasso.load(imageUrl.split("&login")[0])
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .into(imageView, PicassoShutdown.afterLoad(picasso, carregarImageCallback(retornoServidor)))
    }

    /**
     * Método para obter credenciais (usuário e senha) pela string do link.
     */
    private fun getCredenciais(url: String, campo: String): String {
        // Takes the first '&'-separated segment whose text contains the field name. Any segment
        // containing the name matches, not only one starting with it.
        val credenciais = url.split("&").filter { it.contains(campo) }

        // Strips 'campo=', so 'senha=123' gives '123'. If no segment matched, indexing the empty
        // list throws IndexOutOfBoundsException.
        return credenciais[0].replace("$campo=", "")
    }

    fun fazerDownloadImagem(
        user: String,
        senha: String,
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        success: () -> Unit = {},
        error: () -> Unit = {}
    ) {
        // The "&amp" sequences produced by getUrlString are turned back into "&" here before the
        // request is made.
        val imgUrl = imageUrl.replace("&amp;", "&").replace("&amp", "&")
        // Each call builds a new OkHttp client and Picasso instance with its own Basic header.
        val client = getClient(user, senha)

        // The listener only logs failures. The caller learns of them through the Callback passed
        // to into.
        val picasso = Picasso.Builder(context)
            .listener { _, uri, exception ->
                Log.e("Picasso", "Erro ao carregar ${uri?.toString()}: ${exception?.message}")
            }
            .downloader(client)
            .build()

        // fit() scales the image to the view's measured size, so Picasso waits until the view has
        // been laid out before loading.
        picasso.load(imgUrl)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .fit()
            .into(imageView, PicassoShutdown.afterLoad(picasso, fazerDownloadImagemCallback(success, error)))
    }

    /**
     * Swaps the snapshot endpoint for the JPEG stream endpoint and sizes the stream to the screen.
     * Setting fullScreen to false uses a reduced height.
     */
    fun reproduzirVideo(user: String,senha: String,url: String, webView: WebView, fullScreen: Boolean = true){
        getWebView(webView,url.replace("GetSnapshot","GetJPEGStream"),fullScreen, getBasicAuth(user, senha))

    }

    fun reproduzirVideoLigacao(url: String, webView: WebView) {
        val trechos = url.split("&AuthUser".toRegex())
        getWebView(
            webView, trechos[0] + "&Profile=Mobile", false,
            getBasicAuth(
                trechos[1].split("&AuthPass".toRegex())[0].replace("=", ""),
                url.split("&AuthPass".toRegex())[1].replace("=", "")
            )
        )
    }


    private fun getWebView(
        webView: WebView,
        novaUrl: String,
        fullScreen: Boolean,
        authorization: String
    ){
        // The Authorization value goes only on the request made by this loadUrl call, as an extra
        // header.
        val headerMap = HashMap<String, String>().apply {
            put("authorization",authorization)
        }

        webView.loadUrl(novaUrl + getResolucao(fullScreen), headerMap)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.setBackgroundColor(Color.BLACK)
    }

    /**
     * Sizes are in dp from the app configuration. For a 411 x 800 dp screen, fullScreen gives
     * '&Width=411&Height=800'; otherwise it gives '&Width=411&Height=296', the integer part of 800
     * / 2.7 = 296.29.
     */
    private fun getResolucao(fullScreen: Boolean) : String{
        val config = ScondApplication.appContext.resources.configuration

        return if (fullScreen) {
            "&Width=" + config.screenWidthDp + "&Height=" + config.screenHeightDp
        } else {
            "&Width=" + config.screenWidthDp + "&Height=" + Integer.parseInt((config.screenHeightDp / 2.7).toString().split(".")[0])
        }
    }

    /**
     * Método para definir usuário e senha com base na configuração de câmera.
     */
    private fun ConfigCameras?.setUserSenha(): Pair<String, String> {
        // A null receiver, login or senha becomes an empty string. The pair puts the password
        // first, and callers must destructure it in that order.
        var usuario = ""; var senha = ""

        this?.let { data ->
            usuario = data.login ?: ""
            senha = data.senha ?: ""
        }

        return Pair(senha, usuario)
    }

    /**
     * Método para obter o cliente OkHttp com autenticação.
     */
    private fun getClient(usuario: String, senha: String): OkHttp3Downloader {
        val basicAuth = Credentials.basic(usuario, senha)

        // The interceptor adds Authorization to every request without waiting for a challenge. All
        // three timeouts are 18 seconds, and the call timeout bounds the whole exchange.
        val client = OkHttpClient.Builder()
            .addInterceptor(basicInterceptor(basicAuth))
            .connectTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

        return OkHttp3Downloader(client)
    }

    private fun valueHeader(usuario: String, senha: String): Array<String> {
        return arrayOf("Authorization", getBasicAuth(usuario, senha))
    }

    /**
     * Example: usuario 'ana' and senha '123' give 'Basic YW5hOjEyMw==', the Base64 of 'ana:123'.
     */
    private fun getBasicAuth(usuario: String, senha: String): String {
        val inputStringBytes = "$usuario:$senha".toByteArray()
        // NO_WRAP keeps the encoded value on a single header line.
        val base64 = Base64.encodeToString(inputStringBytes, Base64.NO_WRAP)
        return "Basic $base64"
    }

    /**
     * Reads the CN from the subject name, so 'CN=cam.local,O=Home' gives 'cam.local'. A subject
     * without a CN gives an empty string.
     */
    private fun getCNFromCertificate(cert: X509Certificate): String {
        val subject = cert.subjectX500Principal.name
        val cn = subject.split(",").find { it.trim().startsWith("CN=") }
        return cn?.substringAfter("CN=")?.trim() ?: ""
    }

    @Throws(CertificateParsingException::class)
    private fun getSANsFromCertificate(cert: X509Certificate): List<String> {
        // A certificate without the extension yields an empty list, leaving only the CN to match.
        val sanList = cert.subjectAlternativeNames ?: return emptyList()
        return sanList.mapNotNull { san ->
            // cada entrada é um par (Int, Any)
            // O Int indica o tipo do nome: 2 = dNSName, 7 = IP, etc.
            // O Any pode ser String ou ByteArray
            val type = san[0]
            val value = san[1]
            // Only DNS names are kept, so an IP-address host passes only if it equals the CN.
            if (type == 2) {
                value as? String
            } else {
                null
            }
        }
    }

    /**
     * Fetches a token with the configured login and senha, then the camera data. A failure in
     * either step reaches listener as CameraBenuvem(success = false).
     */
    fun cameraBenuvem(camera: Camera?, listener: (CameraBenuvem) -> Unit) = tokenBenuvem(camera, listenerCamera = {
        listener.invoke(it)
    })

    private fun tokenBenuvem(camera: Camera?, isSnapshot: Boolean = false, listenerCamera: (CameraBenuvem) -> Unit){
         // A null camera or configuration does nothing and never calls the listener. A null login
         // or senha throws.
         camera?.configCameras?.let { configCameras ->
             CameraManager().tokenBenuvem(UserLogin(configCameras.login!!, configCameras.senha!!), success = {
                 cameraBenuvem(camera, it.token, isSnapshot, listenerCamera)
             }, failure = {
                 listenerCamera.invoke(CameraBenuvem(success = false))
             })
         }
    }

    /**
     * On failure, shows the camera error alert on MainActivityK.view when there is one, and never
     * calls listenerToken.
     */
    fun tokenBenuvem(
        configCameras: ConfigCameras?,
        listenerToken: (String) -> Unit = {}
    ) {
        configCameras?.let {
            CameraManager().tokenBenuvem(UserLogin(it.login!!, it.senha!!), success = {
                listenerToken.invoke(it.token)
            }, failure = {
                MainActivityK.view?.apply { msgAlerta(R.string.erro_camera) }
            })
        }
    }

    /**
     * camera is asserted non-null. Both outcomes go through the same listener, with failures sent
     * as CameraBenuvem(success = false).
     */
    fun cameraBenuvem(camera: Camera?,token: String, isSnapshot: Boolean = false,listener: (CameraBenuvem) -> Unit){
        CameraManager().cameraBenuvem(camera!!,token, isSnapshot, success = {
            listener(it)
        }, failure = {
            listener.invoke(CameraBenuvem(success = false))
        })
    }

    /**
     * A null token is sent as 'Bearer ' with nothing after it. Caching is off in memory and on the
     * network, so every call fetches a new frame.
     */
    fun imageViewSigmaCloud(context: Context, url: String, token: String?, imageView: ImageView, onError: () -> Unit, onSucess: () -> Unit = {}) {
        val okHttpClient = getOkHttpClient(token ?: "")
        val picasso = Picasso.Builder(context)
            .downloader(OkHttp3Downloader(okHttpClient))
            .build()

        picasso.load(url)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .fit()
            .into(imageView, PicassoShutdown.afterLoad(picasso, imageViewSigmaCloudCallback(onSucess, onError)))

    }

    /**
     * Same timeouts as getClient, but carries a Bearer token instead of Basic credentials.
     */
    private fun getOkHttpClient(token: String): OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        readTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        callTimeout(CameraHelper.CAMERA_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        val interceptor = tokenInterceptor(token)
        addInterceptor(interceptor)
    }.build()

    /**
     * Returns the DGuardNovaApiManager it authenticates with, so the caller holds that instance.
     * The image load starts only after authentication succeeds.
     */
    fun imagemDGuardNovaApi(
        context: Context,
        camera: Camera?,
        imageView: ImageView,
        onError: () -> Unit,
        onSuccess: () -> Unit = {}
    ): DGuardNovaApiManager {
        // Usamos um Handler para garantir que a UI seja atualizada na main thread
        val handler = Handler(Looper.getMainLooper())

        return camera?.configCameras?.let { config ->
            val ip = config.servidor.orEmpty()
            val port = config.porta
            val baseUrl = CameraDGuardNovaApiHelper.buildBaseUrl(ip, port)

            val apiManager = DGuardNovaApiManager(baseUrl, config.login.orEmpty())

            // Autentica e obtém os tokens necessários
            apiManager.authenticate(
                login = config.login.orEmpty(),
                password = config.senha.orEmpty(),
                cameraId = camera.codigo.orEmpty(),
                onSuccess = { credentials ->
                    val newUrl = "${baseUrl}api/servers/${credentials.serverGuid}/cameras/${credentials.cameraId}/image.jpg"
                    // Atualiza a UI usando o handler para garantir que o trabalho ocorra na main thread
                    handler.post {
                        // The URL joins baseUrl directly to the server GUID and camera id that
                        // authentication returned. The image is then loaded with the returned auth
                        // token as a Bearer header.
                        imageViewSigmaCloud(
                            context = context,
                            url = newUrl,
                            token = credentials.authToken,
                            imageView = imageView,
                            onError = onError,
                            onSucess = onSuccess
                        )
                    }
                },
                onError = {
                    // Caso ocorra erro, garantimos que o onError também seja executado na main thread
                    handler.post { onError() }
                }
            )
            apiManager
        } ?: run {
            // Caso a configuração de câmera seja nula, chamamos onError na main thread e retornamos uma instância default
            handler.post { onError() }
            DGuardNovaApiManager("", "") // Retorna uma instância vazia
        }
    }

    /**
     * Outcomes reach listener or error through ResponseRetrofit. Only errorServerCustom is mapped
     * to error here.
     */
    fun requetCameraSigmaIM(camera: Camera?, listener: (CameraSigmaIM) -> Unit, error: () -> Unit = {}){
        CameraManager().cameraSigmaIM(camera, ResponseRetrofit(
            success = {
                listener.invoke(it)
            }, errorServerCustom = {
                error.invoke()
            }
        ))
    }

    fun extractLoginSenhaUrlDguard(url: String): Triple<String?, String?, String> {
        val regexLogin = Regex("login=([^&]+)")
        val regexSenha = Regex("senha=([^&]+)")

        val loginMatch = regexLogin.find(url)
        val senhaMatch = regexSenha.find(url)

        val login = loginMatch?.groupValues?.getOrNull(1)
        val senha = senhaMatch?.groupValues?.getOrNull(1)
        val urlTratada = url.replace("&login=$login&senha=$senha", "")
        return Triple(login, senha, urlTratada)
    }

    fun extractLoginSenhaUrlDigifort(url: String): Triple<String, String, String> {
        val separarUrlLogin = url.split("&AuthUser".toRegex())
        val urlTratada = separarUrlLogin[0].replace("GetJPEGStream","GetSnapshot")
        val login = separarUrlLogin[1].split("&AuthPass".toRegex())[0].replace("=","")
        val senha = url.split("&AuthPass".toRegex())[1].replace("=","")

        return Triple(login, senha, urlTratada)
    }

    /**
     * Fetches a frame on every tick of tickerChannel until the ticker is cancelled. A frame that
     * fails leaves the previous image and sets erroCamera.
     */
    private suspend fun atualizaImagemCoroutine(urlImage: String, image: ImageView) {
        // Reads the field when the coroutine first runs, not when it is launched, so it follows
        // whichever ticker is newest at that moment.
        val ticker = tickerChannel ?: return
        for (tick in ticker) {
            // Suspends on the Main thread while the download runs on IO, so each loop makes only
            // one request at a time.
            val bitmap = getOriginalBitmap(urlImage, image).await()
            if (bitmap != null) {
                erroCamera = false
                image.setImageBitmap(bitmap)
            } else {
                erroCamera = true
            }
        }
    }

    /**
     * Fetches a frame every second until the job is cancelled. success runs on the first frame and error
     * on the first failure after a success or before any frame.
     */
    private suspend fun atualizaImagemJobCoroutine(urlImage: String, image: ImageView) {
        // Example run: frame, frame, fail, fail, frame calls success, nothing, error, nothing,
        // success.
        while (currentCoroutineContext().isActive) {
            val bitmap = getOriginalBitmap(urlImage, image).await()
            if (bitmap != null) {
                image.setImageBitmap(bitmap)
                erroCamera = false
                if (!isSuccess) {
                    isSuccess = true
                    success()
                }
            } else if (!erroCamera) {
                erroCamera = true
                isSuccess = false
                error()
            }
            // The pause comes after each request, so the period is one second plus the request
            // time, which can reach the 18-second timeouts.
            delay(1000)
        }
    }

    /**
     * The scheme check ignores case. Anything not starting with 'https' takes the plain route.
     */
    private fun getOriginalBitmap(url: String, image: ImageView): Deferred<Bitmap?> =
        if (url.startsWith("https", ignoreCase = true)) getOriginalBitmapAsyncHttps(url, image)
        else getOriginalBitmapAsyncHttp(url, image)

    /**
     * Reads one image from the camera, or null when the request or the decoding fails.
     */
    private fun getOriginalBitmapAsyncHttpCoroutine(url: String, image: ImageView): Bitmap? {
        return try {
            val connection = getUrlConnection(url)
            // URLConnection timeouts are in milliseconds, so 18 * 1000 = 18000.
            connection.connectTimeout = (CAMERA_TIMEOUT_SECONDS * 1000).toInt()
            connection.readTimeout = (CAMERA_TIMEOUT_SECONDS * 1000).toInt()
            // Must run after the timeouts are set, since reading Set-Cookie opens the connection.
            setCookieSessionId(connection)
            // decodeStream returns null for data it cannot decode, and the loops treat that like a
            // failed request.
            connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.e("CameraHelper", "Erro ao carregar ${image.id}: ${e.message}")
            null
        }
    }

    /**
     * Like the HTTP read, but the camera's certificate is accepted when the host matches its CN or
     * one of its DNS names, as cameras often carry certificates with only a CN.
     */
    private fun getOriginalBitmapAsyncHttpsCoroutine(url: String, image: ImageView): Bitmap? {
        return try {
            // The cast holds because getOriginalBitmap routes only 'https' URLs here.
            val connection = getUrlConnection(url) as HttpsURLConnection
            // Replaces only the hostname check on this connection. The chain is still checked by
            // the connection's socket factory.
            connection.hostnameVerifier = HostnameVerifier { hostname, session ->
                val cert = session.peerCertificates.firstOrNull() as? X509Certificate
                // Example: host 'cam.local' passes with a certificate whose subject is
                // 'CN=cam.local' or whose DNS names include 'CAM.LOCAL'. With no certificate or no
                // match, the handshake fails and the frame comes back null.
                cert != null && (hostname.equals(getCNFromCertificate(cert), ignoreCase = true) ||
                        getSANsFromCertificate(cert).any { hostname.equals(it, ignoreCase = true) })
            }
            connection.connectTimeout = (CAMERA_TIMEOUT_SECONDS * 1000).toInt()
            connection.readTimeout = (CAMERA_TIMEOUT_SECONDS * 1000).toInt()
            setCookieSessionId(connection)
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.e("CameraHelper", "Erro ao carregar ${image.id}: ${e.message}")
            null
        }
    }

    /**
     * Maps Picasso's outcome to RetornoServidor, passing the exception message, or an empty
     * string, on error.
     */
    private fun carregarImageCallback(retornoServidor: RetornoServidor<String>) = object : Callback {
        override fun onSuccess() = retornoServidor.sucesso("")
        override fun onError(e: Exception?) = retornoServidor.error(e?.message ?: "")
    }

    /**
     * The exception is dropped, so only the fact of failure reaches error.
     */
    private fun fazerDownloadImagemCallback(success: () -> Unit, error: () -> Unit) = object : Callback {
        override fun onSuccess() = success()
        override fun onError(e: Exception?) = error()
    }

    private fun imageViewSigmaCloudCallback(onSucess: () -> Unit, onError: () -> Unit) = object : Callback {
        override fun onSuccess() = onSucess()
        override fun onError(e: Exception?) = onError()
    }

    /**
     * Sends the given Basic value as Authorization on every request.
     */
    private fun basicInterceptor(basicAuth: String) = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", basicAuth).build())
    }

    /**
     * header() replaces any Authorization already on the request instead of adding a second one.
     */
    private fun tokenInterceptor(token: String) = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
