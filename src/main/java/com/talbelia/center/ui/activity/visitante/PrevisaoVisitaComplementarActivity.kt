/*
 * Collects the visitor's complementary data into the shared previsao: CPF, RG, plate, observation,
 * the foreigner flag and the access switches. It then either saves the forecast or moves to the
 * next step. The required fields kept in editTexts depend on the provider flag and on the
 * foreigner choice, and the document entries are recomputed whenever the foreigner box changes.
 * When virtual keys are disabled and the visit is not for a provider, the save button is shown.
 * Otherwise the advance button leads to PrestadorRegrasActivity for providers and to
 * PrevisaoVisitaChaveVirtualActivity for everyone else. Both paths first copy the fields into
 * previsao and run PrevisaoVisitaValidacoes.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.talbelia.center.databinding.ActivityPrevisaoComplementarBinding
import com.talbelia.center.extension.limitLength
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.validarPlaca
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.model.ValidaDadosPrevisaoVisita
import com.talbelia.center.network.previsaoVisita.VisitanteRequest

class PrevisaoVisitaComplementarActivity :
    AutoCadastroVisitantePorEtapa<ActivityPrevisaoComplementarBinding>(
        ActivityPrevisaoComplementarBinding::inflate,
    ) {

    private var visitanteHelper = VisitanteHelper()
    /**
     * Read lazily and only once, so the choice between save mode and advance mode stays fixed for
     * the life of this screen.
     */
    private val isChaveVirtual by lazy {
        Perfil.perfilAtual.isHabilitarChaveVirtual
    }
    /**
     * Assigned in proximaPagina before super.proximaPagina runs; reading proximaClasse before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var proximaClasseVisitante: Class<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponents()
        setupCamposObrigatorios()
        setupChaveVirtual()
    }

    private fun setupComponents() {
        binding.placaTextInputLayoutView.maskPlaca()
        binding.placaTextInputLayoutView.editText.limitLength(Constantes.TAMANHO_PLACA)
        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.visibility = if (visitanteHelper.isPermiteVisitanteEstrangeiro()) View.VISIBLE else View.GONE
        // The stored flag is restored before the listener is attached below, so this first
        // assignment does not clear cpf and documento.
        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.isChecked = previsao.visitante.estrangeiro

        binding.cpfLinearLayout.execute(previsao)
        binding.rgLinearLayout.execute(previsao)

        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onEstrangeiroChanged(isChecked)
        }

        binding.chegadaSwitch.setOnCheckedChangeListener { _, isChecked ->
            previsao.isInformarChegada = isChecked
        }

        binding.acompanhadoSwitch.setOnCheckedChangeListener { _, isChecked ->
            previsao.isAcompanhado = isChecked
        }
    }

    /**
     * Clears both stored documents and switches both document views to the new mode. It then
     * recomputes which document fields are required and refreshes the buttons to match.
     */
    private fun onEstrangeiroChanged(isChecked: Boolean) {
        previsao.visitante.estrangeiro = isChecked
        previsao.visitante.cpf = ""
        previsao.visitante.documento = ""
        binding.cpfLinearLayout.setEstrangeiro(isChecked)
        binding.rgLinearLayout.setEstrangeiro(isChecked)
        setupDocumentosObrigatorios()
        changesCamposObrigatorios()
        validarButtons()
    }

    private fun setupCamposObrigatorios() {
        // Observation and plate become required unless the helper's answer for this provider flag
        // resolves to false through resultFalse. They are added only here and are never removed
        // afterwards.
        if (!visitanteHelper.isObservacaoObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.observacaoTextInputLayout.editText
            binding.observacaoTextInputLayout.setObrigatorio()
        }

        if (!visitanteHelper.isPlacaObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.placaTextInputLayoutView.editText
            binding.placaTextInputLayoutView.setObrigatorio()
        }

        visitanteHelper.desabilitarCamposInstruAcesso(
            binding.chegadaSwitch,
            binding.acompanhadoSwitch,
            previsao.prestador
        )

        setupDocumentosObrigatorios()
        validarButtons()
        changesCamposObrigatorios()
    }

    private fun setupDocumentosObrigatorios() {
        val isEstrangeiro = previsao.visitante.estrangeiro
        setCampoObrigatorio(
            binding.cpfLinearLayout.getEditText(),
            visitanteHelper.isCpfObrigatorio(previsao.prestador, isEstrangeiro)
        )
        setCampoObrigatorio(
            binding.rgLinearLayout.getEditText(),
            visitanteHelper.isRgObrigatorio(previsao.prestador, isEstrangeiro)
        )
    }

    /**
     * editTexts gets no duplicates when a field is added, and removing a field that is not listed
     * leaves it unchanged.
     */
    private fun setCampoObrigatorio(editText: EditText, isObrigatorio: Boolean) {
        if (isObrigatorio) {
            if (!editTexts.contains(editText)) editTexts += editText
        } else editTexts -= editText
    }

    private fun setupChaveVirtual() {
        // Example: with virtual keys off and a non-provider visit, the save button is shown and
        // the advance button hidden. Any other combination keeps only the advance button. The same
        // condition drives button and isBtnSalvar.
        if (!isChaveVirtual && !previsao.prestador) {
            onClickButtonSalvar = { salvar() }
            binding.includeAvancar.avancarButton.visibility = View.GONE
            binding.buttonView.visibility = View.VISIBLE
        } else {
            binding.buttonView.visibility = View.GONE
        }
    }

    override fun setCamposRegras() { editTextsRegras =
        arrayListOf(
            binding.cpfLinearLayout.getEditText(),
            binding.rgLinearLayout.getEditText(),
            binding.placaTextInputLayoutView.editText
        )
    }

    override val button: View get() =
        if (!isChaveVirtual && !previsao.prestador) binding.buttonView
        else binding.includeAvancar.avancarButton

    override val isBtnSalvar get() = !isChaveVirtual && !previsao.prestador

    private fun regras(): Boolean {
        // Every check runs so that each field shows its own error
        val isCpfValido = binding.cpfLinearLayout.isDocValid()
        val isRgValido = binding.rgLinearLayout.isDocValid()
        val isPlacaValida = binding.placaTextInputLayoutView.inputLayout
            .validarPlaca(binding.placaTextInputLayoutView.getText())
        return isCpfValido && isRgValido && isPlacaValida
    }

    override val isRegras get() = regras()

    /**
     * The next screen is chosen first. If ValidaDadosPrevisaoVisita rejects previsao, the step
     * returns without advancing, so only a valid forecast reaches the base navigation.
     */
    override fun proximaPagina() =
        setVisitante {
            proximaClasseVisitante = if (previsao.prestador) PrestadorRegrasActivity::class.java
            else PrevisaoVisitaChaveVirtualActivity::class.java

            if (ValidaDadosPrevisaoVisita(this, previsao)
                    .isPrevisaoValida(binding.buttonView).resultFalse()) return@setVisitante

            super.proximaPagina()
        }

    /**
     * Copies the form into previsao before validating, so the validator and the listener both see
     * the current values. The listener runs only when the validator calls back with a non-null
     * result.
     */
    private fun setVisitante(listener: () -> Unit) {
        binding.cpfLinearLayout.setCPF(previsao.visitante)
        binding.rgLinearLayout.setRG(previsao.visitante)
        previsao.visitante.placa = binding.placaTextInputLayoutView.getText()
        previsao.observacao = binding.observacaoTextInputLayout.getText()

        PrevisaoVisitaValidacoes(context)
            .validarVisitanteProximaPagina(
                previsao,
                binding.buttonView
            ) { resultado ->
                if (resultado != null) listener()
            }
    }

    override val proximaClasse get() = proximaClasseVisitante

    /**
     * Saving goes through the same copy-and-validate step as advancing, so values typed into the
     * fields are included in what is saved.
     */
    private fun salvar() {
        setVisitante {
            VisitanteRequest(binding.buttonView, this, previsao).salvarPrevisao()
        }
    }

    override fun tipoAutoCadastro() = TipoAutoCadastro.VISITANTE
}
