/*
 * A button that keeps its compound drawables and its text centered together by recomputing the
 * left and right padding whenever the drawables, text, padding or size change. Styled attributes
 * are read once during construction and can set the drawable padding, the disabled state, the
 * event look, the outline or filled background and a tinted transparent look. The left and right
 * padding the caller asks for is stored and acts as a minimum for the centering padding. In event
 * mode the button shows the first event's icon, color and name, or may hide itself when there is
 * no event.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.drawable.DrawableCompat
import com.talbelia.center.R
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.extension.corPrincipal
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.getDp
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.resizeTo
import com.talbelia.center.extension.setGone
import com.talbelia.center.model.EventoDTO
import com.talbelia.center.model.Menus
import java.util.ArrayList
import java.util.Locale
import java.util.StringTokenizer
import kotlin.math.max

class ButtonCornerRadiusView(private val context: Context, private val attrs: AttributeSet?) : AppCompatButton(context, attrs){
    /**
     * Left padding last requested through setPadding or read at init; updatePadding never sets the
     * left padding below this value.
     */
    private var mLeftPadding:Int = 0
    private var mRightPadding:Int = 0
    private var textBoundsRect:Rect? = null

    /**
     * Set to true only by setButtonEventos when an event is found, and never reset to false.
     */
    @get:JvmName("isPossuiEvento")
    var possuiEvento = false
        private set

    init {
        init()
    }

    fun ativar() {
        ativar(true)
    }

    fun desativar() {
        desativar(true)
    }

    fun validar(ativar: Boolean) {
        if (ativar) {
            this.ativar()
        } else {
            this.desativar()
        }
    }

    fun setPaddingIcon(value: Int) {
        compoundDrawablePadding = value.getDp()
    }

    /**
     * Goes through the overridden setCompoundDrawablesWithIntrinsicBounds, so the padding is
     * re-centered for the new icon.
     */
    fun setDrawable(resId: Int, color: Int = Color.WHITE) {
        val drawable = context.resources.getDrawable(resId, context.theme)
        DrawableCompat.setTint(drawable, color)
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun clearDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Uses the theme's main color for the icon, resized to 18dp, and the menu title as text;
     * setTextSize(float) takes sp, so the text is 10sp.
     */
    fun setDrawable(menu: Menus) {
        val drawable = resources.getDrawable(menu.enum.resIdIcon, context.theme)
        DrawableCompat.setTint(drawable, context.corPrincipal())
        setCompoundDrawablesWithIntrinsicBounds(drawable.resizeTo(context, 18.getDp()), null, null, null)
        text = menu.enum.titulo
        textSize = 10f
    }

    /**
     * Attribute indexes 0 to 5 are positions in R.styleable.CenterIconButton. setButtonEventos
     * runs before the background is chosen, so its background resource is replaced here. The
     * transparent tint is applied last, so it overrides the outline text color.
     */
    private fun init() {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterIconButton)
            compoundDrawablePadding = typedArray.getDimension(0, resources.getDimension(R.dimen.omega_default_drawable_padding)).toInt()
            val outline = typedArray.getBoolean(4, false)
            val isDeactive = typedArray.getBoolean(2, false)
            val isEvent = typedArray.getBoolean(3, false)
            if (isDeactive) {
                desativar()
            }
            if (isEvent) {
                setButtonEventos()
            }
            setBackgroundResource(if (!outline) R.drawable.corner_radius_button_submit else R.drawable.corner_radius_button_submit_outline)
            if (outline) {
                setTextColor(context.corPrincipal())
            }
            val transparent = typedArray.getBoolean(5, false)
            setTransparetColor(transparent)
            typedArray.recycle()
        }
        // Kotlin field initializers run after the superclass constructor, so padding that
        // setPadding recorded during super construction was reset to 0; this records the padding
        // that came from the layout.
        mLeftPadding = paddingLeft
        mRightPadding = paddingRight
    }

    /**
     * When an event exists, the button takes the event icon tinted white at size dp, the event
     * color as background tint and the event name as text. When there is no event, whether the
     * button is hidden depends on isGone.resultFalse().
     */
    fun setButtonEventos(size: Int = 22, isGone: Boolean = true) {
        val evento = EventoDTO.eventoFirst()
        val tipoEvento = evento?.tipoEvento
        if (evento != null && tipoEvento != null) {
            setBackgroundResource(R.drawable.corner_radius_button_submit)
            possuiEvento = true
            val drawable = resources.getDrawable(tipoEvento.icone, context.theme)
            DrawableCompat.setTint(drawable, Color.WHITE)
            setCompoundDrawablesWithIntrinsicBounds(drawable.resizeTo(context, size.getDp()), null, null, null)
            backgroundTintList = ColorStateList.valueOf(context.getColor(tipoEvento.cor))
            text = evento.nome
            if (isGone.resultFalse()) {
                setTextColor(Color.WHITE)
                textSize = 10f
            }
        } else if (!isGone.resultFalse()) {
            setGone()
        }
    }

    /**
     * Does nothing unless value is true. compoundDrawablesRelative[0] is the start drawable. The
     * background tint is the main color passed through colorWithAlpha(15f).
     */
    private fun setTransparetColor(value: Boolean) {
        if (!value) return
        val color = context.corPrincipal()
        val leftDrawable = compoundDrawablesRelative
        if (leftDrawable.isNotEmpty()) {
            leftDrawable[0]?.let { DrawableCompat.setTint(it, color) };
        }
        setTextColor(color)
        backgroundTintList = ColorStateList.valueOf(color.colorWithAlpha(15f));
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        updatePadding()
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        updatePadding()
    }

    /**
     * Also runs while the TextView constructor sets its initial text; at that point measuredWidth
     * is 0, so updatePadding returns without measuring.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        updatePadding()
    }

    /**
     * Uses the new width w, since the measured width may not reflect the new size yet.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePadding(w)
    }

    private fun updatePadding() {
        updatePadding(measuredWidth)
    }

    /**
     * Records the caller's left and right padding as the new minimum before re-centering.
     * updatePadding calls super.setPadding, which bypasses this override, so the computed values
     * never become the stored minimum.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        mLeftPadding = left
        mRightPadding = right
        updatePadding()
    }

    // Widens the horizontal padding so the drawables and the text are centered together
    private fun updatePadding(width: Int) {
        if (width == 0) return
        val drawables = compoundDrawables
        if (drawables.isEmpty()) return
        if (drawables.size != 4) return
        val leftDrawable = drawables[0]
        val rightDrawable = drawables[2]
        if (leftDrawable != null || rightDrawable != null) {
            val textWidth = textWidth
            // The gap is at least 1px and is counted on both sides of each drawable. Example:
            // width 200, left icon 24, gap 8, text 60 gives (200-24-16-60)/2 = 50.
            val padding = max(compoundDrawablePadding, 1)
            val leftPadding: Int
            if (leftDrawable != null && rightDrawable != null) {
                leftPadding = (width - leftDrawable.intrinsicWidth - rightDrawable.intrinsicWidth - textWidth - padding * 4) / 2
            } else if (leftDrawable != null) {
                leftPadding = (width - leftDrawable.intrinsicWidth - padding * 2 - textWidth) / 2
            } else {
                leftPadding = (width - rightDrawable!!.intrinsicWidth - padding * 2 - textWidth) / 2
            }
            // finalRight is passed as the left padding and finalLeft as the right padding. Both
            // sides get at least the computed value, and the left and right get at least
            // mLeftPadding and mRightPadding respectively.
            val finalRight = max(mLeftPadding, leftPadding)
            val finalLeft = max(leftPadding, mRightPadding)
            super.setPadding(finalRight, paddingTop, finalLeft, paddingBottom)
        }
    }

    /**
     * Pixel width of the longest text line as drawn by the button's paint. A single Rect is reused
     * across calls.
     */
    private val textWidth: Int
        get() {
            if (textBoundsRect == null) {
                textBoundsRect = Rect()
            }
            val measuredText = divideText()
            paint.getTextBounds(measuredText, 0, measuredText.length, textBoundsRect)
            return textBoundsRect!!.width()
        }

    // Returns the longest line of the text, upper-cased when the button shows all caps
    private fun divideText(): String {
        val text = text.toString()
        if (text.isEmpty()) return ""
        val lines: MutableList<String> = ArrayList()
        // With returnDelims false, empty lines are skipped, so "a\n\nb" gives two tokens.
        val tokenizer = StringTokenizer(text, "\n", false)
        while (tokenizer.hasMoreTokens()) {
            val line = tokenizer.nextToken()
            lines.add(line)
        }
        if (lines.size == 1) {
            return if (isAllCaps()) lines[0].uppercase(Locale.getDefault()) else lines[0]
        }
        // Picks the longest line by character count, not pixel width, and keeps the earlier line
        // on ties.
        var maxLine = lines[0]
        for (i in 0 until lines.size - 1) {
            val len = lines[i + 1].length
            if (len > maxLine.length) {
                maxLine = lines[i + 1]
            }
        }
        return if (isAllCaps()) maxLine.uppercase(Locale.getDefault()) else maxLine
    }

    /**
     * Detects all-caps by the transformation method's simple class name and returns false when
     * there is no transformation method.
     */
    override fun isAllCaps(): Boolean {
        val method = transformationMethod ?: return false
        return method.javaClass.simpleName == "AllCapsTransformationMethod"
    }
}
