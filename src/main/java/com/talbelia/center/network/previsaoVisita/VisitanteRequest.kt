/*
 * Runs the app's server calls for visit forecasts, guest self-registrations and areas, and ties
 * each call to a view, an activity and a loading dialog. Each public method hands preExecute,
 * finished, success and failure callbacks to PrevisaoVisitaManger or AreaManger, and most failures
 * become snackbars on `view`. Each constructor sets only some of the lateinit fields, so the
 * caller must pick one that sets every field the chosen method reads. After a successful save, the
 * phone number is cleaned and MetaManager is asked whether WhatsApp Business is enabled. Only when
 * it is, a PendingWhatsAppMessage is recorded or a message is sent, before the flow closes.
 */
package com.talbelia.center.network.previsaoVisita

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.extension.string
import com.talbelia.center.extension.msgAlerta
import com.talbelia.center.extension.msgSucesso
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Area
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.ValidaDadosPrevisaoVisita
import com.talbelia.center.network.areaPessoaLogada.AreaManger
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.meta.PendingWhatsAppMessage
import com.talbelia.center.viewModel.ProgressbarLinearLayout

class VisitanteRequest {
    /**
     * Lazily created on first use and shared by the save, update, delete and authorize calls;
     * salvarPrevisao, dialogChaveVirtual and getAutoCadastro create their own PrevisaoVisitaManger
     * instead.
     */
    private val manager : PrevisaoVisitaManger by lazy {PrevisaoVisitaManger()}
    /**
     * Reading any of these lateinit fields when the chosen constructor did not set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View
    private lateinit var activity: BaseActivity
    private lateinit var previsaoVisita : PrevisaoVisita
    private lateinit var autoCadastroVisitante : AutoCadastroVisitante

    /**
     * Sets only `view`, which covers delete, deleteAutoCadastro and the getAreas overloads;
     * methods that read `activity` cannot run on this instance.
     */
    constructor(view: View) {
        this.view = view
    }

    constructor(view: View, activity: BaseActivity) {
        this.view = view
        this.activity = activity
    }

    constructor(view: View, activity: BaseActivity, previsaoVisita: PrevisaoVisita) {
        this.view = view
        this.activity = activity
        this.previsaoVisita = previsaoVisita
    }

    /**
     * Sets only `activity`, so any path that reaches a snackbar on `view` throws.
     */
    constructor(activity: BaseActivity) {
        this.activity = activity
    }

    constructor(autoCadastroVisitante: AutoCadastroVisitante) {
        this.autoCadastroVisitante = autoCadastroVisitante
    }

    constructor(autoCadastroVisitante: AutoCadastroVisitante, view: View, activity: BaseActivity) {
        this.autoCadastroVisitante = autoCadastroVisitante
        this.view = view
        this.activity = activity
    }


    /**
     * The first callback starts the progress bar and the second stops it, but only when
     * viewProgress is non-null; with the default null, no progress is shown at all.
     */
    fun getAreas(
        progress : ProgressbarLinearLayout,
        viewProgress: View? = null,
        listener : (List<Area>) -> Unit) {

        AreaManger().get(
            {
                viewProgress?.let { view -> progress.start(view) }
            },
            {
                viewProgress?.let { view -> progress.stop(view) }
            },
            success = { listener(it) },
            { Alertas.snackErro(view, it) })

    }

    /**
     * Same flow as getAreas, but asks AreaManger for the guest-list areas.
     */
    fun getAreasListaConvidados(progress : ProgressbarLinearLayout,
                                viewProgress: View? = null,
                                listener : (List<Area>) -> Unit) {

        AreaManger().getListaConvidados(
            {
                viewProgress?.let { view -> progress.start(view) }
            },
            {
                viewProgress?.let { view -> progress.stop(view) }
            },
            success = { listener(it) },
            { Alertas.snackErro(view, it) })

    }

    /**
     * Passes only finished, success and failure by name, so nothing shows the bar at start; it is
     * hidden with GONE once the request ends, whatever the outcome.
     */
    fun getAreas(progress : ProgressbarLinearLayout, listener : (List<Area>) -> Unit) {

        AreaManger().get(finished = { progress.visibility = View.GONE }, success = { listener(it) }, failure = { Alertas.snackErro(view, it) })

    }


