/*
 * One missing permission listed by PermissionManager, with its localized display title.
 */
package com.talbelia.center.core.permissions

data class PermissionItem(
    val type: PermissionType,
    val title: String
)
