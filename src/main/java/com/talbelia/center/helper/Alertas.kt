package com.talbelia.center.helper

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager

/**
 * Mensagens da aplicação: snackbars coloridos por tipo, alertas com um botão e o diálogo de
 * carregamento.
 */
object Alertas {

    private val COR_ALERTA = Color.rgb(245, 166, 35)
    private val COR_ERRO = Color.rgb(211, 47, 47)
    private val COR_SUCESSO = Color.rgb(56, 142, 60)

    private fun snack(view: View, message: String, cor: Int): Snackbar {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(cor)
        snackbar.setTextColor(Color.WHITE)
        snackbar.show()
        return snackbar
    }

    fun snackAlerta(view: View, message: String) {
        snack(view, message, COR_ALERTA)
    }

    fun snackAlertaReturn(view: View, message: String): Snackbar = snack(view, message, COR_ALERTA)

    fun snackErro(iconView: View, message: String) {
        snack(iconView, message, COR_ERRO)
    }

    fun snackSucesso(view: View, message: String) {
        snack(view, message, COR_SUCESSO)
    }

    fun snackSucessoReturn(view: View, message: String): Snackbar = snack(view, message, COR_SUCESSO)

    /**
     * O diálogo volta sem ser mostrado: quem chama decide quando show e dismiss.
     */
    fun carregando(context: Context, message: String): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.setMessage(message)
        dialog.setCancelable(false)
        return dialog
    }

    /** Sem uma tela à mão (context), o aviso aparece como Toast. */
    fun alerta(message: String) {
        Toast.makeText(ScondApplication.appContext, message, Toast.LENGTH_LONG).show()
    }

    fun alerta(context: Context, message: String): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun alerta(context: Context, view: View, isTransparent: Boolean = false): Dialog {
        val dialog = AlertDialog.Builder(context).setView(view).create()
        if (isTransparent) dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return mostrar(dialog)
    }

    fun alerta(context: Context, view: View, theme: Int): Dialog {
        val dialog = Dialog(context, theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        return mostrar(dialog)
    }

    /**
     * Como alerta, mas a janela ocupa toda a largura da tela.
     */
    fun alertaWindow(context: Context, view: View, isTransparent: Boolean = false): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        if (isTransparent) dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mostrar(dialog)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * O app fica bloqueado: o único botão fecha a atividade.
     */
    fun alertaBloqueioApp(activity: Activity, message: String): AlertDialog {
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> activity.finishAffinity() }
            .show()
    }

    /**
     * Pergunta antes de remover; confirma recebe true só quando o usuário aceita.
     */
    fun confirmaRemocao(context: Context, message: String, confirma: (Boolean) -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.sim) { _, _ -> confirma(true) }
            .setNegativeButton(R.string.cancelar) { _, _ -> confirma(false) }
            .show()
    }

    private fun mostrar(dialog: Dialog): Dialog {
        if (ScreenProtectionStatusManager.isScreenProtectionAtiva())
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        dialog.show()
        return dialog
    }
}