    /**
     * Needs both activity and autoCadastroVisitante to be set; it returns before any request when
     * there is no connection, and the listener is not called.
     */
    fun salvarAutoCadastro(listener: (AutoCadastroVisitante) -> Unit) {
        if(activity.naoPossuiConexao()) return
        val dialog = activity.let { it1 -> Alertas.carregando(it1, R.string.salvando_auto_cadastro.string()) }
        manager.salvarAutoCadastro(
            autoCadastroVisitante,
            {
                DialogSafety.safeShow(activity, dialog)
            },
            {
                DialogSafety.safeDismiss(activity, dialog)
            },
            {
                // Prefers the phone from the server response and falls back to the submitted one;
                // null becomes "", and every character other than '+' and digits is removed, e.g.
                // "+55 (11) 9 8765-4321" becomes "+5511987654321".
                val telefoneWhats = (it.telefone ?: autoCadastroVisitante.telefone)
                    .orEmpty()
                    .replace(Regex("[^+\\d]"), "")
                val idAutoCadastroWhats = it.idAutoCadastro

                // The listener runs inside this callback, so the caller gets the saved record only
                // after the WhatsApp check resolves, whether or not a pending message was stored.
                MetaManager().resolveWhatsAppBusinessEnabled { enabled ->
                    if (enabled && idAutoCadastroWhats != null && telefoneWhats.isNotBlank()) {
                        PendingWhatsAppMessage.set(
                            convidadoId = idAutoCadastroWhats,
                            phone = telefoneWhats,
                            nome = it.nome ?: autoCadastroVisitante.nome,
                            sobrenome = it.sobrenome ?: autoCadastroVisitante.sobrenome,
                            isPreCadastro = true
                        )
                    }
                    listener(it)
                }
            },
            {
                // An empty error string from the server is replaced by the default
                // self-registration error text.
                val erro = it.ifEmpty { R.string.auto_cadastro_erro.string() }
                Alertas.snackAlerta(view, erro)
            }
        )
    }


    fun salvarPrevisao() {

        // Stops before validation or any request if the activity is finishing or destroyed,
        // because the dialogs and snackbars below need a live window.
        if(activity.isFinishing || activity.isDestroyed) return

        val valida = ValidaDadosPrevisaoVisita(activity, previsaoVisita)

        // The photo check runs before the required-field check; the first failing check ends the
        // save, and both get `view`.
        if (!valida.validarFotoObrigatoria(view)) return
        if (!valida.validarCamposObrigatorios(view)) return

        // A forecast marked `prestador` shows the provider text while saving; any other forecast
        // shows the forecast text.
        val salvandoMessage = if (previsaoVisita.prestador) R.string.salvando_prestador else R.string.salvando_previsao
        val dialog = activity.let { Alertas.carregando(it, salvandoMessage.string()) }

        // No finished callback is passed here, so the loading dialog stays open after success
        // until dialogChaveVirtual or the else branch closes it with fecharLoading.
        val manger = PrevisaoVisitaManger()

        manger.salvar(
            previsaoVisita,
            {
                dialog.show()
            },
            success = { res ->
                val previsaoId = res.idPrevisaoVisita
                val telefoneWhats = previsaoVisita.visitante?.telefone
                    .orEmpty()
                    .replace(Regex("[^+\\d]"), "")

                MetaManager().resolveWhatsAppBusinessEnabled { enabled ->
                    if (enabled && previsaoId != null && telefoneWhats.isNotBlank()) {
                        PendingWhatsAppMessage.set(
                            convidadoId = previsaoId,
                            phone = telefoneWhats,
                            nome = previsaoVisita.visitante?.nome,
                            sobrenome = previsaoVisita.visitante?.sobrenome,
                            isPreCadastro = false
                        )
                    }

                    // The `enabled` value already resolved is passed on, so dialogChaveVirtual
                    // does not query MetaManager a second time; with no id returned, the flow
                    // closes right away.
                    if (previsaoId != null) {
                        dialogChaveVirtual(dialog, previsaoId, enabled)
                    } else {
                        fecharLoading(activity, dialog)
                        previsaoSalva()
                    }
                }
            },
            failure = {
                fecharLoading(activity, dialog)
                if(activity.isFinishing || activity.isDestroyed) return@salvar

                Alertas.snackErro(view, it)
            }
        )

    }

