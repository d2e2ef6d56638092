/*
 * Kinds of permission that PermissionManager checks; handlePrimaryAction branches on every
 * constant.
 */
package com.talbelia.center.core.permissions

enum class PermissionType {
    NOTIFICATIONS,
    CAMERA,
    MICROPHONE,
    LOCATION,
    OVERLAY
}
