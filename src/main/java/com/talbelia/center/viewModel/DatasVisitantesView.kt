/*
 * Shows a visit's start and end dates and hours, either as a period with separate hour rows or as
 * a single time band, and lets the user edit them. execute fills the fields from a guest list, a
 * visit forecast or a self-registration, or from computed defaults when none is given. It then
 * applies the validation type and builds a DatasVisitantesHelper from the current values. The
 * helper reports edits back through the four delegate overrides, which update the fields and texts
 * and may call the listener. Call execute before any delegate callback, since the listener is set
 * there.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet

import com.talbelia.center.databinding.IncludeDatasVisitantesBinding
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.enums.TipoValidacaoPrevisaoVisita
import com.talbelia.center.extension.descricaoData
import com.talbelia.center.extension.horaAtual
import com.talbelia.center.extension.incluirFormatoHora
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.removerCaractereEPosfixo
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGones
import com.talbelia.center.extension.setMargin
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.helper.DatasVisitantesHelper
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.PrevisaoVisita

class DatasVisitantesView: BaseViewBinding<IncludeDatasVisitantesBinding>, DatasVisitantesHelper.DatasVisitantedDelegate {

    /**
     * Resolved by getTipoPrevisao; it picks the default dates and hours and the isConvidado and
     * isPrestador flags given to the helper.
     */
    private var tipoPrevisaoVisita = TipoPrevisaoVisita.VISITANTE
    private var previsao: PrevisaoVisita? = null
    private var autoCadastro: AutoCadastroVisitante? = null
    private var listaConvidados: ListaConvidados? = null
    /**
     * Copied from the current validation type; when true the separate hour rows are shown, and
     * !isPeriodo is passed to descricaoData.
     */
    private var isPeriodo = false
    var dataInicio: String? = null
        private set
    var dataFim: String? = null
        private set
    var horaInicio: String? = null
        private set
    var horaFim: String? = null
        private set
    /**
     * The helper reads this through the lambda built in executeDatasHelper, so a change made in
     * setupTipoValidacao is seen without rebuilding the helper.
     */
    private var tipoValidacaoAtual = TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
    private var datasHelper: DatasVisitantesHelper? = null
    /**
     * Set only by execute; the delegate callbacks call it, so a callback before execute throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit

    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs, IncludeDatasVisitantesBinding::inflate) {

    }

    /**
     * The sources are stored first because getTipoPrevisao, setHorarioAtual and getTipoValidacao
     * read them. The helper is created last, from the resolved values, and a new one replaces the
     * old on each call.
     */
    fun execute(tipoPrevisaoVisita: TipoPrevisaoVisita? = null, listaConvidados: ListaConvidados? = null, previsao: PrevisaoVisita? = null, autoCadastro: AutoCadastroVisitante? = null, listener: () -> Unit = {}) {
        this.listener = listener
        this.listaConvidados = listaConvidados
        this.previsao = previsao
        this.autoCadastro = autoCadastro
        this.tipoPrevisaoVisita = getTipoPrevisao(tipoPrevisaoVisita)
        setHorarioAtual()
        setupTipoValidacao()
        executeDatasHelper(binding)
    }

    /**
     * Priority is the explicit argument, then a guest list, then the self-registration, then the
     * forecast's own type, then VISITANTE. The forecast is read only when autoCadastro is null.
     * Example: argument null, listaConvidados and previsao both set gives CONVIDADOS. A
     * self-registration with prestador null or false gives VISITANTE.
     */
    private fun getTipoPrevisao(tipoPrevisaoVisita: TipoPrevisaoVisita?): TipoPrevisaoVisita {
        tipoPrevisaoVisita?.let {
            return it
        }

        listaConvidados?.let {
            return TipoPrevisaoVisita.CONVIDADOS
        }

        autoCadastro?.let {
            return  if (it.prestador == true) TipoPrevisaoVisita.PRESTADOR else TipoPrevisaoVisita.VISITANTE
        } ?: run {
            previsao?.tipoPrevisao?.let {
                return it
            }
        }

        return TipoPrevisaoVisita.VISITANTE
    }

    /**
     * Uses the first source present, in the same order as getTipoPrevisao. The guest-list branch
     * sets no end date, so dataFim keeps any earlier value. Only when no source exists are the
     * defaults computed from tipoPrevisaoVisita, which must already be resolved.
     */
    private fun setHorarioAtual() {
        listaConvidados?.let {
            dataInicio = it.data
            horaInicio = it.horaInicio?.incluirFormatoHora()
            horaFim = it.horaFim?.incluirFormatoHora()
            return
        } ?: run {
            previsao?.let {
                dataInicio = it.dataInicio
                dataFim = it.dataFim
                horaInicio = it.horaInicio?.removerCaractereEPosfixo()
                horaFim = it.horaFim?.removerCaractereEPosfixo()
                return
            }
        }

        autoCadastro?.let {
            dataInicio = it.dataInicio
            dataFim = it.dataFim
            horaInicio = it.horaInicio
            horaFim = it.horaFim
            return
        }

        dataInicio = DatasVisitantesHelper.dataInicioAtual(tipoPrevisaoVisita)
        dataFim = DatasVisitantesHelper.dataFimAtual(dataInicio!!, tipoPrevisaoVisita)
        horaInicio = horaAtual()
        horaFim = DatasVisitantesHelper.horaFimAtual(tipoPrevisaoVisita)
    }

    /**
     * The new type is applied first so that validarHorarios, reading it through the lambda, checks
     * against it. If the check fails, the previous type is restored and false is returned with the
     * layout untouched. Before execute the helper is null, so no check runs.
     */
    fun setupTipoValidacao(tipoValidacao: TipoValidacaoPrevisaoVisita = getTipoValidacao()): Boolean {
        val tipoAnteraior = tipoValidacaoAtual
        tipoValidacaoAtual = tipoValidacao
        datasHelper?.validarHorarios()?.let {
            if (!it) {
                tipoValidacaoAtual = tipoAnteraior
                return false
            }
        }

        isPeriodo = tipoValidacao.isPeriodo

        binding.run {
            setVisibles(

                arrayOf(horaInicioTextView,
                    horaInicioView,
                    horaInicioImageView,
                    horaInicioFimImageView,
                    horaFimView,
                    horaFimImageView,
                    horaFimFimImageView,
                    horaFimTextView,
                    horaInicioLineView,
                    horaFimLineView
                ), isPeriodo)

            horaFaixaConstraintLayout.setVisible(!isPeriodo)

            // Period mode uses 8 and band mode 16 for the same margin on both date views.
            dataInicioView.setMargin(null, null, if (isPeriodo) 8 else 16)
            dataFimView.setMargin(null, null, if (isPeriodo) 8 else 16)

            if (!tipoPrevisaoVisita.isConvidado.resultFalse()) {
                // Nothing in this class makes these two views visible again once they are gone.
                setGones(labelInicioTextView , fimConstraintLayout)
            }

            // The texts are refreshed after isPeriodo changes because the date description depends
            // on it.
            setTextView(this)
        }
        return true
    }

    /**
     * A forecast takes precedence over a self-registration, and a missing type in either falls
     * back to FAIXA_HORARIO.
     */
    private fun getTipoValidacao(): TipoValidacaoPrevisaoVisita {
        previsao?.let {
            return it.tipoValidacao ?: TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
        } ?: run {
            autoCadastro?.let {
                return it.tipoValidacao ?: TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
            }
        }
        return TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
    }

    /**
     * Each hour is written to both the period and the band text views, so switching modes shows
     * the current values.
     */
    private fun setTextView(binding: IncludeDatasVisitantesBinding) {
        binding.run {
            dataInicioTextView.text = dataInicio?.let {
                it.descricaoData(!isPeriodo)
            }
            dataFimTextView.text = dataFim?.let {
                it.descricaoData(!isPeriodo)
            }
            horaInicioTextView.text = horaInicio

            horaFimTextView.text = horaFim
            includeHoras.horaFaixaInicioTextView.text = horaInicio
            includeHoras.horaFaixaFimTextView.text = horaFim
        }
    }

    private fun executeDatasHelper(binding: IncludeDatasVisitantesBinding) {
        binding.run {
            val binding = DatasVisitantesHelper.DatasVisitantes(dataInicioView, dataFimView, horaInicioView, horaFimView, includeHoras.horaFaixaInicioView, includeHoras.horaFaixaFimView, dataInicio, dataFim, horaInicio, horaFim)
            // The helper receives the values as they are now, plus the views; the validation type
            // is passed as a lambda so it is read live.
            datasHelper = DatasVisitantesHelper(context, binding, tipoPrevisaoVisita.isConvidado, tipoPrevisaoVisita.isPrestador, { tipoValidacaoAtual }, this@DatasVisitantesView)
        }
    }

    /**
     * The value is accepted only when value.isTrue() holds. Whether the listener fires also
     * depends on previsao and autoCadastro, unlike the hour callbacks.
     */
    override fun dataInicio(value: String) {
        if (value.isTrue()) {
            dataInicio = value
            binding.dataInicioTextView.text = value.descricaoData(!isPeriodo)
            if (!(this.previsao.isTrue() or this.autoCadastro.isTrue()).resultFalse()) {
                listener()
            }
        }
    }

    override fun dataFim(value: String) {
        if (value.isTrue()) {
            dataFim = value
            binding.dataFimTextView.text = value.descricaoData(!isPeriodo)
            if (!(this.previsao.isTrue() or this.autoCadastro.isTrue()).resultFalse()) {
                listener()
            }
        }
    }

    /**
     * No check is made here, and the listener is always notified.
     */
    override fun horaInicio(value: String) {
        horaInicio = value
        binding.horaInicioTextView.text = value
        binding.includeHoras.horaFaixaInicioTextView.text = value
        listener()
    }

    override fun horaFim(value: String) {
        horaFim = value
        binding.horaFimTextView.text = value
        binding.includeHoras.horaFaixaFimTextView.text = value
        listener()
    }
}
