/*
 * Builds one Retrofit instance whose OkHttp client adds auth and app headers to each request, plus
 * tenant headers when an account is selected, and hands out typed service proxies from it. The
 * order in init is fixed: it creates the client builder, picks a header interceptor from the
 * selected account's schema, adds PostHogNetworkInterceptor after it, and only then reads the base
 * URL and builds Retrofit. For tenant calls the header interceptor also retries 5xx responses. On
 * a 401 it refreshes the token through LoginManager and resends once; if the refresh fails, it
 * clears stored preferences and restarts MainActivityK. The jaFezReqeust flag is the only mutable
 * state, and every call made through one instance shares it.
 */
package com.talbelia.center.network.retrofit

import android.content.Context
import android.content.Intent
import android.os.Build

import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.PostHogTelemetry
import com.talbelia.center.helper.UrlPreference
import com.talbelia.center.model.Conta
import com.talbelia.center.model.LoginResponse
import com.talbelia.center.model.TimeZone
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.network.acesso.AcessoService
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumService
import com.talbelia.center.network.areaComum.AreaComumService
import com.talbelia.center.network.areaPessoaLogada.AreaService
import com.talbelia.center.network.assembleia.AssembleiaService
import com.talbelia.center.network.camera.CameraService
import com.talbelia.center.network.categoriaChamado.CategoriaChamadoService
import com.talbelia.center.network.chamado.ChamadoService
import com.talbelia.center.network.configuracoes.ConfiguracoesService
import com.talbelia.center.network.correspondencia.CorrespondenciaService
import com.talbelia.center.network.dispositivo.DispositivoService
import com.talbelia.center.network.documentos.DocumentosService
import com.talbelia.center.network.endereco.EnderecoService
import com.talbelia.center.network.enquete.EnqueteService
import com.talbelia.center.network.escolaridade.EscolaridadeService
import com.talbelia.center.network.estadoCivil.EstadoCivilService
import com.talbelia.center.network.evento.EventoService
import com.talbelia.center.network.eventoPSIM.EventoPSIMService
import com.talbelia.center.network.grupoPessoa.GrupoPessoaService
import com.talbelia.center.network.lgpd.LGPDService
import com.talbelia.center.network.listaConvidados.ListaConvidadosService
import com.talbelia.center.network.login.LoginManager
import com.talbelia.center.network.meta.MetaService
import com.talbelia.center.network.meusDados.ContaService
import com.talbelia.center.network.meusDados.MeusDadosService
import com.talbelia.center.network.moraComigo.MoradorService
import com.talbelia.center.network.notificacao.PushService
import com.talbelia.center.network.perfil.PerfilService
import com.talbelia.center.network.pessoa.PessoaService
import com.talbelia.center.network.pet.PetService
import com.talbelia.center.network.previsaoVisita.PrevisaoVisitaService
import com.talbelia.center.network.recado.RecadoService
import com.talbelia.center.network.registroChamada.RegistroChamadaService
import com.talbelia.center.network.seguranca.ScreenProtectionService
import com.talbelia.center.network.seguranca.SegurancaService
import com.talbelia.center.network.skin.SkinService
import com.talbelia.center.network.unidade.UnidadeService
import com.talbelia.center.network.upload.UploadService
import com.talbelia.center.network.usuario.UsuarioService
import com.talbelia.center.network.veiculo.VeiculoService
import com.talbelia.center.network.versaoApp.VersaoAppService
import com.talbelia.center.ui.activity.inicio.MainActivityK

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    companion object {
        /**
         * RetrofitClientCameraTest reuses these constants in its tenant headers, so changing them
         * here changes both clients.
         */
        const val X_ORIGIN_HEADER = "x-origin"
        const val X_ORIGIN_VALUE = "876946d8"

    }

    /**
     * Built once in init. Every service getter below creates its proxy from it, so all services
     * share one OkHttp client, base URL and interceptor chain.
     */
    val retrofit: Retrofit
    /**
     * True from the moment a token refresh starts until its success or failure callback runs. It
     * belongs to this instance, so separate RetrofitClient objects each keep their own flag.
     */
    private var jaFezReqeust = false

    init {
        // Read and connect timeouts are both 60 seconds. No call timeout is set, so the whole
        // call, including the 5xx retries and the 401 resend, has no overall limit.
        val builder = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)

        // This is null only when the selected account has an empty schema. In that case no auth or
        // app headers are added at all, and the client still gets the telemetry interceptor.
        val interceptor = getInterceptor()
        interceptor?.let {
            builder.addInterceptor(it)
        }
        // OkHttp runs application interceptors in the order they are added. The header interceptor
        // therefore wraps this one, which receives requests with headers already set and sees
        // every retry and resend made through chain.proceed.
        builder.addInterceptor(PostHogNetworkInterceptor)

        retrofit = configuraRetrofit(builder)
    }

    /**
     * The tenant is read once, at construction. A client built before an account is selected keeps
     * the tenantless headers for its whole life, while the token, locale and time zone are read
     * again on each request.
     */
    private fun getInterceptor(): Interceptor? {
        val tenant = getTenant()

        return if (tenant != null) cabecalhoComTenant(tenant) else cabecalhoSemTenant()
    }

    /**
     * Null when no account is selected, which sends getInterceptor to the tenantless headers.
     */
    private fun getTenant(): String? {
        return Conta.getContaSelecionada()?.schema
    }

    /**
     * An empty tenant yields null instead of an interceptor. Otherwise the interceptor adds
     * headers, retries server errors, and then handles a 401 by refreshing the token.
     */
    private fun cabecalhoComTenant(tenant: String): Interceptor? {
        return if (tenant.isNotEmpty()) {
            Interceptor { chain ->
                val original = chain.request()
                val token = LoginResponse.getTokenCurrent()
                val local = TipoDocumentoAdmin.locale()
                val zoneId = TimeZone.getZoneId()
                // add appends to any headers the caller already set instead of replacing them. The
                // resend below uses set instead.
                var headerBuilder = original.headers.newBuilder()
                    .add("Authorization", token)
                    .add("tenant", tenant)
                    .add("locale", local)
                    .add(X_ORIGIN_HEADER, X_ORIGIN_VALUE)
                    .add("x-app-flavor", "NOVO")
                    .add("x-app-platform", "ANDROID")
                    .add("x-app-version", "3.10.0")
                    .add("x-os-version", Build.VERSION.RELEASE)
                    .add("x-app-id", "br.com.center.vspTech")

                // The timezone header is sent only when a zone id is available. Token, tenant and
                // locale are always added.
                if (zoneId != null) {
                    headerBuilder.add("timezone", zoneId)
                }

                val headers = headerBuilder.build()
                val request = original.newBuilder().headers(headers).build()

                var response = chain.proceed(request)

                var tryCount = 0
                // A 5xx code on any method but POST and PATCH is retried with the same request up
                // to 3 more times, so one call can reach the server 4 times. Each response is
                // closed first because OkHttp needs the previous body closed before proceeding
                // again on the chain.
                while (response.code >= 500 && request.method != "POST" && request.method != "PATCH" && tryCount < 3) {
                    response.close()
                    tryCount++
                    response = chain.proceed(request)
                }
                // Checked only after the 5xx retries, so it looks at the last response. The
                // refresh runs at most once per request, and the resent request's response is
                // returned as is, even if it is another 401.
                if (response.code == 401) { //atualiza o token e tenta enviar novamente

                    // 100 means the refresh is pending. The callbacks set 200 on success and 400
                    // on failure, and either value ends the loop below.
                    var refreshTokenStatus: Int = 100

                    // vai fazer o login com o refresh token e vai salvar o token no preference
                    // e depois atualizar o headers

                    while (refreshTokenStatus == 100) {
                        // If a refresh started by another request on this instance is still
                        // running, this pass skips LoginManager. The loop repeats until that
                        // refresh clears the flag, and then this request starts its own refresh.
                        if (jaFezReqeust) {
                            continue
                        }

                        // Set before the call so this instance starts at most one refresh at a
                        // time. The callbacks clear it once the refresh ends.
                        jaFezReqeust = true

                        // The loop exits only after one of these callbacks sets
                        // refreshTokenStatus, so the thread waits for the outcome before deciding.
                        // On success the new token is saved before the request is rebuilt from it.
                        LoginManager().refreshToken(
                            success = { loginResponse ->
                                loginResponse.salvarToken()
                                refreshTokenStatus = 200
                                jaFezReqeust = false
                            }, failure = {
                                refreshTokenStatus = 400
                                jaFezReqeust = false
                            }
                        )
                    }

                    // Example: a GET that gets a 401, followed by a successful refresh, is sent a
                    // second time with the saved token, and the caller receives that second
                    // response.
                    if (refreshTokenStatus == 200) {
                        // recriar a requisição e dar um proceed.
                        val novoToken = LoginResponse.getTokenCurrent()
                        val novoLocal = TipoDocumentoAdmin.locale()
                        val novoZoneId = TimeZone.getZoneId()
                        // Built from the request already sent. set replaces the old values, so
                        // each header name keeps a single value, and the token, locale and time
                        // zone are read again.
                        var headerBuilder = request.headers.newBuilder()
                            .set("Authorization", novoToken)
                            .set("tenant", tenant)
                            .set("locale", novoLocal)
                            .set(X_ORIGIN_HEADER, X_ORIGIN_VALUE)
                            .set("x-app-flavor", "NOVO")
                            .set("x-app-platform", "ANDROID")
                            .set("x-app-version", "3.10.0")
                            .set("x-os-version", Build.VERSION.RELEASE)
                            .set("x-app-id", "br.com.center.vspTech")

                        if (novoZoneId != null) {
                            headerBuilder.set("timezone", novoZoneId)
                        }

                        val headersNew = headerBuilder.build()
                        val requestNew = request.newBuilder().headers(headersNew).build()

                        // The 401 response is closed before proceeding again on the same chain.
                        response.close()
                        chain.proceed(requestNew)
                    } else {
                        // Logged before chamarTelaDeLogin runs, with the URL and method of the
                        // request that got the 401.
                        PostHogTelemetry.logHttpDropped(
                            reason = "token_refresh_failed",
                            url = request.url.toString(),
                            method = request.method
                        )
                        chamarTelaDeLogin()
                        // The caller still receives the original 401 response after the login
                        // screen has been started.
                        response
                    }
                } else {
                    response
                }
            }
        } else {
            null
        }
    }

    //caso falhe o refresh token, chamar a tela de login
    private fun chamarTelaDeLogin() {
        val context = ScondApplication.appContext

        // Clears every value in this preference file, not just one entry. apply writes in the
        // background, so the activity may start before the write reaches disk.
        val prefs = context.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
        prefs.edit().clear().apply()

        // The start comes from the application context rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is needed.
        val intent = Intent(context, MainActivityK::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //cria uma nova task sendo o topo da pilha
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) //limpa a task existente antes de abrir a tela
        }
        context.startActivity(intent)
    }

    /**
     * Used when no account is selected. Only the token and the fixed app headers are added, with
     * no tenant, locale or time zone, and there is no retry or 401 handling.
     */
    private fun cabecalhoSemTenant(): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val token = LoginResponse.getTokenCurrent()
            val headers = original.headers.newBuilder()
                .add("Authorization", token)
                .add(X_ORIGIN_HEADER, X_ORIGIN_VALUE)
                .add("x-app-flavor", "NOVO")
                .add("x-app-platform", "ANDROID")
                .add("x-app-version", "3.10.0")
                .add("x-os-version", Build.VERSION.RELEASE)
                .add("x-app-id", "br.com.center.vspTech")
                .build()
            val request = original.newBuilder()
                .headers(headers)
                .build()

            chain.proceed(request)
        }
    }

    /**
     * The base URL comes from UrlPreference, with a fixed default when none is stored. It is read
     * once, so changing the stored URL affects only clients built afterwards. Retrofit rejects a
     * base URL whose path does not end in a slash.
     */
    private fun configuraRetrofit(cBuilder: OkHttpClient.Builder): Retrofit {
        val urlPreference = UrlPreference(ScondApplication.appContext)
        val baseUrl = urlPreference.getUrlRequest() ?: "https://api.condominio.example/"

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(cBuilder.build())
            .build()
    }

    /**
     * Each getter calls retrofit.create again, so every call returns a new proxy. All of them
     * share this instance's client, headers and base URL.
     */
    fun moradorService(): MoradorService = retrofit.create(MoradorService::class.java)

    fun petService(): PetService = retrofit.create(PetService::class.java)

    fun veiculoService(): VeiculoService = retrofit.create(VeiculoService::class.java)

    fun meusDadosService(): MeusDadosService = retrofit.create(MeusDadosService::class.java)

    fun pessoaService(): PessoaService = retrofit.create(PessoaService::class.java)

    fun skinService(): SkinService = retrofit.create(SkinService::class.java)

    fun acessoService(): AcessoService = retrofit.create(AcessoService::class.java)

    fun eventoService(): EventoService = retrofit.create(EventoService::class.java)

    fun cameraService(): CameraService = retrofit.create(CameraService::class.java)

    fun segurancaService(): SegurancaService = retrofit.create(SegurancaService::class.java)

    fun estadoCivilService(): EstadoCivilService = retrofit.create(EstadoCivilService::class.java)

    fun escolaridadeService(): EscolaridadeService =
        retrofit.create(EscolaridadeService::class.java)

    fun perfilService(): PerfilService = retrofit.create(PerfilService::class.java)

    fun unidadeService(): UnidadeService = retrofit.create(UnidadeService::class.java)

    fun enderecoService(): EnderecoService = retrofit.create(EnderecoService::class.java)

    fun areaService(): AreaService = retrofit.create(AreaService::class.java)

    fun previsaoVisitaService(): PrevisaoVisitaService =
        retrofit.create(PrevisaoVisitaService::class.java)

    fun configuracoesService(): ConfiguracoesService = retrofit.create(ConfiguracoesService::class.java)

    fun pushService(): PushService =
        retrofit.create(PushService::class.java)

    fun recadoService(): RecadoService =
        retrofit.create(RecadoService::class.java)

    fun correspondenciaService(): CorrespondenciaService =
        retrofit.create(CorrespondenciaService::class.java)

    fun grupoPessoaService(): GrupoPessoaService = retrofit.create(GrupoPessoaService::class.java)

    fun registroChamadaService(): RegistroChamadaService =
        retrofit.create(RegistroChamadaService::class.java)

    fun screenProtectionService(): ScreenProtectionService =
        retrofit.create(ScreenProtectionService::class.java)

    fun uploadService(): UploadService = retrofit.create(UploadService::class.java)

    fun contaService(): ContaService = retrofit.create(ContaService::class.java)

    fun chamadoService(): ChamadoService = retrofit.create(ChamadoService::class.java)

    fun categoriachamadoService(): CategoriaChamadoService =
        retrofit.create(CategoriaChamadoService::class.java)

    fun areaComumService(): AreaComumService = retrofit.create(AreaComumService::class.java)

    fun agendaAreaComumService(): AgendaAreaComumService =
        retrofit.create(AgendaAreaComumService::class.java)

    fun versaoAppService(): VersaoAppService = retrofit.create(VersaoAppService::class.java)

    fun dispositivoService(): DispositivoService = retrofit.create(DispositivoService::class.java)

    fun eventoPSIMService(): EventoPSIMService = retrofit.create(EventoPSIMService::class.java)

    fun lgpdService(): LGPDService = retrofit.create(LGPDService::class.java)
    fun documentosService(): DocumentosService = retrofit.create(DocumentosService::class.java)
    fun enqueteService(): EnqueteService = retrofit.create(EnqueteService::class.java)
    fun assembleiaService(): AssembleiaService = retrofit.create(AssembleiaService::class.java)
    fun listaConvidadosService(): ListaConvidadosService = retrofit.create(ListaConvidadosService::class.java)
    fun metaService(): MetaService = retrofit.create(MetaService::class.java)
    fun usuarioService(): UsuarioService = retrofit.create(UsuarioService::class.java)
}
