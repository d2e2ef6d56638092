/*
 * Runs a three-way permission flow on the activity. If every permission is granted, onSuccess runs
 * at once. If one was refused before, the rationale is shown. Otherwise the system request runs,
 * and its answer leads to onSuccess or to the rationale.
 */
package com.talbelia.center.viewModel

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import java.util.UUID

/**
 * Asks for the listener's permissions. Granted: onSuccess. Refused before: the listener's
 * rationale is shown, and confirming it opens the app's settings and calls onConfirmExplain.
 */
class PermissionViewModel(
    private val activity: AppCompatActivity,
    private val listener: PermissionListener
) {

    /**
     * Supplies the permissions and the rationale text and receives the outcome; permissions() is
     * read again on each setupPermission call.
     */
    interface PermissionListener {
        fun permissions(): Array<String>
        fun onSuccess()
        fun onConfirmExplain()
        fun getMsgRationale(): String
    }

    fun setupPermission() {
        val permissions = listener.permissions()
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onSuccess()
            return
        }
        // A permission refused earlier skips the system prompt and goes straight to the rationale
        // dialog.
        if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            explicar()
            return
        }
        // Registered under a random key on the registry, not at creation, so this can run after
        // the activity has started; the callback unregisters the launcher after its single answer.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_view_model_${UUID.randomUUID()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Any one granted is enough (e.g. coarse location without the fine one).
            if (result.values.any { it }) listener.onSuccess() else explicar()
        }
        launcher.launch(permissions)
    }

    private fun explicar() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permissao_necessaria)
            .setMessage(listener.getMsgRationale())
            .setNegativeButton(R.string.cancelar, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
                )
                // Runs once the settings screen is started, not when the user comes back from it.
                listener.onConfirmExplain()
            }
            .show()
    }
}
