/*
 * Holds a guest list for a common-area event as a Parcelable model and saves it as JSON in shared
 * preferences under two keys: a working list and a scheduling list. It also builds lists from
 * scheduling and self-registration records. Reads go through lerPreferencia, which moves a value
 * out of the old "scondApp" store before parsing. Guests live in two lists, convidados and
 * visitantePreCadastroListaConvidados, and cadastroRapido picks which one counts. Several methods
 * copy entries between the two lists through a Gson round trip.
 */
package com.talbelia.center.model

import android.content.Context
import android.os.Parcelable
import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.retirarPontosHora
import com.talbelia.center.helper.SharedPreferencesHelper
import kotlinx.parcelize.Parcelize

@Parcelize
class ListaConvidados(
    @SerializedName("id") var idListaConvidados: Int? = null,
    var nome: String? = null,
    var nomeArea: String? = null,
    var data: String? = null,
    var horaInicio: String? = null,
    var horaFim: String? = null,
    var totalConvidados: Int? = null,
    var totalConfirmados: Int? = null,
    var enviarChaveVirtual: Boolean = false,
    var area: Area? = null,
    var agendaAreaComum: AgendaAreaComum? = null,
    var idArea: Int? = null,
    var possuiAgendamento: Boolean = false,
    var areaComumAgendavel: Boolean = false,
    var convidados: MutableList<Convidado> = ArrayList(),
    var visitantePreCadastroListaConvidados: MutableList<AutoCadastroVisitante> = ArrayList(),
    var maxVisitanteMes: Int? = null,
    var visitantesDisponiveis: Int? = null,
    var cadastroRapido: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Never returns null: a missing or unparsable value yields an empty ListaConvidados,
         * whereas getAgendamento returns null in those cases.
         */
        fun get(): ListaConvidados =
            lerPreferencia("SP_LISTA_CONVIDADOS") ?: ListaConvidados()

        fun getAgendamento(): ListaConvidados? =
            lerPreferencia("SP_LISTA_CONVIDADOS_AGENDAMENTO")

        // Reads the stored JSON, moving it first from the old "scondApp" preferences when needed.
        private fun lerPreferencia(key: String): ListaConvidados? {
            val antigas = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            return try {
                // json is non-null only when migrateFromOldPrefs reports true and the old store
                // still holds the key; otherwise the current store is read below.
                val json = if (SharedPreferencesHelper.migrateFromOldPrefs(key, antigas)) {
                    antigas.getString(key, null)
                } else {
                    null
                }
                if (json != null) {
                    // The migrated JSON is written to the current store and removed from the old
                    // one before parsing, so later calls take the else branch.
                    SharedPreferencesHelper.sharedPreferences.edit().putString(key, json).apply()
                    antigas.edit().remove(key).apply()
                    Gson().fromJson(json, ListaConvidados::class.java)
                } else {
                    SharedPreferencesHelper.sharedPreferences.getString(key, null)?.let {
                        Gson().fromJson(it, ListaConvidados::class.java)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including malformed JSON, becomes null, so callers cannot tell a
                // corrupt value from a missing one.
                null
            }
        }

        fun remove() {
            SharedPreferencesHelper.remove("SP_LISTA_CONVIDADOS")
        }

        fun removeAgendamento() {
            SharedPreferencesHelper.remove("SP_LISTA_CONVIDADOS_AGENDAMENTO")
        }

        fun getByAgendamento(agenda: AgendaAreaComum): ListaConvidados {
            // Copies hrInicio/hrFim into horaInicio/horaFim on the passed agenda itself, which is
            // then kept by reference in agendaAreaComum.
            agenda.horaInicio = agenda.hrInicio
            agenda.horaFim = agenda.hrFim
            return ListaConvidados().also {
                val visitante = agenda.areaComum
                // An area named "Salão" with data D gives the name "Salão - D".
                it.nome = "${visitante.nome} - ${agenda.data}"
                it.nomeArea = visitante.nome
                it.data = agenda.data
                it.horaInicio = agenda.horaInicio
                it.horaFim = agenda.horaFim
                it.idArea = visitante.idAreaCommum
                it.agendaAreaComum = agenda
                it.maxVisitanteMes = agenda.areaComum.maxVisitanteMes
            }
        }

        fun autoCadastroToLista(): ListaConvidados {
            val visitante = AutoCadastroVisitante.get()
            val dataInicio = visitante.dataInicio

            // Serializes the self-registration record and parses it back as ListaConvidados, so
            // fields with matching JSON names are copied and the rest keep their defaults.
            val listaConvidados: ListaConvidados = run {
                val gson = GsonBuilder().create()
                gson.fromJson(gson.toJson(visitante), ListaConvidados::class.java)
            }

            listaConvidados.data = dataInicio
            listaConvidados.horaInicio = listaConvidados.horaInicio?.retirarPontosHora()
            listaConvidados.horaFim = listaConvidados.horaFim?.retirarPontosHora()
            // Sending the virtual key follows the quick-registration flag copied from the record.
            listaConvidados.enviarChaveVirtual = listaConvidados.cadastroRapido

            return listaConvidados
        }
    }

    /**
     * Overwrites any list stored under this key; apply() writes asynchronously.
     */
    fun salvar() {
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString("SP_LISTA_CONVIDADOS", Gson().toJson(this))
            .apply()
    }

    fun salvarAgendamento() {
        SharedPreferencesHelper.sharedPreferences.edit()
            .putString("SP_LISTA_CONVIDADOS_AGENDAMENTO", Gson().toJson(this))
            .apply()
    }

    fun addConvidados(novaLista: List<Convidado>) {
        // Copying first keeps the entries when novaLista is this.convidados itself, which is
        // emptied on the next step.
        val convidados = mutableListOf<Convidado>()
        novaLista.forEach {
            convidados.add(it)
        }

        // Empties the list in place, so the same MutableList instance is kept.
        this.convidados.removeAll(this.convidados)
        convidados.forEach {
            this.convidados.add(it)
        }
    }

    fun validarMaxVisitanteMes(view: View, total: Int): Boolean =
        AgendaAreaComumValidacoes.validarMaxVisitanteMes(view, this, total)

    fun setVisitantesDisponiveisEdicao() {
        // Adds back the number of entries in the active list. For example, 3 available with 2
        // guests gives 5. A null count stays null.
        val visitante = if (cadastroRapido) {
            visitantePreCadastroListaConvidados.size
        } else {
            convidados.size
        }

        visitantesDisponiveis?.let {
            visitantesDisponiveis = it + visitante
        }
    }

    fun isCadRealizados(): Boolean {
        // True when any pre-registration entry has cadRealizado set; false for an empty list.
        for (cadastro in visitantePreCadastroListaConvidados) {
            if (cadastro.cadRealizado) return true
        }
        return false
    }

    fun setConvidadosVisitantePreCadastro() {
        // Appends without clearing, so calling this twice duplicates the copied entries in
        // convidados.
        visitantePreCadastroListaConvidados.forEach {
            convidados.add(Gson().fromJson(Gson().toJson(it), Convidado::class.java))
        }
    }

    fun setVisitantePreCadastroConvidados(convidados: List<Convidado>) {
        // The pre-registration list is replaced with an empty one only when resultFalse() on the
        // input is false; otherwise the converted guests are appended to the existing entries.
        if (!convidados.resultFalse()) visitantePreCadastroListaConvidados = mutableListOf()
        convidados.forEach {
            visitantePreCadastroListaConvidados.add(with(AutoCadastroVisitante) { it.convidadoToAutoCadastro() })
        }
    }

    fun setListaConvidados(dto: ListaConvidadosDTO) {
        // Assigns the dto's list references directly, so both objects share the same lists; other
        // fields are left unchanged.
        idListaConvidados = dto.idListaConvidados
        idArea = dto.idArea
        convidados = dto.convidados
        visitantePreCadastroListaConvidados = dto.visitantePreCadastroListaConvidados
    }

    fun resolveWhatsAppGuests(
        dto: ListaConvidadosDTO
    ): Pair<List<Convidado>, List<AutoCadastroVisitante>> {
        // Each list from dto is used unless it is empty, in which case this object's own list is
        // used.
        var convidadosResolvidos: List<Convidado> = dto.convidados.ifEmpty { convidados }
        var visitantesResolvidos: List<AutoCadastroVisitante> =
            dto.visitantePreCadastroListaConvidados.ifEmpty { visitantePreCadastroListaConvidados }

        // In quick-registration mode with no pre-registration entries, guests become
        // pre-registration entries, taking idConvidado as idAutoCadastro when it is null, and the
        // guest list is emptied so each person appears once. For example, 2 guests and no entries
        // give (empty, 2 entries).
        if (visitantesResolvidos.isEmpty() && cadastroRapido && convidadosResolvidos.isNotEmpty()) {
            visitantesResolvidos = convidadosResolvidos.map {
                with(AutoCadastroVisitante) { it.convidadoToAutoCadastro() }.apply {
                    if (idAutoCadastro == null) idAutoCadastro = it.idConvidado
                }
            }
            convidadosResolvidos = emptyList()
        }

        return convidadosResolvidos to visitantesResolvidos
    }
}
