/*
 * Supports the visit-scheduling screens. It lists the weekday abbreviations across a date range
 * and checks a visitor's CPF against the server, reusing the stored visitor or asking before
 * swapping. It decides between time-window and period validation from the visit and the global
 * configuration, and hands pending virtual-key, visitor or guest-list links to a dialog or to
 * WhatsApp. The network callbacks report back through the caller's `ok` function, where true means
 * continue and null means stop.
 */
package com.talbelia.center.model

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talbelia.center.R
import com.talbelia.center.enums.TipoValidacaoPrevisaoVisita
import com.talbelia.center.extension.limparCaracteresCpfCnpj
import com.talbelia.center.extension.removeZeroPhoneNumber
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.network.previsaoVisita.PrevisaoVisitaManger
import com.talbelia.center.ui.fragment.previsaovisitas.ChaveVirtualDialogFragment
import java.net.URLEncoder
import java.util.ArrayList

class PrevisaoVisitaValidacoes(val context: Context) {
    /**
     * Fetched on first use and then kept for the life of this object, so later profile changes are
     * not seen here.
     */
    private val perfil: Perfil by lazy { Perfil.getPerfilAtual() }

    fun getListarDiasSemana(dataInicio: String, dataFim: String): ArrayList<String> {
        // Ordered Sunday first, so the date's day-of-week index (0 for Sunday) selects the right
        // abbreviation.
        val lista = mutableListOf(
            context.getString(R.string.domingo_abreveatura),
            context.getString(R.string.segunda_abreveatura),
            context.getString(R.string.terca_abreveatura),
            context.getString(R.string.quarta_abreveatura),
            context.getString(R.string.quinta_abreveatura),
            context.getString(R.string.sexta_abreveatura),
            context.getString(R.string.sabado_abreveatura)
        )
        val listaDiasSemana = ArrayList<String>()
        val data1 = DataCalendarioHelper.transformaDiaStringEmData(dataInicio)
        val data2 = DataCalendarioHelper.transformaDiaStringEmData(dataFim)
        // Inclusive on both ends. For example, a Friday start and a Sunday end give the Friday,
        // Saturday and Sunday abbreviations. An end date before the start date returns an empty
        // list.
        while (data2.time >= data1.time) {
            val posicaoDiaSemana = data1.day
            listaDiasSemana.add(lista[posicaoDiaSemana])
            // This advances the parsed start date in place. The date rolls over into the next
            // month when the day passes the month's end.
            data1.date = data1.date + 1
        }
        return listaDiasSemana
    }

    fun isEnvioChavePsim(): Boolean {
        return perfil.isEnvioChavePsim
    }

    /**
     * Validar se o CPF ja esta casdastrado em nossa base,
     * caso sim atribuir objeto de visitante a mesma
     */
    fun validarVisitanteProximaPagina(
        previsaoVisita: PrevisaoVisita,
        view: View,
        isEdicao: Boolean = false,
        ok: (ok: Boolean?) -> Unit
    ) {
        val cpf = previsaoVisita.visitante.cpf
        // With no CPF there is nothing to look up, so the flow continues at once with ok(true).
        if (!cpf.isNullOrEmpty()) {
            val dialog: ProgressDialog = Alertas.carregando(context, "")
            PrevisaoVisitaManger().getVisitanteByDocumento(
                cpf.limparCaracteresCpfCnpj(),
                { dialog.show() },
                { dialog.dismiss() },
                success = {
                    setVisitanteRequest(previsaoVisita, it, isEdicao, ok)
                },
                failure = {
                    if (it.status != 200 && it.status != 0) {
                        Alertas.snackAlerta(
                            view,
                            it.mesage.orEmpty()
                        )
                        ok(null)
                    } else
                        setVisitanteRequest(previsaoVisita, null, isEdicao, ok)
                }
            )
        } else
            ok(true)
    }