    /**
     * Whatever path it takes, it ends by closing the progress dialog. When whatsAppEnabled is
     * null, it resolves the WhatsApp setting itself.
     */
    private fun dialogChaveVirtual(processDialog : ProgressDialog, idPrevisao: Int, whatsAppEnabled: Boolean? = null) {

        if (activity.isFinishing || activity.isDestroyed) {
            fecharLoading(activity, processDialog)
            return
        }

        // Checked in order: a pending WhatsApp message while WhatsApp is enabled closes the
        // registration flow; then the forecast's own rule can skip the virtual key; otherwise the
        // virtual key is fetched from the server.
        val onResolved: (Boolean) -> Unit = { enabled ->
            if (enabled && PendingWhatsAppMessage.hasPending()) {
                fecharLoading(activity, processDialog)
                previsaoSalvaAposWhatsApp()
            } else if (previsaoVisita.naoChamarChamarDialogChaveVirtual(activity)) {
                fecharLoading(activity, processDialog)
                previsaoSalva()
            } else {
                // On success both `finished` and salvarAlertDialog call fecharLoading, so the same
                // dialog can get two dismiss requests, both passed through DialogSafety.
                PrevisaoVisitaManger().getChaveVirtual(idPrevisao,
                    finished = {
                        fecharLoading(activity, processDialog)
                    },
                    success = {
                        salvarAlertDialog(processDialog, it.mensagem)
                    },
                    failure = {
                        if (activity.isFinishing || activity.isDestroyed) return@getChaveVirtual
                        Alertas.snackErro(view, it)
                        fecharLoading(activity, processDialog)
                    }
                )
            }
        }

        // A caller-supplied value is used as is; only null triggers a new MetaManager lookup.
        if (whatsAppEnabled != null) {
            onResolved(whatsAppEnabled)
        } else {
            MetaManager().resolveWhatsAppBusinessEnabled { onResolved(it) }
        }
    }

    /**
     * Stores the virtual-key link before closing the loading dialog and finishing the flow.
     */
    private fun salvarAlertDialog(processDialog : ProgressDialog, linkChaveVirtual : String?) {

        if(activity.isFinishing || activity.isDestroyed) {
            fecharLoading(activity, processDialog)
            return
        }

        // Requires a non-null link, because `!!` throws NullPointerException when `mensagem` is
        // null.
        ChaveVirtual.salvarLinkChaveVirtual(linkChaveVirtual!!)
        fecharLoading(activity, processDialog)
        previsaoSalva()

    }

    /**
     * Clears the stored forecast and uses fecharFluxoCadastro, without the success message that
     * previsaoSalva passes to closeFluxo.
     */
    private fun previsaoSalvaAposWhatsApp() {
        if(activity.isFinishing || activity.isDestroyed) return
        PrevisaoVisita.remove()
        activity.fecharFluxoCadastro()
    }

    /**
     * Clears the stored forecast before closeFluxo, so the flow closes with the success text shown
     * through `view`.
     */
    private fun previsaoSalva() {

        if(activity.isFinishing || activity.isDestroyed) return

        PrevisaoVisita.remove()
        activity.closeFluxo(activity.getString(R.string.previsao_salva_sucesso), view)

    }

    /**
     * Uses only `view`; the lazy dialog is built on first access inside preExecute, so nothing is
     * built when the connection check fails and shows its alert.
     */
    fun delete(id : Int, listener : () -> Unit){
        if(!NetworkUtils.verificaConexaoMostraAlerta(view)) return
        val loading by lazy {
            Alertas.carregando(view.context, R.string.removendo_previsao_visita.string())
        }
        manager.remover(
            id,
            preExecute = {
                DialogSafety.safeShow(view.context, loading)
            },
            finished = {
                DialogSafety.safeDismiss(view.context, loading)
            },
            success = {
                listener()
                Alertas.snackSucesso(view, view.context.getString(R.string.previsao_removida_sucesso))
            },

            failure = {
                Alertas.snackAlerta(view, view.context.getString(R.string.erro_remover_previsao))
            }
        )
    }

    /**
     * Needs `activity` to be set; the loading dialog has a blank message. On success, the WhatsApp
     * step is started and the listener is called right after it, without waiting for it.
     */
    fun atualizarAutoCadastro(autoCadastro: AutoCadastroVisitante, listener: (AutoCadastroVisitante) -> Unit){
        if(activity.naoPossuiConexao()) return
        val processDialog = Alertas.carregando(activity, "")
        manager.atualizarAutoCadastro(
            auto = autoCadastro,
            preExecute = {
                DialogSafety.safeShow(activity, processDialog)
            },
            finished = {
                DialogSafety.safeDismiss(activity, processDialog)
            },
            success = {
                enviarWhatsAppAposEdicaoAutoCadastro(autoCadastroAtualizado = it, autoCadastroEnviado = autoCadastro)
                listener(it)
            },
            failure = {
                Alertas.snackAlerta(view, it)
            },
        )
    }

