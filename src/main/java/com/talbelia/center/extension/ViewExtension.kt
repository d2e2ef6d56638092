/*
 * Extension functions and top-level helpers for Android views, all acting directly on the views
 * they receive. They cover visibility in single, vararg and array forms, layout-param and margin
 * changes that convert numbers with getDp, tinting of drawables and cards, scroll animations,
 * snackbars through Alertas, adapters for animation listeners, and a click debouncer. The layout
 * helpers read the receiver's existing layoutParams, so the view must already have params.
 */
package com.talbelia.center.extension

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.GarteDor

fun View.arredondar() {
    // Both gradient stops use the same color, so the fill is solid; the 10F corner radius is in
    // pixels, not dp.
    val drawable = GradientDrawable(
        GradientDrawable.Orientation.BOTTOM_TOP,
        intArrayOf(
            ContextCompat.getColor(context, R.color.white_alpha),
            ContextCompat.getColor(context, R.color.white_alpha)
        )
    )
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadius = 10F
    background = drawable
}

fun TextView.setCorIconeDrawble() {
    val cor = ContextCompat.getColor(context, R.color.grey)
    // compoundDrawables holds the start, top, end and bottom slots, and empty slots are null, so
    // they are skipped; SRC_IN swaps each icon's color for grey but keeps its shape.
    for (drawable in compoundDrawables) {
        drawable?.setColorFilter(cor, PorterDuff.Mode.SRC_IN)
    }
}

fun ImageView.desativar(isCamera: Boolean = false) {
    isEnabled = false
    var nivelAlpha = .5F
    // Camera images are dimmed further, to 0.4 instead of 0.5.
    if (isCamera) nivelAlpha = .4F
    this.alpha = nivelAlpha
}

fun ImageView.ativar() {
    isEnabled = true
    this.alpha = 1F
}

fun View.setColor(cor: Int) {
    // MaterialCardView is tested before CardView because it is a subclass and needs tinting rather
    // than a card background color.
    if (this is MaterialCardView)
        this.backgroundTintList = ColorStateList.valueOf(cor)
    else if (this is CardView) {
        setCardBackgroundColor(cor)
    } else
        this.background?.setColorFilter(cor, PorterDuff.Mode.SRC_ATOP)
}

fun View.animationLeft() {
    this.animation = AnimationUtils.loadAnimation(
        this.context,
        R.anim.item_animation_slide_from_left
    )
}

fun View.setMargin(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null,
    // The same margins under the shorter names some screens pass (top = 24).
    left: Int? = leftMargin,
    top: Int? = topMargin,
    right: Int? = rightMargin,
    bottom: Int? = bottomMargin
) {
    // Each short name defaults to its long name, so either can be passed, and the short one wins
    // if both are given. A null side keeps its current margin. setMargin(top = 24) changes only
    // the top margin, to 24.getDp(). The cast throws if the params are not MarginLayoutParams.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        left?.getDp() ?: params.leftMargin,
        top?.getDp() ?: params.topMargin,
        right?.getDp() ?: params.rightMargin,
        bottom?.getDp() ?: params.bottomMargin
    )
    // setMargins edits the params in place without notifying the view, so the layout must be
    // requested by hand.
    this.requestLayout()
}

fun View.below(view: View) {
    // With params that are not RelativeLayout params the safe cast gives null and no rule is
    // added.
    val layoutParams = this.layoutParams as? RelativeLayout.LayoutParams
    layoutParams?.addRule(RelativeLayout.BELOW, view.id)
}

fun ImageView.setDrawable(drawable: Drawable?, color: Int? = null) {
    if (color != null) {
        // The same color is used as both the multiply and the add factor, and the result is
        // applied to the background, not the image.
        drawable?.colorFilter = LightingColorFilter(color, color)
    }
    background = drawable
}

fun ImageView.setDrawableFilter(drawable: Drawable?, color: Int? = null) {
    // A null drawable does nothing; inside color?.apply, this is the Int, so the filter lands on
    // the drawable from the outer apply.
    drawable?.apply {
        color?.apply {
            colorFilter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_IN)
        }
        this@setDrawableFilter.setImageDrawable(this)
    }
}

