package jobs.reservas

import android.preference.PreferenceManager
import com.talbelia.center.model.GrupoPessoa
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaUnidade
import org.robolectric.RuntimeEnvironment

/** The logged-in resident (with a unit, optionally in the Administrador group) and their permissions, saved as the app saves them. */
object Logado {
    fun morador(vararg permissoes: String, adm: Boolean = false) {
        Pessoa(idPessoa = 7, nome = "Ana", pessoaUnidades = mutableListOf(PessoaUnidade(idPessoaUnidade = 1)),
            grupos = if (adm) mutableListOf(GrupoPessoa(1, "Administrador", null)) else null).salvaPessoaLogada()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("sp_permission", """{"authorities":[${permissoes.joinToString { "\"$it\"" }}]}""").commit()
    }
}
