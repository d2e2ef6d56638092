/*
 * Reports the installed version name, builds an intent that opens the app's store page, and limits
 * an update check to about once a day. The check's next allowed date and the mostrarDialog flag
 * are kept in the default SharedPreferences.
 */
package com.talbelia.center.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.preference.PreferenceManager

import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.DataCalendarioHelper.addDiasData
import com.talbelia.center.helper.DataCalendarioHelper.transformaDateEmString
import com.talbelia.center.helper.DataCalendarioHelper.transformaStringEmCalendar

import java.util.Calendar
import java.util.Date

object VersaoAppHelper {
    /**
     * Built the first time the object is used, so ScondApplication.appContext must already be set
     * by then.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(
        ScondApplication.appContext
    )
    private const val dataSp = "dataSp"
    private const val mostrarDialog = "mostrarDialog"

    fun getVersao(context: Context?): String {
        context?.let {
            val pInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
            // Gives "" when versionName is null, as it does for a null context.
            return pInfo.versionName ?: return ""
        }
        return ""
    }

    fun getIntentPlayStore(context: Context): Intent {
        val appPackageName = context.packageName // getPackageName() from Context or Activity object
        return try {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            ).also {
                // A missing handler for market: links is turned into the exception, so the catch
                // falls back to the web URL.
                if (it.resolveActivity(context.packageManager) == null) {
                    throw ActivityNotFoundException()
                }
            }
        } catch (anfe: ActivityNotFoundException) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        }
    }

    fun isVerificarAtualizacao(): Boolean {
        // Returns true without reading or saving the date unless isMostrarDialog().resultFalse()
        // is true.
        if (!isMostrarDialog().resultFalse()) {
            return true
        }
        getDataSp()?.let {
            // The equals test matches only the exact same instant, so before() decides in
            // practice. A check on day D stores D+1, and calls before that time return false.
            if (it.equals(Calendar.getInstance()) || it.before(Calendar.getInstance())) {
                salvarDataSp()
                return true
            } else {
                return false
            }
        } ?: run {
            salvarDataSp()
            return true
        }
    }

    /**
     * Returns null when the key was never saved, which makes the first check pass.
     */
    private fun getDataSp(): Calendar? {
        if (preferences.getString(dataSp, null) != null) {
            return transformaStringEmCalendar(preferences.getString(dataSp, null)!!)
        }
        return null
    }

    private fun salvarDataSp() {
        // Saves addDiasData(Date(), 1) as a string for getDataSp to parse back.
        val format = addDiasData(Date(), 1)
        val string = transformaDateEmString(format)
        preferences.edit().putString(dataSp, string).apply()
    }

    fun salvarMostrarDialog(value: Boolean) {
        preferences.edit().putBoolean(mostrarDialog, value).apply()
    }

    /**
     * Defaults to false until salvarMostrarDialog has saved a value.
     */
    private fun isMostrarDialog(): Boolean {
        return preferences.getBoolean(mostrarDialog, false)
    }
}
