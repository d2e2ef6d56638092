/*
 * Covers every presentation-category external display with a black window flagged FLAG_SECURE that
 * shows a blocked-mirroring message. start() registers for display events and then sweeps the
 * displays already attached. Both paths funnel into showBlockingPresentation, which keeps at most
 * one presentation per display id in activePresentations. onDisplayRemoved drops a single entry,
 * and stop() is the only call that unregisters the listener and dismisses every open presentation.
 */
package com.talbelia.center.application

import android.app.Activity
import android.app.Presentation
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.talbelia.center.R
import java.lang.ref.WeakReference

class ExternalDisplayBlocker(
    private val activityRef: WeakReference<Activity>
) : DisplayManager.DisplayListener {

    private var displayManager: DisplayManager? = null
    /**
     * Open presentations keyed by Display.displayId. A key is stored only after show() succeeds,
     * so a display that failed can be retried on a later add event.
     */
    private val activePresentations = mutableMapOf<Int, BlockingPresentation>()

    fun start() {
        val activity = activityRef.get() ?: return
        displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
        // A null handler delivers callbacks on the calling thread's looper. The listener is
        // registered before the sweep below, so a display added in between is still reported.
        displayManager?.registerDisplayListener(this, null)
        checkExistingDisplays()
    }

    fun stop() {
        displayManager?.unregisterDisplayListener(this)
        activePresentations.values.forEach { it.dismiss() }
        activePresentations.clear()
    }

    private fun checkExistingDisplays() {
        val manager = displayManager ?: return
        val displays = manager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        for (display in displays) {
            showBlockingPresentation(display)
        }
    }

    override fun onDisplayAdded(displayId: Int) {
        val manager = displayManager ?: return
        // getDisplay returns null for an id that is already gone. The display is covered only if
        // it is also listed in the presentation category, so the built-in display never gets a
        // blocker.
        val display = manager.getDisplay(displayId) ?: return
        val presentations = manager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        if (presentations.any { it.displayId == displayId }) {
            showBlockingPresentation(display)
        }
    }

    override fun onDisplayRemoved(displayId: Int) {
        activePresentations[displayId]?.dismiss()
        activePresentations.remove(displayId)
    }

    override fun onDisplayChanged(displayId: Int) {}

    private fun showBlockingPresentation(display: Display) {
        val activity = activityRef.get() ?: return
        // If the sweep and an add event both see the same display, this check makes sure only one
        // presentation is created for it.
        if (activePresentations.containsKey(display.displayId)) return
        try {
            val presentation = BlockingPresentation(activity, display)
            presentation.show()
            activePresentations[display.displayId] = presentation
        } catch (e: Exception) {
            Log.e("ExternalDisplayBlocker", "Failed to show blocking presentation", e)
        }
    }

    private class BlockingPresentation(context: Context, display: Display) : Presentation(context, display) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Setting FLAG_SECURE on the presentation window itself keeps its own contents out of
            // screenshots as well.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setBackgroundColor(android.graphics.Color.BLACK)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
            val textView = TextView(context).apply {
                text = context.getString(R.string.screen_mirroring_blocked_message)
                setTextColor(android.graphics.Color.WHITE)
                textSize = 20f
                gravity = Gravity.CENTER
                // setPadding takes pixels, while textSize 20f is in scaled sp.
                setPadding(48, 48, 48, 48)
            }
            layout.addView(textView)
            setContentView(layout)
        }
    }
}
