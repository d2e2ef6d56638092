/*
 * Publishes the phone's login state to the paired watch through the Wearable Data Layer. sync must
 * be called first: it stores the application context, registers this singleton as a listener once,
 * and publishes. Each publication writes one data item at /data with a loggedIn flag and, when a
 * usable session exists, a nested map with the account, the token, the key-display setting and the
 * person id. If the watch changes an item at /update, the session is published again using the
 * stored context.
 */
package com.talbelia.center.helper

import android.content.Context
import android.util.Log
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.talbelia.center.model.Conta
import com.talbelia.center.model.LoginResponse
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Pessoa
import kotlin.jvm.JvmStatic

/**
 * Bridges the mobile session (Conta + token) to the paired Wear OS device via the Data Layer API.
 */
object WearableConnectHelper : DataClient.OnDataChangedListener {

    private const val TAG = "WearableConnectHelper"

    private const val URI_DATA_PATH = "/data"
    private const val URI_UPDATE_PATH = "/update"
    private const val DATA_KEY = "key.data"
    private const val LOGGED_IN = "loggedIn"
    private const val CONTA = "conta"
    private const val TOKEN = "token"
    private const val PESSOA_ID = "pessoaId"
    private const val SCOND_KEY = "habilitarScondKey"

    /**
     * Kept so that onDataChanged, which gets no Context, can publish again. It is null until sync
     * has run.
     */
    private var appContext: Context? = null
    private var listenerRegistered = false

    @JvmStatic
    fun sync(context: Context) {
        // The application context is preferred so that the singleton does not hold on to an
        // Activity.
        val ctx = context.applicationContext ?: context
        appContext = ctx
        ensureListener(ctx)
        send(ctx)
    }

    private fun ensureListener(ctx: Context) {
        if (listenerRegistered) return
        try {
            Wearable.getDataClient(ctx).addListener(this)
            // The flag is set only after registration succeeds, so a failed attempt is tried again
            // on the next sync.
            listenerRegistered = true
        } catch (e: Exception) {
            Log.w(TAG, "Could not register Data Layer listener: ${e.message}")
        }
    }

    private fun send(ctx: Context) {
        try {
            val map = buildSessionDataMap()
            val req = PutDataMapRequest.create(URI_DATA_PATH).apply {
                // loggedIn=false with no nested map tells the watch that no session is available.
                dataMap.putBoolean(LOGGED_IN, map != null)
                if (map != null) dataMap.putDataMap(DATA_KEY, map)
            }
            // Marked urgent so the item is delivered without the Data Layer's usual batching
            // delay.
            val request = req.asPutDataRequest().setUrgent()
            Wearable.getDataClient(ctx).putDataItem(request)
                .addOnSuccessListener {
                    Log.d(TAG, "Session published (loggedIn=${map != null})")
                }
                .addOnFailureListener { e ->
                    Log.w(TAG, "Failed to sync session to Wear: ${e.message}")
                }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to build Wear session payload: ${e.message}")
        }
    }

    private fun buildSessionDataMap(): DataMap? {
        val conta = Conta.getContaSelecionada() ?: return null
        // A session counts as usable only if there is a selected account, its schema is non-empty
        // and the current token is non-empty; otherwise null is returned and loggedIn=false is
        // published.
        if (conta.schema.isNullOrEmpty() || LoginResponse.getTokenCurrent().isEmpty()) return null

        return DataMap().apply {
            putDataMap(CONTA, Conta.putToDataMap())
            putDataMap(TOKEN, LoginResponse.putToDataMap())
            putBoolean(SCOND_KEY, Perfil.getPerfilAtual().isMostrarKey)
            // The logged-in person's id is used first, and the account's pessoaId is the fallback.
            val pessoaIdLocal = Pessoa.getPessoaLogada()?.idPessoa ?: conta.pessoaId
            putInt(PESSOA_ID, pessoaIdLocal)
        }
    }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        for (event in dataEvents) {
            if (event.type == DataEvent.TYPE_CHANGED &&
                event.dataItem.uri.path == URI_UPDATE_PATH) {
                // If sync has never stored a context, the update request is ignored.
                val ctx = appContext ?: return
                send(ctx)
                // One republish answers the whole batch, even if several /update events arrive
                // together.
                return
            }
        }
    }
}
