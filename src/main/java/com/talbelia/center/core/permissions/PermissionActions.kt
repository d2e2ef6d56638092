/*
 * Callbacks that PermissionManager calls to send the user to each grant screen.
 */
package com.talbelia.center.core.permissions

interface PermissionActions {
    fun requestNotificationsPermission()
    fun openNotificationSettings()
    fun openAppSettings()
    fun openOverlaySettings()
}
