/*
 * Answers the car screen's questions about device state and builds parts of its templates, reading
 * page size and vehicle motion from the ScondCarScreen it wraps. The screen first asks isPane
 * whether a message should replace the door grid. It then uses the other helpers to title and fill
 * that grid, or uses the sign-in template when no account is selected. The location checks query
 * the system on every call, so they follow the current device state.
 */
package com.talbelia.center.car.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.signin.ProviderSignInMethod
import androidx.car.app.model.signin.SignInTemplate
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.model.Conta
import com.talbelia.center.model.Porta

class CarHelper(private val car: ScondCarScreen) {

    fun isGPSEnable(): Boolean {
        val locationManager =
            car.carContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * True only when both fine and coarse location are granted. Either one alone yields false,
     * which makes isPane show the permission message.
     */
    fun isPermissionLocation(): Boolean {
        return ContextCompat.checkSelfPermission(
            ScondApplication.appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            ScondApplication.appContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The checks run in a fixed order, so only the first problem is reported: GPS off, then
     * missing permission, then a finished load with no doors. For example, GPS on, permissions
     * granted and an empty list still loading gives false with an empty string, so the screen
     * shows its loading grid.
     */
    fun isPane(isFinishedLoading: Boolean, portas: List<Porta>): Pair<Boolean, String> {
        when {
            !isGPSEnable() -> return Pair(true, car.carContext.getString(R.string.gps_desligado))
            !isPermissionLocation() -> return Pair(
                true,
                car.carContext.getString(R.string.localizacao_nao_ativada)
            )

            isFinishedLoading && portas.isEmpty() -> return Pair(
                true,
                car.carContext.getString(R.string.alerta_sem_porta)
            )
        }
        return Pair(false, "")
    }

    /**
     * Only a list of at least maxSize doors can span pages. With 8 doors and maxSize 6, isNext
     * true gives APP_ICON and false gives BACK. With 5 doors, APP_ICON is returned either way.
     */
    fun actionIcon(portas: List<Porta>, isNext: Boolean): Action {
        return if (portas.isNotEmpty() && portas.size >= car.maxSize) {
            if (isNext) Action.APP_ICON else Action.BACK
        } else {
            Action.APP_ICON
        }
    }

    fun title(conta: Conta?) =
        conta?.let { car.carContext.getString(R.string.acessos) + " - ${conta.nome}" }
            ?: car.carContext.getString(R.string.acessos)

    fun signInTemplate(carContext: CarContext): SignInTemplate {
        val instructions: String = carContext.getString(
            if (car.isVehicleMoving) {
                R.string.veiculo_em_movimento
            } else {
                R.string.alerta_login
            },
            carContext.getString(R.string.app_name)
        )

        val action =
            Action.Builder()
                .setTitle(carContext.getString(R.string.entrar_no_celular))
                .setOnClickListener(
                    ParkedOnlyOnClickListener.create {
                        CarToast.makeText(
                            carContext,
                            carContext.getString(R.string.abrir_app_celular_login),
                            CarToast.LENGTH_LONG
                        ).show()
                    }
                )
                .build()
        return SignInTemplate
            .Builder(ProviderSignInMethod(action))
            .setTitle(title(Conta.contaSelecionada))
            .setInstructions(instructions)
            .setHeaderAction(Action.APP_ICON)
            .build()
    }

    fun icon(porta: Porta) = if (porta.veicular) {
        IconCompat.createWithResource(car.carContext, R.drawable.ic_garage_car)
    } else {
        IconCompat.createWithResource(car.carContext, R.drawable.ic_door_car)
    }

    /**
     * Prefers nomeApresentacao and falls back to doorName. Every door shown must carry one of the
     * two, or the !! throws.
     */
    fun nomePorta(porta: Porta) = (porta.nomeApresentacao ?: porta.doorName)!!

    fun iconNext() = IconCompat.createWithResource(car.carContext, R.drawable.ic_next)
}
