/*
 * Groups location-permission checks, a dialer shortcut and an event countdown dialog.
 * permissionLocationBackgroud asks for background location only on API 29 or later, and only when
 * verificaPermissao reports it missing. verificaSeTemPermissaoMapa, which GpsClient also uses,
 * accepts either fine or coarse location.
 */
package com.talbelia.center.helper

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.orhanobut.dialogplus.DialogPlus
import com.talbelia.center.extension.start
import com.talbelia.center.extension.stop
import com.talbelia.center.ui.adapter.TempoEventoAdapter

object EventoHelper {

    /**
     * Verifica se já tem permissoes de maps
     * @param context contexto da classe
     */
    fun verificaSeTemPermissaoMapa(context: Context): Boolean {
        return ContextCompat.checkSelfPermission( context, ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission( context, ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED
    }

    fun chamadaDeEmergencia(context: Context, numero: String) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        val discar = Intent(Intent.ACTION_DIAL)
        discar.data = Uri.parse("tel:${numero}")
        context.startActivity(discar)
    }

    fun permissionLocationBackgroud(activity: Activity, requestCode: Int = 100) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && verificaPermissao(activity)) {
            activity.requestPermissions(
                arrayOf(ACCESS_BACKGROUND_LOCATION),
                requestCode
            )
        }
    }

    /**
     * Returns true when background location is still not granted, which is the case that triggers
     * the request; below API 29 it returns false.
     */
    private fun verificaPermissao(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                activity.checkSelfPermission(ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    fun showDialogContadorEventos(view: View, onProximaPagina: () -> Unit) {

        // Both buttons share this flag, and both cancel and a successful send clear it. As a
        // result, onProximaPagina runs at most once and never after a cancel.
        var isContagemRodando = true

        val vibrator = view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        vibrator.start()

        // Declared before the adapter so that its click lambdas capture the variable and, at click
        // time, read the dialog assigned below.
        var dialogPlus: DialogPlus? = null

        val adapter = TempoEventoAdapter(
            context = view.context,
            cancelarClick = {
                fecharDialog(
                    vibrator = vibrator,
                    dialogPlus = dialogPlus
                )
                isContagemRodando = false
            },
            enviarClick = {
                fecharDialog(
                    vibrator = vibrator,
                    dialogPlus = dialogPlus
                )
                if (NetworkUtils.verificaConexaoMostraAlerta(view) && isContagemRodando) {
                    isContagemRodando = false
                    onProximaPagina()
                }
            },
        )

        dialogPlus = DialogPlus.newDialog(view.context)
            .apply {
                this.setContentHolder(holder)
                this.setExpanded(false)
                // Because the dialog is not cancelable, it closes through the adapter's buttons,
                // which also stop the vibration started above.
                this.setCancelable(false)
                this.setGravity(Gravity.BOTTOM)
                this.setAdapter(adapter)
            }.create()

        dialogPlus?.show()
    }

    private fun fecharDialog(vibrator: Vibrator, dialogPlus: DialogPlus?) {
        vibrator.stop()
        dialogPlus?.dismiss()
    }
}
