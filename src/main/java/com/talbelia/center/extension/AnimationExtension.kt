/*
 * Extension helpers that animate views: zooming an ImageView into place, starting a frame
 * animation, scrolling a RecyclerView out and back, growing a view's width, cross-fading a
 * background or image, attaching slide animations and fading views in. Each helper starts or
 * attaches its animation as soon as it is called and keeps no state between calls. The
 * RecyclerView helper nests two GarteDor.timerTask callbacks, so the scroll back to the top is
 * scheduled only after the first scroll has run.
 */
package com.talbelia.center.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.R
import com.talbelia.center.helper.GarteDor

/**
 * Sets the margin and visibility before animating so the view is placed and shown first. All four
 * animate() calls return the same ViewPropertyAnimator, so translation, both scales and alpha run
 * together over one duration.
 */
fun ImageView.animateSize(duration: Long = 600, topMargin: Int = 260, translationY: Float = getDp(-130), scale: Float = 3f) {
    setMargin(topMargin = topMargin)
    visibility = View.VISIBLE
    // Aqui aplica zoom
    animate().translationY(translationY).setDuration(duration)
    animate().scaleY(scale).setDuration(duration)
    animate().scaleX(scale).setDuration(duration)
    animate().alpha(1f).setDuration(duration)
}

fun Drawable.animationBackground(duration: Int = 900) {
    // The cast throws ClassCastException when the drawable is not an AnimationDrawable.
    val animationDrawable = this as AnimationDrawable
    animationDrawable.start()
}

/**
 * Scrolls to position count after timer, then back to position 0 from the inner callback queued
 * with 600.
 */
fun RecyclerView.animator(count: Int, timer: Long) {
    GarteDor.timerTask(timer) {
        smoothScrollToPosition(count)
        GarteDor.timerTask(600) {
            smoothScrollToPosition(0)
        }
    }
}

fun View.animatorLeftToRightSize(finalWidth: Int, duration: Long = 800): ValueAnimator {
    // Starts from the current width, so a view that has not been laid out yet grows from 0.
    val animator = ValueAnimator.ofInt(width, finalWidth)
    animator.duration = duration
    animator.interpolator = AccelerateDecelerateInterpolator()

    animator.addUpdateListener { valueAnimator ->
        val newWidth = valueAnimator.animatedValue as Int
        val layoutParams = layoutParams
        layoutParams.width = newWidth
        // Assigning layoutParams back makes the view request a new layout. Changing the width
        // field alone would not resize the view.
        this.layoutParams = layoutParams
    }

    animator.start()
    // The animator is returned already started, so callers can cancel it or add listeners.
    return animator
}

fun View.animatorUpdateView(resId: Int, listener: () -> Unit = {}) {
    // Fades the current background from 255 to 0 over 600 ms, swaps the resource when that ends,
    // then fades back from 0 to 255.
    val animator = ObjectAnimator.ofInt(background, "alpha", 255, 0)
    animator.duration = 600

    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (this@animatorUpdateView is ImageView) setImageResource(resId) else setBackgroundResource(resId)

            // The background is read again here, so the fade-in targets the drawable set just
            // above.
            val fadeIn = ObjectAnimator.ofInt(background, "alpha", 0, 255)
            fadeIn.duration = 600
            fadeIn.start()

            // Runs as soon as the fade-in starts, not when it finishes.
            listener()
        }
    })

    animator.start()
}

fun Context.animationsLeft(view: Array<View>, duration: Long = 300, isLeft: Boolean = true) {
    val animators = if (isLeft) R.anim.item_animation_slide_from_left else R.anim.item_animation_slide_from_right
    AnimationUtils.loadAnimation(this, animators).apply {
        this.duration = duration
        // One Animation instance and one duration are shared by every view. Assigning it does not
        // call startAnimation.
        view.forEach { it.animation = this }
    }
}

fun fadeIn(views: Array<View>, duration: Long = 500) {
    views.forEach { v ->
        v.visibility = View.VISIBLE
        // Alpha is forced to 0 first, so each view fades from fully transparent even if it was
        // already visible.
        ViewCompat.setAlpha(v, 0f)
        ViewCompat.animate(v).alpha(1f).setDuration(duration).start()
    }
}
