package jobs.correspondencia

import android.app.Activity
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.Configuracoes
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppStart

/** The logged-in state these jobs read, saved as the app saves it, and following the screens. */
object Sessao {
    /** A login token carrying the given authorities, and the condominium's settings. */
    fun entrar(vararg autoridades: String, armario: Boolean = false) {
        val payload = Base64.encodeToString(Gson().toJson(mapOf("authorities" to autoridades.toList())).toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        SharedPreferencesHelper.sharedPreferences.edit().putString("token", "h.$payload.s").commit()
        Gson().fromJson("""{"biccateca":$armario,"fotoCorrespondenciaObrigatorio":false,"unidade":"Unidade","divisao":"Bloco"}""", Configuracoes::class.java).salvarConfiguracao()
    }

    /** Opens the activity the given one started. */
    fun seguinte(atual: Activity): Activity {
        val intent = shadowOf(atual).nextStartedActivity ?: error("nothing started from ${atual.javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        AppStart.settle(600)
        return activity
    }

    /** Taps row [posicao] of the list [idLista] on the screen, on the view with id [idClique]. */
    fun tocarLinha(activity: Activity, idLista: Int, posicao: Int, idClique: Int) {
        val lista = activity.findViewById<RecyclerView>(idLista)
        AppStart.laidOut(lista)
        lista.findViewHolderForAdapterPosition(posicao)!!.itemView.findViewById<View>(idClique).performClick()
    }

    val linhaSelecao = R.id.rowRecadoSelecionaItemCardView
}
