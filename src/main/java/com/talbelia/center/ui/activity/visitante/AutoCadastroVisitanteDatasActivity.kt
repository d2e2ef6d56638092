/*
 * Collects the visit dates and times in one step of the stepwise self-registration flow and
 * chooses the screen that follows it. On creation the dates view and the validation selector are
 * wired to the shared autoCadastro record. The validation type is derived from the visitor type
 * and the period radio choice. When the step advances, prepararObjeto recomputes that type, copies
 * the four date and time values into the record and then hands over to the base step class.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVisitanteDatasBinding
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setMargin
import com.talbelia.center.extension.string
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.ui.activity.listaConvidados.ListaConvidadosVisitantesActivity

class AutoCadastroVisitanteDatasActivity : AutoCadastroVisitantePorEtapa<ActivityVisitanteDatasBinding>(
    ActivityVisitanteDatasBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            autoCadastro.tipoVisitante?.apply {
                // The dates view calls back whenever its values change, so validarButtons runs
                // again; the direct call below covers the values present at start.
                datasView.execute(this) {
                    validarButtons()
                }

                validarButtons()
            }

            // Runs before validacoesView.execute, so the selector receives a tipoValidacao already
            // derived from the visitor type and the current radio state.
            setTipoValidacao()

            validacoesView.execute(autoCadastro.tipoVisitante?.isVisitante, autoCadastro.tipoValidacao) {
                // When the dates view does not accept the selected type, the radio group is
                // checked by hand: the left button for a period type, the right one otherwise.
                if (!datasView.setupTipoValidacao(it)) {
                    validacoesView.binding.radioGroupView.let { radioGroup ->
                        if (it.isPeriodo)
                            radioGroup.getLeftRadioButton().isChecked = true
                        else
                            radioGroup.checkRigth()
                    }
                }
            }

            if (!autoCadastro.tipoVisitante?.isVisitante.resultFalse()) {
                datasView.setMargin(topMargin = 32)
            }

            if (!isConvidado.resultFalse()) {
                textoView.setText(string(R.string.lista_convidados_datas_descricao))
            }
        }
    }

    private fun setTipoValidacao() {
        val isVisitante = autoCadastro.tipoVisitante?.isVisitante ?: false
        val isPeriodo = binding.validacoesView.isCheckPeriodo()

        autoCadastro.apply {
            tipoValidacao = VisitanteHelper().getTipoValidacao(isVisitante, isPeriodo)
        }
    }

    /**
     * A guest-list entry always leads to ListaConvidadosVisitantesActivity, whatever
     * cadastroRapido says. Otherwise the quick flow goes to the name and phone step and the full
     * flow to the identification step.
     */
    private val classCompleto get() = if (isConvidado) ListaConvidadosVisitantesActivity::class.java else PrevisaoVisitaIdentificacaoActivity::class.java
    private val classRapido get() = if (isConvidado) ListaConvidadosVisitantesActivity::class.java else AutoCadastroVisitanteNomeTelefoneActivity::class.java
    private val isConvidado get() = autoCadastro.isConvidado()
    override val proximaClasse: Class<*>
        get() = if (autoCadastro.cadastroRapido)
                classRapido
            else
                classCompleto

    override val button: View get() = binding.includeAvancar.avancarButton
    /**
     * The rule check covers only the four date and time values currently held by the dates view.
     */
    override val isRegras
        get() = isTrue(
                binding.datasView.dataInicio,
                binding.datasView.dataFim,
                binding.datasView.horaInicio,
                binding.datasView.horaFim,
        )

    override fun prepararObjeto() {
        // Re-derived here so that a period choice changed after onCreate is the one stored. All
        // fields are written before super.prepararObjeto runs, so it sees the complete record.
        setTipoValidacao()

        binding.datasView.let { datasView ->
            autoCadastro.apply {
                dataInicio = datasView.dataInicio
                dataFim = datasView.dataFim
                horaInicio = datasView.horaInicio
                horaFim = datasView.horaFim
            }
        }

        super.prepararObjeto()
    }
    override fun tipoAutoCadastro() = TipoAutoCadastro.AUTO_CADASTRO
}
