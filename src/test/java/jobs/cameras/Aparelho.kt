package jobs.cameras

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.talbelia.center.model.Conta
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device and login a door-opening test needs (used by jobs.cameras and jobs.chamadas). */
object Aparelho {

    /** A resident of account "cond1". */
    fun residente() {
        Conta.salvaContaSelecionada(Gson().fromJson("""{"schema":"cond1","nomeConta":"Cond 1"}""", Conta::class.java))
    }

    /** Location allowed and on. */
    fun comLocalizacao(contexto: Context = RuntimeEnvironment.getApplication()) {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        gps(contexto, true)
    }

    fun gps(contexto: Context, ligado: Boolean) =
        shadowOf(contexto.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, ligado)
}

/**
 * A device without Google Play services, for the location client (GpsClient's GoogleApiClient):
 * it never connects, so no fused position arrives. Without it the client throws, as this build's
 * manifest lacks the play-services version tag that Gradle's manifest merger would add.
 */
@Implements(GoogleApiAvailability::class)
class SemGooglePlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, versao: Int): Int = ConnectionResult.SERVICE_MISSING
}
