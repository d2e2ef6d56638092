package com.talbelia.center.application

import android.content.Context
import android.util.Log
import android.view.View
import android.view.WindowManager
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Helper object to manage FLAG_SECURE on window root views.
 *
 * Uses reflection to access WindowManagerGlobal for global window management.
 */
object SecureWindowHelper {

    private const val TAG = "SecureWindowHelper"
    /**
     * Resolved once at load. If the class cannot be loaded, every update below does nothing.
     */
    private val wmgClass: Class<*>? = try {
        Class.forName("android.view.WindowManagerGlobal")
    } catch (e: Exception) {
        null
    }
    private val getInstanceMethod: Method? = wmgClass?.let {
        try {
            it.getMethod("getInstance")
        } catch (e: Exception) {
            null
        }
    }
    private val viewsField: Field? = try {
        // mViews is private, so it is made accessible here. Any lookup failure leaves the field
        // null.
        wmgClass?.getDeclaredField("mViews")?.apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }

    /**
     * Applies FLAG_SECURE to all currently registered window views.
     */
    fun applyToAllWindows() {
        updateFlagSecureOnAllWindows(true)
    }

    /**
     * Removes FLAG_SECURE from all currently registered window views.
     */
    fun clearFlagSecureFromAllWindows() {
        updateFlagSecureOnAllWindows(false)
    }

    /**
     * Updates FLAG_SECURE flag on all registered windows using reflection.
     */
    private fun updateFlagSecureOnAllWindows(enabled: Boolean) {
        try {
            if (getInstanceMethod == null) return

            val instance = getInstanceMethod.invoke(null) ?: return
            val views = viewsField?.get(instance) as? ArrayList<View> ?: return

            // Iterates over a copy, so windows added or removed while the loop runs do not disturb
            // it.
            views.toList().forEach { view ->
                updateFlagSecureOnView(view, enabled)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Unable to update FLAG_SECURE globally via reflection", e)
        }
    }

    /**
     * Updates FLAG_SECURE on a specific view's layout params.
     */
    private fun updateFlagSecureOnView(view: View, enabled: Boolean) {
        try {
            // Only window root views carry WindowManager.LayoutParams. Any other view is skipped.
            val lp = view.layoutParams as? WindowManager.LayoutParams ?: return
            lp.flags = if (enabled) {
                lp.flags or WindowManager.LayoutParams.FLAG_SECURE
            } else {
                // Clears only the FLAG_SECURE bit and keeps every other window flag as it was.
                lp.flags and WindowManager.LayoutParams.FLAG_SECURE.inv()
            }
            (view.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.updateViewLayout(view, lp)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to update window for view: ${view.javaClass.simpleName}", e)
        }
    }
}
