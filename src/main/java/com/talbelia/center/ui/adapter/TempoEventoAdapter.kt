/*
 * Drives a confirmation dialog with a five-minute countdown. The label shows the remaining time
 * each second, and if neither button is pressed before it runs out, the send callback fires on its
 * own. Pressing either button cancels the countdown first. Detaching the view also cancels it, so
 * no callback runs after the dialog is gone.
 */
package com.talbelia.center.ui.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.talbelia.center.R
import java.util.concurrent.TimeUnit

class TempoEventoAdapter(
    val context: Context,
    val cancelarClick: () -> Unit = {},
    val enviarClick: () -> Unit = {}
) : BaseDialogPlusAdapter() {

    override fun getResId() = R.layout.dialog_confirmar_evento

    override fun setView(view: View) {
        val btCancelar: Button = view.findViewById(R.id.dialogCancelar)
        val btEnviar: Button = view.findViewById(R.id.dialogEnviar)
        val btnTextTimer = view.findViewById<TextView>(R.id.dialogTempoTextView)!!
        // Shared by both buttons and onFinish, so an automatic send never follows a manual choice.
        var foiClicado = false
        // 300 000 ms in total with a 1 000 ms interval, so about 300 ticks.
        val timer = object : CountDownTimer(300 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                btnTextTimer.text = segundos(millisUntilFinished)
            }

            override fun onFinish() {
                if (!foiClicado) {
                    enviarClick()
                }
            }
        }

        btEnviar.setOnClickListener {
            foiClicado = true
            timer.cancel()
            enviarClick()
        }
        btCancelar.setOnClickListener {
            foiClicado = true
            timer.cancel()
            cancelarClick()
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                timer.cancel()
            }
        })
        timer.start()
    }

    // Yields only the seconds within the current minute: 125 000 ms is 125 s minus 2 min × 60 = 5,
    // so the label shows "5".
    internal fun segundos(millisUntilFinished: Long): String =
        String.format(
            "%d",
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                )
            )
        )
}
