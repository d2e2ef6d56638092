/*
 * Process-wide activity callback handler that keeps screen protection in step with
 * ScreenProtectionStatusManager. syncProtection sets or clears FLAG_SECURE on every activity that
 * is created, started, resumed or changes window focus. The screenshot observer and the external
 * display blocker run only for the resumed activity, and only while protection is on. Paired
 * counters track visibility and foreground state. Switching to another activity, or the last stop,
 * tears the runtime helpers down so they are rebuilt for the next resumed activity.
 */
package com.talbelia.center.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager
import java.lang.ref.WeakReference
import java.util.WeakHashMap

object ScondLifecycleHandler : Application.ActivityLifecycleCallbacks {
  /**
   * Counters only grow, and state comes from their difference: started 3 and stopped 2 means one
   * activity is still started.
   */
  private var started = 0
  private var stopped = 0

  private var resumed = 0
  private var paused = 0

  private var currentActivity: WeakReference<Activity>? = null
  private var screenshotObserver: ScreenshotObserver? = null
  private var screenshotObserverActivity: WeakReference<Activity>? = null
  private var externalDisplayBlocker: ExternalDisplayBlocker? = null
  /**
   * Keeps each activity's listener so the same instance can be removed in onActivityDestroyed.
   * Keys are weak.
   */
  private val focusListeners = WeakHashMap<Activity, ViewTreeObserver.OnWindowFocusChangeListener>()

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    syncProtection(activity)
    // Re-syncs on every window focus change, so the flag follows status changes even without a
    // lifecycle event.
    val focusListener = ViewTreeObserver.OnWindowFocusChangeListener {
      syncProtection(activity)
    }
    activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
    focusListeners[activity] = focusListener
  }

  override fun onActivityStarted(activity: Activity) {
    started++
    syncProtection(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    // The hook runs before resumed is incremented, so it sees the counts from before this resume.
    onResume?.invoke()
    resumed++
    if (currentActivity?.get() != activity) {
      stopRuntimeProtection()
      currentActivity = WeakReference(activity)
    }
    // The status is read once, so the window flag and the runtime helpers agree.
    val protect = ScreenProtectionStatusManager.isScreenProtectionAtiva()
    syncProtection(activity, protect)
    updateRuntimeProtection(activity, protect)
  }

  override fun onActivityPaused(activity: Activity) {
    paused++
  }

  override fun onActivityStopped(activity: Activity) {
    onStop?.invoke()
    stopped++
    if (!isApplicationVisible()) {
      stopRuntimeProtection()
      currentActivity = null
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
    focusListeners.remove(activity)?.let { listener ->
      activity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
    }
  }

  fun updateProtection(isActive: Boolean) {
    val protect = ScreenProtectionStatusManager.isScreenProtectionAtiva()
    val activity = currentActivity?.get()
    syncProtection(activity, protect)
    // With a current activity in the foreground, the helpers follow the status. Otherwise they are
    // only stopped when protection is off, and starting them waits for the next onActivityResumed.
    if (activity != null && isApplicationInForeground()) {
      updateRuntimeProtection(activity, protect)
      return
    }

    if (!protect) {
      stopRuntimeProtection()
    }
  }

  /**
   * The default is evaluated at each call, so callers that pass no status get the current one.
   */
  private fun syncProtection(activity: Activity?, isActive: Boolean = ScreenProtectionStatusManager.isScreenProtectionAtiva()) {
    if (isActive) {
      activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
      SecureWindowHelper.applyToAllWindows()
    } else {
      activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
      SecureWindowHelper.clearFlagSecureFromAllWindows()
    }
  }

  private fun updateRuntimeProtection(activity: Activity, isActive: Boolean) {
    if (isActive) {
      // Each helper is created only when absent, so repeated resumes of the same activity never
      // register it twice.
      if (screenshotObserver == null) {
        screenshotObserver = ScreenshotObserver(WeakReference(activity))
        screenshotObserver?.register(activity)
        screenshotObserverActivity = WeakReference(activity)
      }
      if (externalDisplayBlocker == null) {
        externalDisplayBlocker = ExternalDisplayBlocker(WeakReference(activity))
        externalDisplayBlocker?.start()
      }
    } else {
      stopRuntimeProtection()
    }
  }

  private fun stopRuntimeProtection() {
    val observer = screenshotObserver
    val activity = screenshotObserverActivity?.get()
    // If the activity has already been collected, the observer cannot be unregistered through it.
    // The fields are cleared either way.
    if (observer != null && activity != null) {
      observer.unregister(activity)
    }
    screenshotObserver = null
    screenshotObserverActivity = null

    externalDisplayBlocker?.stop()
    externalDisplayBlocker = null
  }

  fun isApplicationInForeground(): Boolean {
    // Example: A resumed (1/0), A paused (1/1), B resumed (2/1). 2 > 1, so the app counts as
    // foreground again.
    return resumed > paused
  }

  fun isApplicationVisible(): Boolean {
    return started > stopped
  }

  /**
   * onResume fires on every activity resume and onStop on every activity stop, not only on
   * app-level transitions.
   */
  internal var onResume: (() -> Unit)? = null
  internal var onStop: (() -> Unit)? = null

}
