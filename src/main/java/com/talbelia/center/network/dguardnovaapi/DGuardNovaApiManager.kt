package com.talbelia.center.network.dguardnovaapi

import android.net.Uri
import com.talbelia.center.model.dguardnovaapi.CameraCredentials
import com.talbelia.center.model.dguardnovaapi.DGuardExportRequest
import com.talbelia.center.model.dguardnovaapi.LoginRequest
import com.talbelia.center.model.dguardnovaapi.LoginResponse
import com.talbelia.center.model.dguardnovaapi.Server
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DGuardNovaApiManager(private val baseUrl: String, private val apiToken: String) {

    /**
     * Once set, this flag is never cleared, so a cancelled manager ignores every later
     * authenticate; a new instance is needed to start again.
     */
    @Volatile private var cancelled = false

    /**
     * Holds only the most recently enqueued call. Each step overwrites it, so cancel() reaches
     * whichever request is in flight.
     */
    private var activeCall: Call<*>? = null

    // Service compartilhado — usado tanto pelo fluxo de autenticação (authenticate)
    // quanto pela criação/status de export (createExport, getExportStatus)
    private val service: DGuardNovaApiService by lazy { buildService() }

    /**
     * The flag is set before the call is cancelled, so login and servers callbacks arriving
     * afterwards see it and return without calling finished or failure.
     */
    fun cancel() {
        cancelled = true
        activeCall?.cancel()
        activeCall = null
    }

    /**
     * Fluxo completo de autenticação + montagem de credenciais para um canal específico.
     *
     * Encadeia as duas chamadas da API sem expor callbacks intermediários ao chamador:
     *   1. POST /api/login         → userToken
     *   2. GET  /api/servers       → escolhe o primeiro servidor conectado+ativo
     *                                e monta a credencial com a URL do canal pedido
     *
     * O servidor é selecionado automaticamente.
     * Não inicia vídeo.
     *
     * preExecute e finished são no-op por padrão.
     */
    fun authenticate(
        login: String,
        password: String,
        cameraId: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        onSuccess: (CameraCredentials) -> Unit,
        onError: (String) -> Unit
    ) {
        // Returns without any callback, so after cancel() the caller gets neither preExecute nor
        // finished.
        if (cancelled) return
        preExecute()

        // Etapa 1 — login: troca username/password pelo userToken
        this.login(login, password,
            success = { loginResponse ->
                if (cancelled) return@login
                val userToken = loginResponse.login.userToken

                // Etapa 2 — servidores: busca lista e escolhe automaticamente o primeiro
                // servidor conectado e ativo.
                getServers(
                    userToken = "Bearer $userToken",
                    success = { servers ->
                        if (cancelled) return@getServers

                        // Filtra pelos dois flags: conectado E ativo
                        val selectedServer = servers.firstOrNull { it.connected && it.active }

                        if (selectedServer == null) {
                            // Every completed path runs finished() before success or failure, so
                            // the caller can end loading state before handling the result.
                            finished()
                            onError("Nenhum servidor ativo encontrado (total=${servers.size})")
                            return@getServers
                        }

                        finished()
                        onSuccess(buildCredentials(userToken, selectedServer, cameraId))
                    },
                    failure = { erro -> finished(); onError(erro) }
                )
            },
            failure = { erro -> finished(); onError(erro) }
        )
    }

    // ─── Etapas internas ──────────────────────────────────────────────────────

    private fun login(
        username: String,
        password: String,
        success: (LoginResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        // Header Authorization segue o padrão Bearer; omitido se apiToken estiver em branco
        val header = if (apiToken.isNotBlank()) "Bearer $apiToken" else null
        // When apiToken is blank, the header is null, and Retrofit omits the Authorization header
        // entirely.
        val call = service.login(header, LoginRequest(username, password))
        activeCall = call
        call.enqueue(callback(
            response = { defaultResponse(it, success) },
            failure = { defaultFailure(it, failure) }
        ))
    }

    /**
     * Expects userToken with the "Bearer " prefix already applied; authenticate adds it before
     * calling.
     */
    private fun getServers(
        userToken: String,
        success: (List<Server>) -> Unit,
        failure: (String) -> Unit
    ) {
        val call = service.getServers(userToken)
        activeCall = call
        call.enqueue(callback(
            response = { defaultResponse(it) { response -> success(response.servers) } },
            failure = { defaultFailure(it, failure) }
        ))
    }

    // ─── Exportação ──────────────────────────────────────────────────────────

    fun createExport(
        userToken: String,
        serverGuid: String,
        cameraId: String,
        startTime: String,
        endTime: String,
        onSuccess: (exportGuid: String) -> Unit,
        onError: (String) -> Unit
    ) {
        // userToken must be the bare token, as stored in CameraCredentials.authorization. The
        // prefix is added here, so passing an already prefixed value would send "Bearer Bearer
        // ...".
        val call = service.createExport(
            userToken = "Bearer $userToken",
            serverGuid = serverGuid,
            cameraId = cameraId,
            request = DGuardExportRequest(startTime = startTime, endTime = endTime)
        )
        activeCall = call
        call.enqueue(callback(
            response = { defaultResponse(it) { response -> onSuccess(response.export.guid) } },
            failure = { defaultFailure(it, onError) }
        ))
    }

    /**
     * Same bare-token rule as createExport. Status and progress are passed on exactly as the
     * server returns them.
     */
    fun getExportStatus(
        userToken: String,
        serverGuid: String,
        cameraId: String,
        exportGuid: String,
        onSuccess: (status: Int, progress: Double) -> Unit,
        onError: (String) -> Unit
    ) {
        val call = service.getExportStatus("Bearer $userToken", serverGuid, cameraId, exportGuid)
        activeCall = call
        call.enqueue(callback(
            response = { defaultResponse(it) { response -> onSuccess(response.export.status, response.export.progress) } },
            failure = { defaultFailure(it, onError) }
        ))
    }

    // ─── Utilitários ──────────────────────────────────────────────────────────

    companion object {
        /**
         * Constrói a URL para download direto do arquivo gerado após a exportação.
         * GET {baseUrl}api/servers/{serverGuid}/cameras/{cameraId}/recordings/exports/{exportGuid}/file
         */
        fun buildExportFileUrl(baseUrl: String, serverGuid: String, cameraId: String, exportGuid: String) =
            "${baseUrl}api/servers/${Uri.encode(serverGuid)}/cameras/$cameraId/recordings/exports/${Uri.encode(exportGuid)}/file"
    }

    // ─── Montagem ─────────────────────────────────────────────────────────────

    private fun buildCredentials(userToken: String, server: Server, cameraId: String): CameraCredentials {
        // URL do streaming nativo de vídeo (GET /api/servers/{guid}/cameras/{id}/native-video)
        val url = "${baseUrl}api/servers/${server.guid}/cameras/$cameraId/native-video"

        // authorization holds the bare userToken without "Bearer ". Callers of createExport and
        // getExportStatus pass it as is.
        return CameraCredentials(
            streamUrl = url,
            authToken = userToken,
            serverGuid = server.guid,
            cameraId = cameraId
        )
    }

    /**
     * Built lazily on first request. baseUrl must end with "/": Retrofit rejects it otherwise, and
     * the string URLs here append "api/..." directly to it.
     */
    private fun buildService(): DGuardNovaApiService {
        // Each request may wait up to 60 s to connect and 60 s to read, so authenticate's two
        // chained calls can take several minutes before failing.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(DGuardNovaApiService::class.java)
    }
}
