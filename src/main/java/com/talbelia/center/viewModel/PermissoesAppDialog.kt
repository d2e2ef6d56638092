package com.talbelia.center.viewModel

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.talbelia.center.R
import com.talbelia.center.helper.SharedPreferencesHelper

/**
 * Last step of the permission dialogs: tells once what the app's permissions are for. After the
 * location permission was granted (saveSP) or the text was accepted, listener runs at once.
 */
class PermissoesAppDialog(
    private val activity: AppCompatActivity,
    listener: () -> Unit,
) : BasePermissoesDialog(activity = activity, listener = {
    saveSP(activity)
    listener()
}) {

    init {
        execute()
    }

    override fun verificaSeTemPermissao(): Boolean =
        SharedPreferencesHelper.sharedPreferences.getBoolean(SP_PERMISSOES_APP, false)

    override fun getTitulo(): String = activity.getString(R.string.core_ui_permissoes_app)

    override fun getDescricao(): String = activity.getString(R.string.core_ui_permissoes_app_descricao)

    override fun getImageResource() = R.drawable.ic_permission_notifications

    companion object {
        private const val SP_PERMISSOES_APP = "SP_PERMISSOES_APP"

        fun saveSP(activity: Activity) {
            SharedPreferencesHelper.sharedPreferences.edit().putBoolean(SP_PERMISSOES_APP, true).apply()
        }
    }
}
