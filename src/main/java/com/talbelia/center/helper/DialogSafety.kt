package com.talbelia.center.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.WindowManager

/**
 * Guards a [Dialog] show/dismiss against the hosting activity's lifecycle.
 *
 * [Dialog.show] attaches to the activity's window. If that window has already
 * become invalid (the activity is finishing/destroyed), it throws
 * `WindowManager.BadTokenException`. We guard twice: once in the predicate, and
 * again around `show()` so a window that turns invalid *between* the check and
 * the call is still caught.
 */
object DialogSafety {

    private const val TAG = "DialogSafety"

    /**
     * Whether **showing** a dialog is safe, as a pure decision.
     * Don't open a dialog that's already showing, or whose activity is finishing or destroyed -
     *  its window is gone and `show()` would throw `BadTokenException`.
     */
    fun shouldShow(isShowing: Boolean, isFinishing: Boolean, isDestroyed: Boolean): Boolean =
        !isShowing && !isFinishing && !isDestroyed

    fun safeShow(activity: Activity, dialog: Dialog) {
        if (!shouldShow(
                isShowing = dialog.isShowing,
                isFinishing = activity.isFinishing,
                isDestroyed = activity.isDestroyed,
            )
        ) return

        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            // Window became invalid between the check and show() - safe to ignore.
            Log.w(TAG, "Dialog window became invalid between guard check and show()", e)
        } catch (e: IllegalStateException) {
            // Also absorbs IllegalStateException from show(), which the lambda overload does not.
            Log.w(TAG, "Activity state no longer valid during show()", e)
        }
    }

    /**
     * Run [show] only if [activity] is still in a state that can host a window.
     * No-op when the activity is finishing or destroyed, and guarded against the
     * window turning invalid in the small gap between the check and `show()`.
     */
    fun safeShow(activity: Activity, show: () -> Unit) {
        // Unlike the Dialog overload, this does not check isShowing. It catches only
        // BadTokenException, so any other exception from show propagates.
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            show()
        } catch (e: WindowManager.BadTokenException) {
            Log.w(TAG, "Dialog window became invalid between guard check and show()", e)
        }
    }

    /**
     * Show [dialog] from a possibly-null [context] (which may be a ContextWrapper
     * around the activity). Resolves the hosting activity when one is present and
     * delegates to the [activity] overload; otherwise shows the dialog only if it
     * isn't already showing, guarding the window turning invalid mid-show the same way.
     */
    fun safeShow(context: Context?, dialog: Dialog) {
        val hostActivity = activityFrom(context)
        if (hostActivity != null) {
            safeShow(hostActivity, dialog)
        } else if (!dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                Log.w(TAG, "Dialog window became invalid during show() without an Activity", e)
            } catch (e: IllegalStateException) {
                Log.w(TAG, "State no longer valid during show() without an Activity", e)
            }
        }
    }

    /**
     * Find the [Activity] inside a ContextWrapper chain, or null if none.
     * Unlike [activityFrom], the innermost non-wrapper context is not checked.
     */
    fun findActivity(context: Context?): Activity? {
        // Every Activity is a ContextWrapper, so the loop's own check finds it. The result
        // therefore matches activityFrom.
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** Unwrap a ContextWrapper chain to the hosting [Activity], or null if none. */
    fun activityFrom(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        // Reached only for null or a non-wrapper context. Since Activity is a ContextWrapper, this
        // cast never finds one here.
        return c as? Activity
    }

    /**
     * Whether **dismissing** a dialog is safe, as the mirror of [shouldShow].
     * Dismiss only a dialog that is actually showing, and skip it entirely when
     * the hosting activity is destroyed - its window is already gone. A finishing
     * activity still has its window, so its dialog is dismissed.
     */
    fun shouldDismiss(isShowing: Boolean, isFinishing: Boolean, isDestroyed: Boolean): Boolean =
        isShowing && !isDestroyed

    /** Dismiss [dialog] using the activity found in its own context, if any. */
    fun safeDismiss(dialog: Dialog?) {
        if (dialog == null) return
        // Uses the dialog's own context, so no caller-supplied activity is needed.
        safeDismiss(findActivity(dialog.context), dialog)
    }

    /**
     * Dismiss [dialog] only if [activity] is still in a state where its window
     * exists.
     *
     * @param activity The activity that owns the dialog's window.
     * @param dialog   The dialog to dismiss; tolerated if null or not showing.
     */
    fun safeDismiss(activity: Activity?, dialog: Dialog?) {
        if (dialog == null) return
        // A null activity counts as neither finishing nor destroyed. A showing dialog is then
        // still dismissed.
        if (!shouldDismiss(
                isShowing = dialog.isShowing,
                isFinishing = activity?.isFinishing ?: false,
                isDestroyed = activity?.isDestroyed ?: false,
            )
        ) return
        try {
            dialog.dismiss()
        } catch (_: IllegalArgumentException) {
            // Window already detached between the guard and dismiss() - safe to ignore.
        }
    }

    /**
     * Dismiss [dialog] from a possibly-null [context] (which may be a ContextWrapper
     * around the activity). When a hosting activity is present it delegates to the
     * [activity] overload to skip a destroyed activity; otherwise it simply
     * dismisses the dialog only if it's still showing, tolerating a detached window.
     */
    fun safeDismiss(context: Context?, dialog: Dialog?) {
        if (dialog == null) return
        // A context with no activity in its chain skips the lifecycle checks and depends only on
        // isShowing.
        val hostActivity = activityFrom(context)
        if (hostActivity != null) {
            safeDismiss(hostActivity, dialog)
        } else if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (_: IllegalArgumentException) {
                // Window already detached - safe to ignore.
            }
        }
    }
}
