/*
 * Watches the external images collection and shows a toast when a changed item's display name
 * looks like a screenshot. Callbacks arrive on the handler's looper, the main one by default, and
 * are throttled to one per 500 ms. Each callback resolves the file name through the activity's
 * ContentResolver and matches it against screenshot name fragments. The observer holds the
 * activity only weakly, so once the activity is gone, lookups and toasts do nothing.
 */
package com.talbelia.center.application

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.talbelia.center.R
import java.lang.ref.WeakReference

class ScreenshotObserver(
    private val activityRef: WeakReference<Activity>,
    handler: Handler = Handler(Looper.getMainLooper())
) : ContentObserver(handler) {

    /**
     * Set at construction, so changes in the first 500 ms after creation are dropped too.
     */
    private var lastTimestamp = System.currentTimeMillis()

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        val currentTime = System.currentTimeMillis()
        // The throttle runs before the URI and name checks, so any change suppresses the next 500
        // ms. Example: last is 1000; a call at 1300 is ignored, 1600 is accepted and last becomes
        // 1600, and 2000 is ignored.
        if (currentTime - lastTimestamp < 500) return
        lastTimestamp = currentTime

        uri ?: return
        val fileName = getFileNameFromUri(uri) ?: return
        if (isScreenshotFileName(fileName)) {
            showScreenshotToast()
        }
    }

    private fun getFileNameFromUri(uri: Uri): String? {
        val activity = activityRef.get() ?: return null
        return try {
            activity.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    if (idx >= 0) cursor.getString(idx) else null
                } else null
            }
        } catch (_: Exception) {
            // Used only when the query throws, for example a SecurityException without read
            // access.
            uri.lastPathSegment
        }
    }

    private fun isScreenshotFileName(fileName: String): Boolean {
        // Case-insensitive substring match covering English and Portuguese spellings, so "Captura
        // de tela.png" matches.
        val lower = fileName.lowercase()
        return lower.contains("screenshot") ||
                lower.contains("screen_shot") ||
                lower.contains("screen-shot") ||
                lower.contains("captura_de_tela") ||
                lower.contains("captura de tela")
    }

    private fun showScreenshotToast() {
        val activity = activityRef.get() ?: return
        // runOnUiThread posts only when called off the UI thread. With the default main-looper
        // handler, it runs right away.
        activity.runOnUiThread {
            Toast.makeText(
                activity,
                activity.getString(R.string.screenshot_blocked_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun register(activity: Activity) {
        try {
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            // notifyForDescendants is true, so changes to individual item URIs under the
            // collection are delivered, and those are the URIs onChange queries.
            activity.contentResolver.registerContentObserver(contentUri, true, this)
        } catch (e: Exception) {
            Log.w("ScreenshotObserver", "Failed to register content observer", e)
        }
    }

    fun unregister(activity: Activity) {
        try {
            activity.contentResolver.unregisterContentObserver(this)
        } catch (_: Exception) {
        }
    }
}
