/*
 * Lets the user choose whether a visit forecast is checked by period or by time range. `execute`
 * first preselects the right radio button when the given tipo is a period. If `VisitanteHelper`
 * reports that the validation rule applies, it shows the section, opens `RegraHorarioDialog` from
 * the info icon and reports each radio change. Otherwise it passes the given tipo straight to the
 * listener once, without showing the section.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talbelia.center.databinding.IncludeTipoValidacaoPortariaBinding
import com.talbelia.center.enums.TipoValidacaoPrevisaoVisita
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.VisitanteHelper

class TipoValidacaoHorariosPrevisaoView(context: Context, attrs: AttributeSet? = null) :
    BaseViewBinding<IncludeTipoValidacaoPortariaBinding>(context, attrs, IncludeTipoValidacaoPortariaBinding::inflate) {

    fun execute(
        isVisitante: Boolean?,
        tipo: TipoValidacaoPrevisaoVisita? = null,
        listener: ((TipoValidacaoPrevisaoVisita) -> Unit)? = null
    ) {
        tipo?.let {
            // Only the right option is ever selected here; the left keeps its layout state.
            if (!it.isPeriodo.resultFalse())
                binding.radioGroupView.checkRigth()
        }

        if (!VisitanteHelper().isRegraValidacao(isVisitante).resultFalse()) {
            binding.apply {
                tipoValidacaoLinearLayout.visibility = View.VISIBLE
                portariaRegraImageView.setOnClickListener {
                    RegraHorarioDialog(context)
                }
                listener?.let {
                    // The listener is attached after the preselection above, so that preselection
                    // does not fire it; only later user changes do.
                    radioGroupView.getRadioGroup().setOnCheckedChangeListener { _, _ ->
                        it(getTipoValidacao())
                    }
                }
            }
        } else if (tipo != null && !tipo.resultFalse()) {
            listener?.let {
                it(tipo)
            }
        }
    }

    /**
     * The right button means PERIODO. Anything else, including nothing checked, gives
     * FAIXA_HORARIO.
     */
    fun getTipoValidacao(): TipoValidacaoPrevisaoVisita = if (isCheckPeriodo())
        TipoValidacaoPrevisaoVisita.PERIODO
    else
        TipoValidacaoPrevisaoVisita.FAIXA_HORARIO

    fun isCheckPeriodo() = binding.radioGroupView.getRigthRadioButton().isChecked
}
