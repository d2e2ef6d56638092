package com.talbelia.center.network.meta

import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.Conta
import com.talbelia.center.model.Convidado
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends invitations through the condominium's WhatsApp Business account (Meta), when the tenant
 * has one enabled. The enabled flag of the last answer is kept per tenant for the cached checks.
 */
class MetaManager {

    private val retrofit = RetrofitClient()

    /**
     * Asks the server whether the selected account's tenant may send through WhatsApp Business.
     * No account, an error answer or a transport failure all give false.
     */
    fun resolveWhatsAppBusinessEnabled(listener: (Boolean) -> Unit) {
        val tenant = Conta.contaSelecionada?.schema.orEmpty()
        if (tenant.isBlank()) {
            listener(false)
            return
        }
        retrofit.metaService().getAccountStatus(tenant).enqueue(object : Callback<MetaAccountStatus> {
            override fun onResponse(call: Call<MetaAccountStatus>, response: Response<MetaAccountStatus>) {
                val enabled = response.isSuccessful && response.body()?.filtroStatus == true
                guardarStatus(tenant, enabled)
                listener(enabled)
            }

            override fun onFailure(call: Call<MetaAccountStatus>, t: Throwable) {
                listener(false)
            }
        })
    }

    /**
     * Sends one invitation: for a self-registration (isCadastro) or for a visit forecast. The same
     * guest is not sent twice within WhatsAppSendDeduper's window; a failed send frees it again.
     */
    fun sendWhatsAppMessage(
        previsaoCadastroId: Int,
        telefone: String,
        nome: String?,
        sobrenome: String?,
        isCadastro: Boolean,
        finished: () -> Unit = {}
    ) {
        val tipo = if (isCadastro) WhatsAppConvidadoType.VISITANTE_PRE_CADASTRO else WhatsAppConvidadoType.PREVISAO_VISITA
        val target = if (isCadastro) WhatsAppMessageTarget.VISITANTE_PRE_CADASTRO else WhatsAppMessageTarget.PREVISAO_VISITA
        val phone = limparTelefone(telefone)
        if (phone.isBlank() || !WhatsAppSendDeduper.shouldSend(previsaoCadastroId, tipo)) {
            finished()
            return
        }
        retrofit.metaService()
            .sendMessage(WhatsAppSingleMessageRequest(previsaoCadastroId, tipo, target, phone, nome, sobrenome))
            .enqueue(callback<ResponseBody>(finished = finished, failure = {
                WhatsAppSendDeduper.clear(previsaoCadastroId, tipo)
            }))
    }

    companion object {

        private val lock = Any()
        private var statusTenant: String? = null
        private var statusEnabled = false

        private fun guardarStatus(tenant: String, enabled: Boolean) {
            synchronized(lock) {
                statusTenant = tenant
                statusEnabled = enabled
            }
        }

        /**
         * The last known answer for the selected account's tenant, false when none is known yet.
         */
        fun isWhatsAppBusinessEnabledCached(): Boolean {
            val tenant = Conta.contaSelecionada?.schema
            synchronized(lock) {
                return statusEnabled && tenant != null && tenant == statusTenant
            }
        }

        /**
         * Fills the cached status, so list rows can choose their actions without waiting.
         */
        fun prefetchWhatsAppBusinessStatus() {
            MetaManager().resolveWhatsAppBusinessEnabled { }
        }

        /**
         * Sends the message left pending by a saved forecast or self-registration, then calls
         * finished. With nothing pending, finished runs at once.
         */
        fun processPendingWhatsApp(finished: () -> Unit) {
            val pending = PendingWhatsAppMessage.consumePending()
            if (pending == null) {
                finished()
                return
            }
            MetaManager().sendWhatsAppMessage(
                pending.convidadoId,
                pending.phone,
                pending.nome,
                pending.sobrenome,
                pending.isPreCadastro,
                finished
            )
        }

        /**
         * Sends a guest list's invitations in one batch: guests by their forecast id, pre-registered
         * visitors by their registration id. iniciandoEnvio(true) tells that a batch is on its
         * way; false, that there was nobody to send to or WhatsApp Business is off.
         */
        fun enviarWhatsAppConvidados(
            convidados: List<Convidado>,
            autoCadastros: List<AutoCadastroVisitante>,
            error: () -> Unit = {},
            iniciandoEnvio: (Boolean) -> Unit = {}
        ) {
            val destinatarios = convidados.mapNotNull {
                destinatario(
                    it.visitanteListaConvidadosPrevisaoVisitaId,
                    WhatsAppConvidadoType.PREVISAO_VISITA,
                    it.telefone,
                    it.nome,
                    it.sobrenome
                )
            } + autoCadastros.mapNotNull {
                destinatario(
                    it.idAutoCadastro,
                    WhatsAppConvidadoType.VISITANTE_PRE_CADASTRO,
                    it.telefone,
                    it.nome,
                    it.sobrenome
                )
            }
            if (destinatarios.isEmpty()) {
                iniciandoEnvio(false)
                return
            }
            val manager = MetaManager()
            manager.resolveWhatsAppBusinessEnabled { enabled ->
                if (!enabled) {
                    iniciandoEnvio(false)
                    return@resolveWhatsAppBusinessEnabled
                }
                val recipients = destinatarios.filter {
                    WhatsAppSendDeduper.shouldSend(it.convidadoId, it.convidadoType)
                }
                if (recipients.isEmpty()) {
                    iniciandoEnvio(false)
                    return@resolveWhatsAppBusinessEnabled
                }
                iniciandoEnvio(true)
                manager.retrofit.metaService()
                    .sendBatchMessage(WhatsAppBatchMessageRequest(WhatsAppMessageTarget.LISTA_CONVIDADOS, recipients))
                    .enqueue(callback<ResponseBody>(failure = {
                        recipients.forEach { r -> WhatsAppSendDeduper.clear(r.convidadoId, r.convidadoType) }
                        error()
                    }))
            }
        }

        private fun destinatario(
            id: Int?,
            tipo: String,
            telefone: String?,
            nome: String?,
            sobrenome: String?
        ): WhatsAppRecipientRequest? {
            val phone = limparTelefone(telefone.orEmpty())
            if (id == null || phone.isBlank()) return null
            return WhatsAppRecipientRequest(id, tipo, phone, nome, sobrenome)
        }

        /**
         * Keeps only '+' and digits: "+55 (11) 98765-4321" gives "+5511987654321".
         */
        private fun limparTelefone(telefone: String): String = telefone.replace(Regex("[^+\\d]"), "")
    }
}
