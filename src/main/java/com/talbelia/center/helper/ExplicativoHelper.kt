/*
 * Shows one-time onboarding highlights over the floating action button, a list item and the
 * contacts toolbar item, and opens a system settings screen from an alert. The verifica functions
 * read a per-key boolean flag from preferences and reset it to false once it has been read as
 * true, so callers check one of them before calling the matching mostra function.
 * mostraExplicativoItemFab chains two highlights: the FAB tip appears first, and the list-item tip
 * follows once it is dismissed. Every highlight uses the same styling: black dim, accent-colored
 * outer circle, transparent target and white text.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.Skin.SkinUtils
import com.talbelia.center.model.MoradorValidacoes
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.getkeepsafe.taptargetview.TapTargetView
import com.talbelia.center.ui.view.AlertaDialog

import java.util.Locale

object ExplicativoHelper {

    /**
     * Preference keys for the flags. A key that was never written reads as false, so its tip is
     * not shown.
     */
    private const val SP_EXPLICATIVO_FAB = "SP_EXPLICATIVO_FAB"
    private const val SP_EXPLICATIVO_LISTA = "SP_EXPLICATIVO_LISTA"
    private const val SP_EXPLICATIVO_CONTATO = "SP_EXPLICATIVO_CONTATO"

    fun verificaExplicativoContatos() = verificaExplicativo(SP_EXPLICATIVO_CONTATO)

    fun verificaExplicativoLista() = verificaExplicativo(SP_EXPLICATIVO_LISTA)

    /**
     * Returns true only when the user may create their own data, the resident validations allow
     * editing it, and isCrudMorador is true. The FAB flag is read and consumed only when all three
     * hold, so a failed prerequisite leaves the flag set for a later call.
     */
    fun verificaExplicativoFab(isCrudMorador: Boolean = true): Boolean {
        return if (
            RolesHelper.permissaoCriarMeusDados() &&
            MoradorValidacoes(ScondApplication.appContext).verificaEditarMeusDados() &&
            isCrudMorador
        ) verificaExplicativo(SP_EXPLICATIVO_FAB) else false
    }

    // Reads the flag (moving it over from the old "scondApp" preferences if needed)
    // and, when it is set, stores it as false so the explanation is shown only once.
    fun verificaExplicativo(key: String): Boolean {
        val oldPreferences = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
        // When the helper reports that the key needs migrating, the old value is copied into the
        // current preferences and removed from the old file. Otherwise the current preferences are
        // read, defaulting to false.
        val mostra = if (SharedPreferencesHelper.migrateFromOldPrefs(key, oldPreferences!!)) {
            val valor = oldPreferences.getBoolean(key, false)
            SharedPreferencesHelper.sharedPreferences.edit().putBoolean(key, valor).apply()
            oldPreferences.edit().remove(key).apply()
            valor
        } else {
            SharedPreferencesHelper.sharedPreferences.getBoolean(key, false)
        }
        // Writes only when the flag was true. For example, a stored true makes this call return
        // true and store false, and the next call then returns false.
        if (mostra) {
            SharedPreferencesHelper.sharedPreferences.edit().putBoolean(key, false).apply()
        }
        return mostra
    }

    fun mostraExplicativoItemFab(activity: Activity, view: View?, titulo: String) {
        // The title is lowercased with Locale.ROOT so the result does not depend on the device
        // locale, e.g. "Avisos" becomes "avisos" before being inserted into the string resource.
        val text = String.format(activity.getString(R.string.explicativo_item_lista), titulo.lowercase(Locale.ROOT))
        // The sequence is only built here, not started. It runs from onTargetDismissed below,
        // after the FAB tip closes, and its listener callbacks do nothing.
        val sequence = TapTargetSequence(activity)
            .targets(
                TapTarget.forView(view, titulo, text)
                    .dimColor(android.R.color.black)
                    .outerCircleColor(SkinUtils.getCorAccent(activity))
                    .targetCircleColor(android.R.color.black)
                    .transparentTarget(true)
                    .textColor(android.R.color.white)
            ).listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {}

                override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}

                override fun onSequenceCanceled(lastTarget: TapTarget?) {}
            })
        // The activity's layout must contain a view with id fab, since that is the target of the
        // first highlight.
        TapTargetView.showFor(
            activity,
            TapTarget.forView(
                activity.findViewById(R.id.fab), titulo, String.format(
                    activity.getString(R.string.explicativo_fab),
                    titulo.lowercase(Locale.ROOT)
                )
            )
                .dimColor(android.R.color.black)
                .outerCircleColor(SkinUtils.getCorAccent(activity))
                .targetCircleColor(android.R.color.black)
                .transparentTarget(true)
                .textColor(android.R.color.white),
            object : TapTargetView.Listener() {
                override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                    super.onTargetDismissed(view, userInitiated)
                    // Starts the list-item tip on any dismissal, whether or not the user initiated
                    // it.
                    sequence.start()
                }
            }
        )
    }

    fun mostraExplicativoFab(activity: Activity, titulo: String) {
        TapTargetView.showFor(
            activity,
            TapTarget.forView(
                activity.findViewById(R.id.fab), titulo, String.format(
                    activity.getString(R.string.explicativo_fab),
                    titulo.lowercase(Locale.ROOT)
                )
            )
                .dimColor(android.R.color.black)
                .outerCircleColor(SkinUtils.getCorAccent(activity))
                .targetCircleColor(android.R.color.black)
                .transparentTarget(true)
                .textColor(android.R.color.white)
        )
    }

    /**
     * The view is nullable and is passed straight to the library as the target.
     */
    fun mostraExplicativoLista(activity: Activity, view: View?, titulo: String) {
        TapTargetView.showFor(
            activity,
            TapTarget.forView(
                view, titulo, String.format(
                    activity.getString(R.string.explicativo_item_lista),
                    titulo.lowercase(Locale.ROOT)
                )
            )
                .dimColor(android.R.color.black)
                .outerCircleColor(SkinUtils.getCorAccent(activity))
                .targetCircleColor(android.R.color.black)
                .transparentTarget(true)
                .textColor(android.R.color.white)
        )
    }

    fun mostraExplicativoContato(activity: Activity, toolbar: Toolbar) {
        // Inflates the main menu so that the action_contatos item exists in the toolbar before the
        // highlight targets it.
        toolbar.inflateMenu(R.menu.menu_main)
        TapTargetView.showFor(
            activity,
            TapTarget.forToolbarMenuItem(
                toolbar,
                R.id.action_contatos,
                activity.getString(R.string.contatos),
                activity.getString(R.string.explicativo_contatos)
            )
                .dimColor(android.R.color.black)
                .outerCircleColor(SkinUtils.getCorAccent(activity))
                .targetCircleColor(android.R.color.black)
                .transparentTarget(true)
                .textColor(android.R.color.white)
        )
    }

    /**
     * Builds an AlertaDialog with message before title. Its click handler opens the settings
     * screen for the given intent action.
     */
    fun alertaConfiguracoes(activity: AppCompatActivity, title: String, message: String, action: String, flags: Int? = null) {
        AlertaDialog(
            activity,
            message,
            title,
            onClickListener = { checkPermission(activity, action, flags) }
        )
    }

    private fun checkPermission(activity: Activity, action: String, flags: Int?) {
        // The package: URI names this app, as settings actions such as the application details
        // screen expect.
        val uri = Uri.parse("package:${activity.packageName}")
        Intent(action, uri).also { intent ->
            flags?.let { intent.flags = it }
            activity.startActivity(intent)
        }
    }

}
