/*
 * Gates an action behind a biometric prompt, but only when the device reports weak-biometric
 * capability and the stored preference flag is on; otherwise the success callback runs at once.
 * showBiometricPrompt posts to the main looper, skips finishing or destroyed activities, builds
 * the prompt info and a prompt with its callback, and starts it through BiometricPromptSafety. The
 * companion stores the flag under "SP_BIOMETRIA" and, when
 * SharedPreferencesHelper.migrateFromOldPrefs reports it should, moves it out of the older
 * "scondApp" preferences.
 */
package com.talbelia.center.helper

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication

class BiometriaHelper(private val context: Context) {

    /**
     * The capability check runs first, so when it fails the preferences are never read and no
     * migration happens.
     */
    fun isBiometria(): Boolean = isBiometricReady() && isBiometriaSP()


    //Verifica se o hardware de biometria está disponível
    fun isBiometricReady(): Boolean = hasBiometricCapability() == BiometricManager.BIOMETRIC_SUCCESS

    private fun hasBiometricCapability(): Int {
        val biometricManager = BiometricManager.from(context)
        // From API 30 on, the authenticator type is passed explicitly as BIOMETRIC_WEAK; older
        // levels use the deprecated no-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        }else{
            @Suppress("DEPRECATION")
            biometricManager.canAuthenticate()
        }
    }


    //Pede a autenticação biométrica; sem biometria habilitada segue direto para o sucesso
    fun showBiometricPrompt(activity: AppCompatActivity, success: () -> Unit, error: (Int) -> Unit ) {

        // When biometrics are unavailable or disabled, success runs synchronously on the caller's
        // thread, and nothing is posted.
        if(!isBiometria()){
            success.invoke()
            return
        }
        // Work is posted for a later main-thread pass, so the finishing and destroyed checks see
        // the activity's state at that moment, not at call time.
        Handler(Looper.getMainLooper()).post {
            if (!BiometricPromptSafety.canAuthenticate(activity.isFinishing, activity.isDestroyed)) {
                return@post
            }

            val promptInfo = setBiometricPromptInfo()
            val biometricPrompt = initBiometricPrompt(activity, success, error)

            // If the start fails with the "not attached" IllegalStateException, it is only logged,
            // and neither success nor error is ever called.
            BiometricPromptSafety.authenticateSafely(
                authenticate = { biometricPrompt.authenticate(promptInfo) },
                onFailure = { ex ->
                    Log.w(TAG, "Biometric prompt not started: BiometricFragment not attached", ex)
                }
            )
        }
    }

    private fun setBiometricPromptInfo() : BiometricPrompt.PromptInfo {
        val tituloBiometria = context.getString(R.string.titulo_biometria)
        val conteudoBiometria = context.getString(R.string.conteudo_biometria)

        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(tituloBiometria)
            .setNegativeButtonText(" ")
            .setDescription(conteudoBiometria)
            .build()
    }

    private fun initBiometricPrompt(activity: AppCompatActivity, success: () -> Unit, error: (Int) -> Unit): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(activity)
        // The callbacks are delivered on the activity's main executor, so success and error run on
        // the main thread.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                success.invoke()
            }

            override fun onAuthenticationError( errorCode: Int, errString: CharSequence ) {
                super.onAuthenticationError(errorCode, errString)
                // Both lockout codes show the blocking alert and do not call error. Every other
                // code, including user cancel and the negative button, is passed to error.
                when (errorCode) {
                    BiometricPrompt.ERROR_LOCKOUT,
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {

                        Alertas.alertaBloqueioApp(activity, activity.getString(R.string.block_app_message))
                    }
                    BiometricPrompt.ERROR_USER_CANCELED -> error.invoke(errorCode)
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> error.invoke(errorCode)
                    else -> error.invoke(errorCode)
                }
            }

            // A rejected attempt only logs a warning. success and error are not called from here.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.w(this::class.java.simpleName, "Biometric authentication failed")
            }
        }
        return BiometricPrompt(activity, executor, callback)
    }


    companion object {
        private const val TAG = "BiometriaHelper"


        ///Salva o status da biometria
        fun salvarBiometria(habilitar: Boolean) {
            val editor = SharedPreferencesHelper.sharedPreferences.edit()
            editor.putBoolean("SP_BIOMETRIA", habilitar)
            editor.apply()
        }

        fun isBiometriaSP(): Boolean{
            val oldPreferences = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            // Move o valor das preferências antigas para as atuais, se ainda estiver lá
            if (SharedPreferencesHelper.migrateFromOldPrefs("SP_BIOMETRIA", oldPreferences)) {
                val value = oldPreferences.getBoolean("SP_BIOMETRIA", false)
                val editor = SharedPreferencesHelper.sharedPreferences.edit()
                editor.putBoolean("SP_BIOMETRIA", value)
                editor.apply()
                oldPreferences.edit().remove("SP_BIOMETRIA").apply()
                return value
            }
            return SharedPreferencesHelper.sharedPreferences.getBoolean("SP_BIOMETRIA", false)
        }
    }

}