    private fun setVisitanteRequest(
        previsaoVisita: PrevisaoVisita,
        visitante: Visitante?,
        isEdicao: Boolean,
        ok: (ok: Boolean?) -> Unit
    ) {
        // The user is asked only when both sides have an id and the ids differ. Cancelling leaves
        // the visit unchanged and does not call `ok`.
        if (previsaoVisita.visitante.idVisitante != visitante?.idVisitante && previsaoVisita.visitante.idVisitante != null && visitante?.idVisitante != null) {
            AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(context.getString(R.string.pergunta_troca_visitante))
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    previsaoVisita.visitante = visitante
                    ok(true)
                }
                .setNegativeButton(R.string.cancelar) { _, _ -> }
                .show()
        } else {
            // Only in a new visit is the found id copied onto the typed visitor. An edit keeps its
            // own id, and a null lookup result changes nothing.
            if (!isEdicao)
                visitante?.let { previsaoVisita.visitante.idVisitante = it.idVisitante }
            ok(true)
        }
    }

    /**
     * The order of checks matters. A service provider always gets the time window. When both modes
     * are enabled, the user's checkbox decides. Otherwise PERIODO applies only if the
     * configuration explicitly enables period mode.
     */
    fun getTipoValidacao(
        previsaoVisita: PrevisaoVisita,
        isCheckPer: Boolean
    ): TipoValidacaoPrevisaoVisita {
        return if (PrevisaoVisita.isPrestador(previsaoVisita)) {
            TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
        } else if (escolherTipoValidacao(previsaoVisita)) {
            if (isCheckPer) TipoValidacaoPrevisaoVisita.PERIODO
            else TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
        } else {
            if (Configuracoes.get()?.configPrevisaoVisita?.porPeriodo == true)
                TipoValidacaoPrevisaoVisita.PERIODO
            else
                TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
        }
    }

    /**
     * True only for a non-provider visit when the configuration enables both time-window and
     * period modes, which is when the user may choose between them.
     */
    fun escolherTipoValidacao(previsaoVisita: PrevisaoVisita): Boolean {
        val configuracoes = Configuracoes.get()
        return !PrevisaoVisita.isPrestador(previsaoVisita) && (configuracoes?.configPrevisaoVisita?.porFaixaHorario == true && configuracoes.configPrevisaoVisita?.porPeriodo == true)
    }

    /**
     * Handles at most one pending link per call, in a fixed priority: the virtual key first, then
     * the visitor link, then the guest list. Each link is cleared after it is handed off, so it is
     * not shown again.
     */
    fun validarLinkChaveVirtual(activity: AppCompatActivity) {
        ChaveVirtual.linkChaveVirtual()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                chamarAlertDialog(
                    linkChaveVirtual = it,
                    activity = activity
                )
                ChaveVirtual.limparLinkChaveVirtual()
                return
            }
        ChaveVirtual.linkVisitante()?.let {
            val link = it.link.orEmpty()
            val telefone = it.telefone.orEmpty()
            // Nada a compartilhar sem link nem telefone
            if (link.isEmpty() && telefone.isEmpty()) {
                ChaveVirtual.limparLinkVisitante()
            } else {
                shareViaWhatsAppPhone(
                    activity,
                    link,
                    telefone
                )
                ChaveVirtual.limparLinkVisitante()
                return
            }
        }
        ChaveVirtual.linkListaConvidados()?.takeIf { it.isNotEmpty() }?.let {
            shareViaWhatsApp(it, activity)
            ChaveVirtual.limparLinkListaConvidados()
        }
    }

    fun chamarAlertDialog(linkChaveVirtual: String?, activity: AppCompatActivity) {
        linkChaveVirtual?.let {
            val alertDialog = ChaveVirtualDialogFragment.newInstance(it)
            alertDialog.show(activity.supportFragmentManager)
        }
    }

    companion object {

        fun shareViaWhatsAppPhone(activity: Activity, text: String, phone: String) {
            val whatsappIntent = Intent(Intent.ACTION_VIEW)
            try {
                // The message is URL-encoded so that spaces and symbols survive in the query
                // string.
                val url =
                    "https://api.whatsapp.com/send?phone=${phone.removeZeroPhoneNumber()}&text=${
                        URLEncoder.encode(text, "UTF-8")
                    }"
                setPackageWhatsapp(whatsappIntent, activity)
                whatsappIntent.data = Uri.parse(url)
                activity.startActivity(whatsappIntent)
            } catch (e: ActivityNotFoundException) {
                // When no activity can handle the WhatsApp intent, the user is sent to the store
                // page for WhatsApp.
                enviarGooglePlay(activity)
            }
        }

        /**
         * Shares plain text through the send action, so the user picks the recipient inside
         * WhatsApp. Unlike the phone variant, no number is set.
         */
        fun shareViaWhatsApp(text: String, activity: Activity) {
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            whatsappIntent.type = "text/plain"
            setPackageWhatsapp(whatsappIntent, activity)
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, text)
            try {
                activity.startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                enviarGooglePlay(activity)
            }
        }

        private fun enviarGooglePlay(activity: Activity) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")
                )
            )
        }

        /**
         * The business package is set whenever the regular app is not found, without checking that
         * it is installed. If neither app is present, starting the activity fails and the caller
         * falls back to the store.
         */
        private fun setPackageWhatsapp(whatsappIntent: Intent, activity: Activity) {
            if (appInstalado("com.whatsapp", activity))
                whatsappIntent.setPackage("com.whatsapp")
            else
                whatsappIntent.setPackage("com.whatsapp.w4b")
        }

        /**
         * `getPackageInfo` throws `NameNotFoundException` for a package that is not installed.
         * That exception is the "false" signal here.
         */
        private fun appInstalado(uri: String, activity: Activity): Boolean {
            val pm: PackageManager = activity.packageManager
            try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }
    }
}
