package com.talbelia.center.helper

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.enums.TipoRede
import com.talbelia.center.model.Pessoa
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Conexão, GPS, mensagens de erro das chamadas e os filtros de paginação enviados à API.
 *
 * Um filtro é um JSON ({"page", "size", "sortBy", "sortAsc" e o critério de cada lista}) em Base64
 * URL-safe sem quebras, para ir como um segmento do caminho.
 */
object NetworkUtils {

    private const val TAMANHO_PAGINA = 10

    private fun conectado(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun verificaConexaoSemAlerta(context: Context): Boolean = conectado(context)

    /** Sem conexão, avisa em um snackbar sobre a view e devolve false. */
    fun verificaConexaoMostraAlerta(view: View): Boolean {
        if (conectado(view.context)) return true
        Alertas.snackAlerta(view, view.context.getString(R.string.precisa_conectado_internet))
        return false
    }

    /** Com GPS e localização por rede desligados, avisa sobre a view e devolve false. */
    fun validarGPSHabilitado(view: View): Boolean {
        val manager = view.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return true
        Alertas.snackAlerta(view, view.context.getString(R.string.localizacao_nao_ativada))
        return false
    }

    /** A rede ativa, ou null sem rede ou quando o tipo não é conhecido. */
    @Suppress("DEPRECATION")
    fun networkType(): TipoRede? {
        val manager = ScondApplication.appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo ?: return null
        if (!info.isConnected) return null
        if (info.type == ConnectivityManager.TYPE_WIFI) return TipoRede.WIFI
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> TipoRede.DOIS_G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> TipoRede.TRES_G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR -> TipoRede.QUATRO_G
            else -> null
        }
    }

    /** A unidade ativa (sem data de fim) da pessoa logada. */
    fun idUnidadeLogada(): Int? =
        Pessoa.getPessoaLogada()?.pessoaUnidades
            ?.firstOrNull { it.dataFim == null }
            ?.unidade?.idUnidade

    /**
     * A mensagem do corpo de erro ({"message": ...}); sem ela, o texto do status HTTP.
     */
    fun parseError(retrofit: Retrofit, response: Response<*>): String {
        val mensagem = try {
            response.errorBody()?.let { body ->
                retrofit.responseBodyConverter<JsonObject>(JsonObject::class.java, arrayOf())
                    .convert(body)
            }?.let { json ->
                listOf("message", "mensagem", "error").firstNotNullOfOrNull { chave ->
                    json.get(chave)?.takeIf { it.isJsonPrimitive }?.asString
                }
            }
        } catch (e: Exception) {
            null
        }
        return mensagem ?: response.message()
    }

    /** A mensagem de uma falha sem resposta HTTP, como chegou. */
    fun parseError(message: String?): String? = message

    fun onFailureErro(t: Throwable): String = t.message ?: t.javaClass.simpleName

    private fun filtro(page: Int, size: Int = TAMANHO_PAGINA): JsonObject =
        JsonObject().apply {
            addProperty("page", page)
            addProperty("size", size)
        }

    private fun JsonObject.base64(): String =
        Base64.encodeToString(
            Gson().toJson(this).toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP
        )

    fun getApiFilterBase64(page: Int): String = filtro(page).base64()

    /** flag: a lista de concluídos/encerrados em vez da de abertos. */
    fun getApiFilterBase64(page: Int, flag: Boolean): String =
        filtro(page).apply { addProperty("flag", flag) }.base64()

    fun getApiFilterBase64(page: Int, id: Int?): String =
        filtro(page).apply { addProperty("id", id) }.base64()

    fun getApiFilterBase64(page: Int, search: String?, size: Int): String =
        filtro(page, size).apply { addProperty("search", search) }.base64()

    fun getApiFilterBase64(page: Int, sortBy: String, sortAsc: Boolean): String =
        filtro(page).apply {
            addProperty("sortBy", sortBy)
            addProperty("sortAsc", sortAsc)
        }.base64()

    fun getApiFilterBase64SortBy(page: Int, type: Any?, sortBy: String, sortAsc: Boolean): String =
        filtro(page).apply {
            addProperty("type", type?.toString())
            addProperty("sortBy", sortBy)
            addProperty("sortAsc", sortAsc)
        }.base64()

    fun getApiFilterBase64Flags(page: Int, autorizadas: Boolean?, minhasReservas: Boolean?): String =
        filtro(page).apply {
            addProperty("autorizadas", autorizadas)
            addProperty("minhasReservas", minhasReservas)
        }.base64()

    /** Campos nulos ficam fora do filtro. */
    fun getApiFilter(page: Int, nome: String?, categoriaId: Int?, subcategoriaId: Int?): String =
        filtro(page).apply {
            nome?.let { addProperty("search", it) }
            categoriaId?.let { addProperty("categoriaId", it) }
            subcategoriaId?.let { addProperty("subcategoriaId", it) }
        }.base64()
}
