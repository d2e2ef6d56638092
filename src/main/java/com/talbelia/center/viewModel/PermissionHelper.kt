package com.talbelia.center.viewModel

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talbelia.center.R
import java.util.UUID

/**
 * Runs an action once the runtime permissions it needs are granted, asking for the missing ones
 * first. Pass the activity or the fragment that hosts the screen. When the user refuses, the
 * action does not run and msgRationale (if given) explains why it is needed.
 */
class PermissionHelper(
    private val activity: AppCompatActivity? = null,
    private val permissions: Array<String> = arrayOf(),
    private val fragment: Fragment? = null,
    private val msgRationale: String? = null
) {

    private val host: FragmentActivity
        get() = activity ?: fragment!!.requireActivity()

    fun execute(listener: () -> Unit) {
        execute(permissions, listener)
    }

    fun execute(permissions: Array<String>, listener: () -> Unit) {
        val faltando = permissions.filter {
            ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED
        }
        if (faltando.isEmpty()) {
            listener()
            return
        }
        // Registered on the registry directly, so the request can start at any point of the
        // screen's life; it is unregistered once answered.
        val registry = host.activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(
            "permission_helper_${UUID.randomUUID()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.values.all { it }) listener() else mostrarRationale()
        }
        launcher.launch(faltando.toTypedArray())
    }

    private fun mostrarRationale() {
        val msg = msgRationale ?: return
        AlertDialog.Builder(host)
            .setTitle(R.string.permissao_necessaria)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
