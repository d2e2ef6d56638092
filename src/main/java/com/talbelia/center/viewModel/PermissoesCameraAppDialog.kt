package com.talbelia.center.viewModel

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.helper.BaseActivity

/**
 * Explains the camera permission before the system asks for it; with the permission already
 * granted, listener runs at once.
 */
class PermissoesCameraAppDialog(
    private val activity: BaseActivity,
    listener: () -> Unit,
) : BasePermissoesDialog(activity = activity, listener = listener) {

    override fun verificaSeTemPermissao(): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun getTitulo(): String = activity.getString(R.string.camera)

    override fun getDescricao(): String = activity.getString(R.string.core_ui_permissao_camera)

    override fun getImageResource() = R.drawable.ic_permission_camera
}
