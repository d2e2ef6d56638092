/*
 * Builds a combined slide-and-fade entrance animation and returns it unstarted, so the caller
 * attaches it to a view.
 */
package com.talbelia.center.extension

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

/**
 * Entrance of a screen's descriptive text: it slides in from the left while fading in.
 */
object AnimacaoTexto {

    fun animarComecandoPelaEsquerda(context: Context): Animation =
        AnimationSet(true).apply {
            // X moves from minus one view width to zero relative to the view itself while Y stays
            // put, so a 300 px wide view starts 300 px to the left.
            addAnimation(
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                )
            )
            addAnimation(AlphaAnimation(0f, 1f))
            // Duration and interpolator are set on the whole set, so the slide and the fade finish
            // together.
            duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            interpolator = DecelerateInterpolator()
        }
}
