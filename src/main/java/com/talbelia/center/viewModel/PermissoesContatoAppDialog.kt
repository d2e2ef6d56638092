/*
 * Supplies BasePermissoesDialog with the contacts-permission content: a check for READ_CONTACTS,
 * plus the title, description and image shown to the user. The activity and listener are passed
 * straight to the base class.
 */
package com.talbelia.center.viewModel

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.helper.BaseActivity

class PermissoesContatoAppDialog(
    activity: AppCompatActivity,
    listener: () -> Unit,
) : BasePermissoesDialog(activity = activity, listener = listener) {
    override fun verificaSeTemPermissao(): Boolean {
        // This reads through the shared BaseActivity.activity, not the constructor argument, so
        // that field must already be set.
        return ContextCompat.checkSelfPermission(
            BaseActivity.activity,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun getTitulo(): String {
        return BaseActivity.activity.getString(R.string.use_seus_contatos)
    }

    override fun getDescricao(): String {
        return BaseActivity.activity.getString(R.string.permissoes_app_contatos)
    }

    override fun getImageResource() = R.drawable.img_permission_contact
}
