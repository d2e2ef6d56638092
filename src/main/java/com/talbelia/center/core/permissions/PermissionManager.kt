/*
 * Works out which permissions and settings the app still lacks, and sends the user to where each
 * can be granted. getMissingPermissions queries the system on every call, so it reflects the
 * current state, and the filtered overload builds on it. handlePrimaryAction grants nothing
 * itself; it only calls the PermissionActions callback that matches the item. The overlay entry
 * depends on the selected Conta.
 */
package com.talbelia.center.core.permissions

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.model.Conta

class PermissionManager(
    private val context: Context,
    private val actions: PermissionActions
) {
    /**
     * The list order is fixed: notifications, microphone, camera, location, overlay. An empty list
     * means nothing is missing.
     */
    fun getMissingPermissions(): List<PermissionItem> {
        val items = mutableListOf<PermissionItem>()

        if (!hasNotificationsEnabled()) {
            items += PermissionItem(PermissionType.NOTIFICATIONS, context.getString(R.string.permission_notifications))
        }

        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            items += PermissionItem(PermissionType.MICROPHONE, context.getString(R.string.permission_microphone))
        }

        if (!hasPermission(Manifest.permission.CAMERA)) {
            items += PermissionItem(PermissionType.CAMERA, context.getString(R.string.permission_camera))
        }

        if (!hasLocationPermission()) {
            items += PermissionItem(PermissionType.LOCATION, context.getString(R.string.permission_location))
        }

        // Overlay is listed only when the selected account has voipApp true; with no selected
        // account it is skipped.
        if (shouldRequireOverlay() && !hasOverlayPermission()) {
            items += PermissionItem(PermissionType.OVERLAY, context.getString(R.string.permission_overlay))
        }

        return items
    }

    /**
     * Example: with types = {CAMERA, OVERLAY} and only the camera missing, the result is one
     * CAMERA item; an empty set gives an empty list.
     */
    fun getMissingPermissions(types: Set<PermissionType>): List<PermissionItem> {
        return getMissingPermissions().filter { it.type in types }
    }

    fun handlePrimaryAction(item: PermissionItem) {
        when (item.type) {
            PermissionType.NOTIFICATIONS -> {
                // From API 33 notifications are a runtime permission that can be requested in
                // place; older versions offer only the settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    actions.requestNotificationsPermission()
                } else {
                    actions.openNotificationSettings()
                }
            }
            // These are not requested at runtime; they go to the app settings screen.
            PermissionType.MICROPHONE,
            PermissionType.CAMERA,
            PermissionType.LOCATION -> actions.openAppSettings()
            PermissionType.OVERLAY -> actions.openOverlaySettings()
        }
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Either precision counts, so coarse-only access is not reported as missing.
     */
    private fun hasLocationPermission(): Boolean {
        val fine = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        return fine || coarse
    }

    private fun hasNotificationsEnabled(): Boolean {
        // On API 33+ only POST_NOTIFICATIONS is checked; the app-level switch and the channels are
        // not consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A null or empty channel list means no channel is blocked, so notifications count as
            // enabled.
            val channels = notificationManager.notificationChannels ?: return true
            if (channels.isEmpty()) {
                return true
            }
            // Enabled if at least one channel is above IMPORTANCE_NONE; if every channel is
            // blocked, notifications count as disabled.
            return channels.any { it.importance != NotificationManager.IMPORTANCE_NONE }
        }

        return true
    }

    private fun hasOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(context)
    }

    private fun shouldRequireOverlay(): Boolean {
        val contaSelecionada = Conta.getContaSelecionada()
        return contaSelecionada?.voipApp == true
    }
}