fun ScrollView.animator(time: Int = 200) {
    // Animates scrollY from 0 to time over 800 ms, then 1000 ms later from 0 to 10; with the
    // default, the view scrolls to 200 px and then settles near the top.
    prAnimator(time)
    Handler(Looper.getMainLooper()).postDelayed({
        prAnimator(10)
    }, 1000L)
}

private fun ScrollView.prAnimator(time: Int = 200) {
    val animation : ObjectAnimator = ObjectAnimator.ofInt(
        this, "scrollY", 0,
        time
    ).setDuration(800)
    animation.start()
}

fun View.setLayoutParamConstraintLayout() {
    // Replaces the params outright, so any earlier constraints and margins are lost.
    this.layoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}

fun CardView.setRadiusDp(value: Float) {
    // Converts dp to pixels: a value of 8 on a screen of density 2 gives a radius of 16 px.
    val radius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        context.resources.displayMetrics
    )
    setRadius(radius)
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun setVisibles(vararg fmtArgs: View) {
    fmtArgs.forEach {
        it.setVisible()
    }
}

fun setGones(vararg fmtArgs: View) {
    fmtArgs.forEach {
        it.setGone()
    }
}

fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun setInVisibles(vararg fmtArgs: View, isInvisible: Boolean = true) {
    fmtArgs.forEach {
        // INVISIBLE keeps the view's space in the layout, unlike GONE; passing false shows the
        // views again.
        it.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }
}

fun Drawable.resizeTo(context: Context, size: Int): BitmapDrawable {
    // The drawable is drawn into a size-by-size pixel square, so a non-square image is stretched.
    return BitmapDrawable(context.resources, toBitmap(size, size))
}

fun setVisibles(fmtArgs: Array<View>, visible: Boolean) {
    fmtArgs.forEach {
        it.setVisible(visible)
    }
}

/** O mesmo, na forma de extensão: arrayOf(a, b).setVisibles(false). */
@JvmName("setVisiblesArray")
fun Array<out View>.setVisibles(visible: Boolean) = forEach { it.setVisible(visible) }

/** Mostra esta view e as outras. */
fun View.setVisibles(vararg outras: View) {
    setVisible()
    outras.forEach { it.setVisible() }
}

/**
 * Mostra (true) ou esconde (false, GONE) as views. O valor vem em isVisible ou, com o mesmo
 * sentido, em boolean: as telas usam os dois nomes.
 */
fun setVisibles(vararg fmtArgs: View, isVisible: Boolean = true, boolean: Boolean = isVisible) {
    // Because boolean defaults to isVisible, passing only isVisible works, and if both are passed
    // boolean decides.
    fmtArgs.forEach {
        it.setVisible(boolean)
    }
}

fun ScrollView.postEditTexts(vararg fmtArgs: EditText, isTop: Boolean = false) {
    fmtArgs.forEach {
        // This replaces any focus listener the field already had.
        it.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // The scroll is posted and then delayed through GarteDor.timerTask(100); the
                    // offset used is this ScrollView's own top or bottom position.
                    this.post {
                        GarteDor.timerTask(100) {
                            if (isTop) {
                                this.smoothScrollTo(0, this.top)
                            } else {
                                this.smoothScrollTo(0, this.bottom)
                            }
                        }
                    }
                }

            }
    }
}

fun View.msgAlerta(
    msgResId: Int,
    vararg fmtArgs: Any
) {
    // msgResId.string(*fmtArgs) builds the text from the resource and the format arguments.
    Alertas.snackAlerta(this, msgResId.string(*fmtArgs))
}

fun View.msgAlerta(
    msg: String
) {
    Alertas.snackAlerta(this, msg)
}

