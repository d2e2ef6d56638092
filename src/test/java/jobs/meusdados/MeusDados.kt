package jobs.meusdados

import android.app.Activity
import android.app.Dialog
import android.util.Base64
import com.google.gson.Gson
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaUnidade
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/** The logged state these jobs rest on, saved as the app saves it at login. */
object MeusDados {
    const val ID_PESSOA_UNIDADE = 7

    /** A resident of unit link 7, with the given authorities in the login token and the admin's settings. */
    fun logar(authorities: List<String> = listOf("127_CRUD"), perfil: String = "{}", configuracoes: String = CONFIGURACOES) {
        val payload = Base64.encodeToString(Gson().toJson(mapOf("authorities" to authorities)).toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString("token", "h.$payload.s")
            .putString("SP_CONFIGURACOES", configuracoes)
            .commit()
        Pessoa(idPessoa = 1, nome = "Ana", pessoaUnidades = mutableListOf(PessoaUnidade(ID_PESSOA_UNIDADE, isResponsavel = true)))
            .salvaPessoaLogada()
        Perfil.perfilAtual = Gson().fromJson(perfil, Perfil::class.java)
    }

    const val CONFIGURACOES = """{"editarMeusDados":true,"responsavelAddPessoas":false,"responsavelAddVeiculos":false}"""

    /** Opens, as the user's tap does, the screen the activity started last; waits [espera] ms for its requests. */
    fun <T : Activity> seguir(de: Activity, espera: Long = 150): T {
        AppStart.settle(100)
        val intent = shadowOf(de).nextStartedActivity ?: error("nothing started from ${de.javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { AppStart.settle(espera) }
    }

    /** Opens a screen directly (for a rule that needs no start), waiting [espera] ms for its requests. */
    fun <T : Activity> abrir(cls: Class<T>, espera: Long = 800): T =
        Robolectric.buildActivity(cls).setup().get().also { AppStart.settle(espera) }

    /** Lets the app run until [feito] holds (at most [maxMs] ms, the server's answers arriving meanwhile). */
    fun ate(maxMs: Long = 5000, feito: () -> Boolean): Boolean {
        val fim = System.currentTimeMillis() + maxMs
        while (!feito() && System.currentTimeMillis() < fim) AppStart.settle(50)
        return feito()
    }

    /** Clicks a button of the dialog shown last. */
    fun dialogo(botao: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        (dialog as androidx.appcompat.app.AlertDialog).getButton(botao).performClick()
    }

    fun texts(activity: Activity) = AppStart.texts(activity.window.decorView)
}
