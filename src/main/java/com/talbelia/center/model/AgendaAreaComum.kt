package com.talbelia.center.model

import android.os.Parcelable
import android.view.View
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.auth.Permission
import com.talbelia.center.helper.SharedPreferencesHelper
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Uma reserva de área comum. Entre as etapas do cadastro ela fica salva em JSON sob
 * SP_AGENDA_AREA_COMUM (salvar/get/limparSP). horaInicio e horaFim vão sem ":" ("0830"); o
 * servidor devolve os horários da reserva também em hrInicio e hrFim.
 */
@Parcelize
class AgendaAreaComum(
    @SerializedName("id") var idAgendaAreaCommum: Int? = null,
    var areaComum: AreaComum = AreaComum(),
    var data: String? = null,
    var horaInicio: String? = null,
    var horaFim: String? = null,
    var hrInicio: String? = null,
    var hrFim: String? = null,
    var observacao: String = "",
    var solicitante: PessoaAgenda? = null,
    var pessoaUnidade: PessoaUnidade? = null,
    var listaConvidados: ListaConvidados? = null,
    var regraAgendamento: RegraAgendamento? = null,
    var leuAceite: Boolean = false,
    @SerializedName("aprovado") var isAprovado: Boolean = false,
    var obsCancelamento: String? = null,
    /** Dia de feriado ou impedimento mostrado na lista do calendário. */
    @get:JvmName("feriado") var isFeriado: Boolean = false
) : Parcelable {

    val aprovado: Boolean
        get() = isAprovado

    fun isFeriado(): Boolean = isFeriado

    fun salvar() {
        SharedPreferencesHelper.sharedPreferences.edit().putString(SP_AGENDA_AREA_COMUM, Gson().toJson(this)).apply()
    }

    /** A área aceita lista de convidados quando tem um limite de visitantes por mês. */
    fun podeAddConvidados(): Boolean = (areaComum.maxVisitanteMes ?: 0) > 0

    /** A tela de descrição tem o que mostrar: descrição da área, valor ou termos de uso. */
    fun isDescricaoActivity(regra: RegraAgendamento): Boolean =
        !areaComum.descricao.isNullOrEmpty() ||
            regra.valorAgendamento.compareTo(BigDecimal.ZERO) != 0 ||
            regra.temTermosDeUso

    /** O horário da reserva, "08:30 - 10:00". */
    fun getDados(): String =
        "${AgendaAreaComumValidacoes.incluirFormatoHora(horaInicio)} - ${AgendaAreaComumValidacoes.incluirFormatoHora(horaFim)}"

    /** A reserva como o servidor a recebe: os horários sem ":". */
    fun agendaAreaComumRefaturada(): AgendaAreaComum = AgendaAreaComum(
        idAgendaAreaCommum, areaComum, data, horaInicio?.replace(":", ""), horaFim?.replace(":", ""),
        hrInicio, hrFim, observacao, solicitante, pessoaUnidade, listaConvidados, regraAgendamento,
        leuAceite, isAprovado, obsCancelamento, isFeriado
    )

    companion object {
        private const val SP_AGENDA_AREA_COMUM = "SP_AGENDA_AREA_COMUM"

        /** A reserva salva entre as etapas; uma nova quando não há ou o JSON não pôde ser lido. */
        fun get(): AgendaAreaComum = try {
            SharedPreferencesHelper.sharedPreferences.getString(SP_AGENDA_AREA_COMUM, null)
                ?.let { Gson().fromJson(it, AgendaAreaComum::class.java) }
        } catch (e: Exception) {
            null
        } ?: AgendaAreaComum()

        fun limparSP() = SharedPreferencesHelper.remove(SP_AGENDA_AREA_COMUM)

        /** Administradores reservam em nome de outras pessoas. */
        fun isAdm(): Boolean = Pessoa.isGrupoAdm()

        /** Administrador que também mora no condomínio (tem unidade associada). */
        fun isAdmMorador(): Boolean = isAdm() && Pessoa.isUnidadeAssociada()

        /** Sem solicitante, a reserva é da própria pessoa logada. */
        fun isPessoaLogada(solicitante: PessoaAgenda?): Boolean =
            solicitante == null || solicitante.idPessoa == Pessoa.getPessoaLogada()?.idPessoa

        /**
         * View.VISIBLE quando quem está logado pode editar (isEditar) ou cancelar a reserva do
         * solicitante: precisa da permissão e ser o solicitante ou administrador.
         */
        fun visiblePermission(solicitante: PessoaAgenda?, isEditar: Boolean = true): Int {
            val permissao = Permission.hasPermission(if (isEditar) "126_U" else "126_D")
            return if (permissao && (isPessoaLogada(solicitante) || isAdm())) View.VISIBLE else View.GONE
        }
    }
}
