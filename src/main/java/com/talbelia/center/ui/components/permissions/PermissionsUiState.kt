package com.talbelia.center.ui.components.permissions

/**
 * Whether the user chose "not now" in the permissions dialog. It holds until nothing is missing
 * any more.
 */
object PermissionsUiState {

    private var deferred = false

    fun isDeferred(): Boolean = deferred

    fun setDeferred(value: Boolean) {
        deferred = value
    }

    /**
     * Clears the choice once no permission is needed; while one still is, it stays.
     */
    fun resetIfNoLongerNeeded(stillNeeded: Boolean) {
        if (!stillNeeded) deferred = false
    }
}
