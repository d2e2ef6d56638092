/*
 * Connects a host activity or fragment to a PermissionManager and to PermissionsDialogFragment. A
 * factory builds PermissionActions that start settings screens or the notification permission
 * request through the host. It hands these to the manager and keeps the host's FragmentManager for
 * showing the dialog. showDialogIfNeeded asks the manager for missing items and shows the dialog
 * only when there are some, and the dialog's buttons route back to the manager and to
 * PermissionsUiState. An optional warning view, bound with bindWarningContainer, is visible while
 * anything is missing, is hidden while the dialog is up, and is refreshed after each dismissal.
 */
package com.talbelia.center.ui.components.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.talbelia.center.core.permissions.PermissionActions
import com.talbelia.center.core.permissions.PermissionItem
import com.talbelia.center.core.permissions.PermissionManager
import com.talbelia.center.core.permissions.PermissionType
import com.talbelia.center.helper.Constantes

class PermissionsFlow private constructor(
    private val appContext: Context,
    private val fm: FragmentManager,
    private val permissionManager: PermissionManager
) {

    /**
     * Null until bindWarningContainer is called, and until then every refresh of the warning does
     * nothing.
     */
    private var warningContainer: View? = null
    /**
     * Used to post warning refreshes so that they run after the dialog's current callback has
     * returned, not inside it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun isPermissionsDialogShowing(): Boolean {
        val f = fm.findFragmentByTag(PermissionsDialogFragment.PERMISSIONS_DIALOG_TAG) as? DialogFragment
        // False when no fragment has the tag, when it is not a DialogFragment, or when its dialog
        // is not created or not visible.
        return f?.dialog?.isShowing == true
    }

    fun showDialogIfNeeded() {
        val missing = permissionManager.getMissingPermissions()
        // With nothing missing no dialog is shown. The state is reset and the bound warning is
        // refreshed, which hides it if the full check also finds nothing.
        if (missing.isEmpty()) {
            PermissionsUiState.resetIfNoLongerNeeded(false)
            refreshBoundWarningVisibility()
            return
        }
        displayPermissionsDialog(missing)
    }

    fun showDialogIfNeeded(types: Set<PermissionType>) {
        // Only the given types decide whether the dialog appears, but the warning refresh below
        // still checks every permission.
        val missing = permissionManager.getMissingPermissions(types)
        if (missing.isEmpty()) {
            PermissionsUiState.resetIfNoLongerNeeded(false)
            refreshBoundWarningVisibility()
            return
        }
        displayPermissionsDialog(missing)
    }

    private fun displayPermissionsDialog(missing: List<PermissionItem>) {
        // Evita crashes quando a activity está em transição (onSaveInstanceState já chamado)
        if (fm.isStateSaved) return
        // Evita múltiplos diálogos simultâneos
        if (isPermissionsDialogShowing()) return
        // Evita conflito visual com o aviso
        warningContainer?.visibility = View.GONE
        val dialog = PermissionsDialogFragment.newInstance(missing)
        dialog.setOnPrimaryAction { item ->
            permissionManager.handlePrimaryAction(item)
        }
        dialog.setOnNotNow {
            // The deferral is recorded before the posted refresh reads the missing list again.
            PermissionsUiState.setDeferred(true)
            mainHandler.post { refreshBoundWarningVisibility() }
        }
        // This also fires after Not now, so in that case the warning is refreshed twice.
        dialog.setOnDismissListener {
            // Sempre atualizar a visibilidade do aviso após qualquer fechamento do diálogo
            mainHandler.post { refreshBoundWarningVisibility() }
        }
        // Failures from show are logged and not rethrown.
        try {
            dialog.show(fm, PermissionsDialogFragment.PERMISSIONS_DIALOG_TAG)
        } catch (e: Exception) {
            Log.e("PermissionsFlow", "Error showing dialog", e)
        }
    }

    fun bindWarningContainer(container: View) {
        // The view is refreshed at once, and a tap re-runs the check over all permissions.
        warningContainer = container
        refreshWarningVisibility(container)
        container.setOnClickListener { showDialogIfNeeded() }
    }

    fun refreshWarningVisibility(container: View) {
        val missing = permissionManager.getMissingPermissions()
        // allowed is true only when nothing is missing, and its inverse is passed to
        // PermissionsUiState.
        val allowed = missing.isEmpty()
        PermissionsUiState.resetIfNoLongerNeeded(!allowed)
        container.visibility = if (allowed) View.GONE else View.VISIBLE
    }

    /**
     * Only queries the manager and changes no state or views.
     */
    fun hasMissing(types: Set<PermissionType>): Boolean {
        val missing = permissionManager.getMissingPermissions(types)
        return missing.isNotEmpty()
    }

    private fun refreshBoundWarningVisibility() {
        warningContainer?.let { refreshWarningVisibility(it) }
    }

    companion object {
        fun from(activity: AppCompatActivity): PermissionsFlow {
            // startActivity runs inline in the caller, so a missing settings screen throws into
            // the action's own catch.
            val actions = createActions(activity) { intent ->
                activity.startActivity(intent)
            }

            val manager = PermissionManager(activity, actions)
            return PermissionsFlow(
                appContext = activity.applicationContext,
                fm = activity.supportFragmentManager,
                permissionManager = manager
            )
        }

        fun from(fragment: Fragment): PermissionsFlow {
            // requireContext throws if the fragment is not attached, so this must be called while
            // it is attached.
            val context = fragment.requireContext()
            val actions = createActions(context) { intent ->
                fragment.startActivity(intent)
            }
            val manager = PermissionManager(context, actions)
            return PermissionsFlow(
                appContext = context.applicationContext,
                fm = fragment.parentFragmentManager,
                permissionManager = manager
            )
        }

        /**
         * The launcher decides how intents start, so activity and fragment hosts share the same
         * fallback chain. The order is the specific settings screen, then the app details screen,
         * then a log entry.
         */
        private fun createActions(context: Context, launcher: (Intent) -> Unit): PermissionActions {
            return object : PermissionActions {
                override fun requestNotificationsPermission() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // If the context is not an AppCompatActivity, nothing happens on API 33+.
                        val activity = context as? AppCompatActivity
                        if (activity != null) {
                            // When a rationale should be shown, the system prompt is asked for
                            // again. Otherwise settings open after 500 ms.
                            if (!activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                                // Sem justificativa a exibir -> abrir configurações após breve atraso
                                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                                    openNotificationSettings()
                                }, 500)
                            } else {
                                activity.requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), Constantes.REQUEST_ID_MULTIPLE_PERMISSIONS)
                            }
                        }
                    } else {
                        // Below API 33 there is no runtime notification permission, so settings
                        // open directly.
                        openNotificationSettings()
                    }
                }
                override fun openNotificationSettings() {
                    try {
                        val intent = getNotificationSettingsIntent(context)
                        launcher(intent)
                    } catch (e: Exception) {
                        // Any launch failure, such as no activity handling the intent, falls back
                        // to the app details screen.
                        openAppSettings()
                    }
                }
                override fun openAppSettings() { 
                    try {
                        launcher(getGeneralSettingsIntent(context)) 
                    } catch (e: Exception) {
                         // This is the last step of the chain, so a failure here is only logged.
                         Log.e("PermissionsFlow", "Error opening app settings", e)
                    }
                }
                override fun openOverlaySettings() {
                    val intent = getOverlaySettingsIntent(context)
                    if (intent != null) {
                        try {
                            launcher(intent)
                        } catch (e: Exception) {
                            // An overlay screen that cannot be started falls back to the app
                            // details screen as well.
                            openAppSettings()
                        }
                    }
                }
            }
        }

        fun getNotificationSettingsIntent(context: Context): Intent {
             // API 26+ has a per-app notification screen selected by EXTRA_APP_PACKAGE.
             return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    // NEW_TASK lets these intents start from a context that is not an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } else {
                // Para API < 26, Intent específica não existe, usa a geral
                getGeneralSettingsIntent(context)
            }
        }

        fun getGeneralSettingsIntent(context: Context): Intent {
            return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // Builds the URI "package:" plus the package name, which opens this app's details
                // page.
                data = Uri.fromParts("package", context.packageName, null)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        private fun getOverlaySettingsIntent(context: Context): Intent? {
             // The package URI points the overlay permission screen at this app's entry.
             val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
             return intent
        }
    }
}
