package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Loading bar: a spinner beside a message. start shows it in place of a view and stop gives the
 * place back.
 */
class ProgressbarLinearLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(textView)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun start(view: View) {
        view.visibility = View.GONE
        visibility = View.VISIBLE
    }

    fun stop(view: View? = null) {
        visibility = View.GONE
        view?.visibility = View.VISIBLE
    }
}
