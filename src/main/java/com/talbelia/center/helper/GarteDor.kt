package com.talbelia.center.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.model.ConfigSkin
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.network.skin.SkinManger
import com.talbelia.center.network.versaoApp.VersaoAppManger
import com.talbelia.center.ui.view.BlurDialog
import com.talbelia.center.viewModel.MenuSharedViewModel
import java.util.Timer
import java.util.TimerTask

object GarteDor {

    /**
     * Execução de um listener ( () -> Unit ) com a possibilidade de disparar
     * através de um delay em um Handler().postDelayed({}, /*Aqui tem o tempo*/)
     *
     * */
    fun postDelay(delayMillis: Long = 1000L, listener: () -> Unit) {
        // The listener always runs on the main thread, whichever thread calls this.
        Handler(Looper.getMainLooper())
            .postDelayed({ listener() }, delayMillis)
    }

    /**
     * Execução de um listener ( () -> Unit ) com a possibilidade de disparar
     * através de um delay em um Timer()
     *
     * */
    fun timerTask(delay: Long = 1000, onRun: () -> Unit) {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                try {
                    onRun()
                } finally {
                    timer.cancel()
                }
            }
        }
        // onRun runs on this Timer's own thread, not the main thread, so view work must be posted
        // back to the main looper.
        timer.schedule(task, delay)
    }

    /**
     * Método para deixar a barra de status transparente, com o layout desenhado por baixo dela.
     * As variáveis de ambiente :
     * `decorView`, `systemUiVisibility` e `statusBarColor`
     * foram depreciadas para versões novas, mas funciona o mesmo com elas
     *
     * */
    fun Activity.closeStatusBar() {
        @Suppress("DEPRECATION")
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        @Suppress("DEPRECATION")
        window?.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Método para verificar a atualiização do app no Play Store ao abrir a primeira activity
     *
     * É feito a verificação com base no código do integrador e na versão do app para chamar o endpoint
     * e verificar atualização, após um delay.
     *
     * */
    fun AppCompatActivity.verificarAtualizacao(listener: () -> Unit = {}) {
        postDelay {
            if (!VersaoAppHelper.isVerificarAtualizacao()) return@postDelay

            // The cod_integrador string must parse as an Int, or toInt throws inside the posted
            // callback.
            VersaoAppManger()
                .existeAtualizacao(
                    getString(R.string.cod_integrador).toInt(),
                    VersaoAppHelper.getVersao(this),
                    so = "ANDROID",
                    success = {
                        if (resultFalse(it)) return@existeAtualizacao
                        this.showDialog()
                        VersaoAppHelper.salvarMostrarDialog(true)
                    },
                    failure = { Log.e("Erro ao tentar chamar endpoint para verificar atualização de versão", it) }
                )
            // This runs as soon as the request is sent, not after its reply, and never runs when
            // the update check is turned off.
            listener()
        }
    }

    private fun AppCompatActivity.showDialog() {
        // If BlurDialog gives no dialog, nothing is shown and no click handler is set.
        val dialog = BlurDialog(R.layout.dialog_transparent, this).getDialog() ?: return
        dialog.findViewById<View>(R.id.atualizarAppButton).setOnClickListener {
            // The saved flag is cleared before opening the store, so the dialog is not flagged to
            // show again.
            VersaoAppHelper.salvarMostrarDialog(false)
            this.startActivity(VersaoAppHelper.getIntentPlayStore(this))
            dialog.dismiss()
        }
    }

    /**
     * Nothing is requested until the returned lambda is invoked.
     */
    fun listenerContatoWhatsApp(activity: Activity) : () -> Unit {
        return {
            SkinManger().getTelefoneContatoWhatsApp(
                finished = {
                    if (activity is AppCompatActivity) {
                        // Only an AppCompatActivity can own the shared view model, so other
                        // activities get no menu refresh.
                        ViewModelProvider(activity).get(MenuSharedViewModel::class.java).dispatchMenuListUpdate()
                    }
                },
                success = { skin ->
                    val whatsapp = skin?.whatsapp
                    if (skin == null || whatsapp == null) {
                        // A missing skin or number clears the saved contact rather than keeping an
                        // older one.
                        ConfigSkin.saveContatoWhats(null)
                        return@getTelefoneContatoWhatsApp
                    }
                    PrevisaoVisitaValidacoes.shareViaWhatsAppPhone(activity, text = "", phone = whatsapp)
                    ConfigSkin.saveContatoWhats(skin)
                },
                failure = {
                    ConfigSkin.saveContatoWhats(null)
                }
            )
        }
    }

    fun resetDefaults() {
        // Keys are set to an empty string, not removed, so reads get "" instead of their default.
        SharedPreferencesHelper.sharedPreferences.edit().putString("token", "").apply()
        SharedPreferencesHelper.sharedPreferences.edit().putString("token_refresh", "").apply()
        SharedPreferencesHelper.sharedPreferences.edit().putString("SP_DATA_REFRESH", "").apply()
        SharedPreferencesHelper.sharedPreferences.edit().putString("sp_conta", "").apply()
        SharedPreferencesHelper.sharedPreferences.edit().putString("SP_CONFIGURACOES", "").apply()
        SharedPreferencesHelper.sharedPreferences.edit().putString("perfil", "").apply()
        Permission.clean()
    }

    @SuppressLint("CommitPrefEdits")
    fun cleanLegacyCredentials(context: Context) {
        try {
            val oldTokenFile = "scondApp"
            val sharedPreferences =
                context.getSharedPreferences(oldTokenFile, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // Only the saved email and password are removed from the old "scondApp" file; any
            // error is printed, not rethrown.
            editor.remove("USER_EMAIL").remove("USER_PASSWORD")
            editor.apply()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

}