    /**
     * Envia a mensagem de cadastro via WhatsApp para o telefone do autocadastro
     * assim que a API confirma a atualização.
     */
    private fun enviarWhatsAppAposEdicaoAutoCadastro(
        autoCadastroAtualizado: AutoCadastroVisitante,
        autoCadastroEnviado: AutoCadastroVisitante
    ) {
        // The id comes from the response or else from the submitted record; when both are null,
        // nothing is sent.
        val idAutoCadastro = autoCadastroAtualizado.idAutoCadastro ?: autoCadastroEnviado.idAutoCadastro
            ?: return
        val telefoneWhats = (autoCadastroAtualizado.telefone ?: autoCadastroEnviado.telefone)
            .orEmpty()
            .replace(Regex("[^+\\d]"), "")
        // A phone that is empty after cleaning ends the method before MetaManager is asked
        // anything.
        if (telefoneWhats.isBlank()) return

        // Unlike the save flows, which only record a PendingWhatsAppMessage, this sends the
        // message at once, with isCadastro = true.
        MetaManager().resolveWhatsAppBusinessEnabled { enabled ->
            if (!enabled) return@resolveWhatsAppBusinessEnabled

            val nome = autoCadastroAtualizado.nome ?: autoCadastroEnviado.nome
            val sobrenome = autoCadastroAtualizado.sobrenome ?: autoCadastroEnviado.sobrenome

            MetaManager().sendWhatsAppMessage(
                previsaoCadastroId = idAutoCadastro,
                telefone = telefoneWhats,
                nome = nome,
                sobrenome = sobrenome,
                isCadastro = true
            )
        }
    }

    /**
     * A record without an id returns before the connection check. The optional loading dialog uses
     * plain show/dismiss, and the listener gets the record that was passed in, not a server reply.
     */
    fun deleteAutoCadastro(autoCadastro: AutoCadastroVisitante, loading: ProgressDialog? = null, listener: ((AutoCadastroVisitante) -> Unit)? = null){

        val idAutoCadastro = autoCadastro.idAutoCadastro ?: return

        if(!NetworkUtils.verificaConexaoMostraAlerta(view)) return

        manager.deleteAutoCadastro(
            autoCadastroId = idAutoCadastro,
            preExecute = {
                loading?.show()
            },
            finished = {
                loading?.dismiss()
            },
            success = {
                listener?.invoke(autoCadastro)
            },
            failure = {
                Alertas.snackAlerta(view, it)
            },
        )
    }

    /**
     * Wraps the single record in a list and sets isConvidadoUnico so the singular loading and
     * success texts are used.
     */
    fun autorizarAutoCadastro(autoCadastro: AutoCadastroVisitante, listener: (Boolean) -> Unit) {
        autorizarAutoCadastros(mutableListOf(autoCadastro), isConvidadoUnico = true, listener)
    }

    fun autorizarAutoCadastros(
        autoCadastros: List<AutoCadastroVisitante>,
        isConvidadoUnico: Boolean = false,
        listener: (Boolean) -> Unit
    ) {
        // With no connection it returns without calling the listener, so callers get neither true
        // nor false.
        if (activity.naoPossuiConexao()) return

        val mensagemCarregamento = if (isConvidadoUnico) R.string.autorizando_convidado else R.string.autorizando_convidados
        val mensagemSucesso = if (isConvidadoUnico) R.string.convidado_autorizado_sucesso else R.string.convidados_autorizados_sucesso

        val loadingDialog = activity.let { Alertas.carregando(it, mensagemCarregamento.string()) }

        // Both outcomes call the listener before the message is shown: true with the success text,
        // false with the server's alert text.
        manager.autorizar(
            autoCadastros = autoCadastros,
            preExecute = {
                DialogSafety.safeShow(activity, loadingDialog)
            },
            finished = {
                DialogSafety.safeDismiss(activity, loadingDialog)
            },
            success = {
                listener(true)
                view.msgSucesso(mensagemSucesso)
            },
            failure = {
                listener(false)
                view.msgAlerta(it)
            }
        )
    }

    /**
     * Needs `activity` to be set; it uses a fresh manager and a loading dialog with a blank
     * message.
     */
    fun getAutoCadastro(autoCadastroId: Int, listener: (AutoCadastroVisitante) -> Unit) {
        if (activity.naoPossuiConexao()) return

        val processDialog = Alertas.carregando(activity, "")
        PrevisaoVisitaManger().getAutoCadastro(
            idAutoCadastro = autoCadastroId,
            preExecute = {
                DialogSafety.safeShow(activity, processDialog)
            },
            finished = {
                DialogSafety.safeDismiss(activity, processDialog)
            },
            success = {
                listener(it)
            },
            failure = {
                Alertas.snackErro(view, it)
            }
        )
    }

    companion object {
        /**
         * Shared dismiss helper that routes dialog closing through DialogSafety; salvarPrevisao
         * and the virtual-key steps use it to close the loading dialog.
         */
        internal fun fecharLoading(activity: Activity, dialog: Dialog) {
            DialogSafety.safeDismiss(activity, dialog)
        }
    }

}