fun View.msgSucesso(
    msgResId: Int,
    vararg fmtArgs: Any,
    onDismiss: (() -> Unit)? = null
) {
    // With a callback, snackSucessoReturn is used because it returns the Snackbar, so onDismiss
    // can be attached; it runs on every kind of dismissal.
    onDismiss?.let {
        Alertas.snackSucessoReturn(this, msgResId.string(*fmtArgs)).addCallback(object :
            BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                onDismiss.invoke()
            }
        })
    } ?: Alertas.snackSucesso(this, msgResId.string(*fmtArgs))
}

fun View.setDimensions(
    width: Int? = null,
    height: Int? = null
) {
    val setValue = layoutParams
    if (!(width.isFalse or height.isFalse).resultFalse()) return
    // A null dimension keeps its current value, and given values are converted with getDp;
    // reassigning layoutParams makes the view lay out again.
    width?.let { setValue.width = it.getDp() }
    height?.let { setValue.height = it.getDp() }
    layoutParams = setValue
}

fun desabilitarCampos(vararg fmtArgs: View, isDesabilitar: Boolean = true) {
    fmtArgs.forEach {
        // true disables every view and false enables them.
        it.isEnabled = !isDesabilitar
    }
}

/** O mesmo, na forma de extensão: arrayOf(campo).desabilitarCampos(). */
@JvmName("desabilitarCamposArray")
fun Array<out View>.desabilitarCampos(isDesabilitar: Boolean = true) = desabilitarCampos(*this, isDesabilitar = isDesabilitar)

fun Animation.animationListener(
    onAnimationStart: (Animation) -> Unit = {},
    onAnimationEnd: (Animation) -> Unit = {}
) {
    // setAnimationListener holds a single listener, so this replaces any earlier one; repeats are
    // ignored.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            onAnimationStart.invoke(animation)
        }
        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd.invoke(animation)
        }
        override fun onAnimationRepeat(animation: Animation) {}
    })
}
/** O mesmo, com o animator como argumento: animationListener(animator = a, onStart = ..., onEnd = ...). */
@JvmName("animationListenerOf")
fun animationListener(animator: ValueAnimator, onStart: (Animator) -> Unit = {}, onEnd: (Animator) -> Unit = {}) =
    animator.animationListener(onStart, onEnd)

fun ValueAnimator.animationListener(
    onAnimationStart: (Animator) -> Unit = {},
    onAnimationEnd: (Animator) -> Unit = {}
) {
    // addListener adds to a list, so each call stacks another listener; on cancel, Android also
    // calls onAnimationEnd, so onAnimationEnd runs then too.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            onAnimationStart.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })

}

fun View.setLayoutParam(width: Int? = null, height: Int? = null) {
    val params = layoutParams
    // A null width or height keeps the current value.
    width?.let { params.width = width.getDp() }
    height?.let { params.height = height.getDp() }
    layoutParams = params
}

fun View.setLayoutHeightParamMatchParent() {
    val params = layoutParams
    // Reassigning the same params object is what makes the view request a new layout.
    params.height = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams = params
}

fun View.setLayoutHeightParamWrapParent() {
    val params = layoutParams
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams = params
}

fun View.setLayoutMatchParent() {
    val params = layoutParams
    params.height = ViewGroup.LayoutParams.MATCH_PARENT
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams = params
}

fun View.setPadding(value: Int = 0) {
    // The same value goes on all four sides, in pixels, with no dp conversion.
    setPadding(value, value, value, value)
}

fun View.setDebouncedOnClickListener(
    debounceIntervalMillis: Long = 1000,
    listener: (View) -> Unit
) {
    this.setOnClickListener { view ->
        // The time of the last accepted click is kept in the view's tag
        val lastClickTime = view.getTag(R.id.last_click_time) as? Long
        val currentTime = System.currentTimeMillis()

        // Rejected clicks do not update the stored time, so the interval counts from the last
        // accepted click; with 1000 ms, clicks at 0, 600 and 1100 ms run, drop and run.
        if (lastClickTime == null || currentTime - lastClickTime >= debounceIntervalMillis) {
            view.setTag(R.id.last_click_time, currentTime)
            listener.invoke(view)
        }
    }
}
