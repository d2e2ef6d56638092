/*
 * Builds a full-screen, non-cancelable dialog from a layout resource, set over a blurred image of
 * the activity. The window gets FLAG_SECURE when ScreenProtectionStatusManager reports protection
 * active. The dialog is shown and returned only if ImageHelper.blur yields a bitmap; otherwise it
 * is never shown and null comes back.
 */
package com.talbelia.center.ui.view

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Window
import android.view.WindowManager
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager

class BlurDialog(
    private val resIdLayout: Int,
    private val activity: Activity) {

    fun getDialog(): Dialog?{
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(resIdLayout)

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if(ScreenProtectionStatusManager.isScreenProtectionAtiva())
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // A null result tells the caller that no dialog appeared.
        ImageHelper.blur(activity)?.let {
            val dw: Drawable = BitmapDrawable(activity.resources, it)
            dialog.window!!.setBackgroundDrawable(dw)
            dialog.show()
            return dialog
        }

        return null
    }
}
