/*
 * Opens an area-based visit schedule with a fresh AutoCadastroVisitante, replacing any stored one.
 * It sets up the access switches and the date/time fields according to whether the visitor is a
 * service provider, then loads the areas into a spinner. Choosing a real area stores its idArea,
 * which is all isRegras checks. prepararObjeto copies the dates, times and type into autoCadastro
 * before delegating to the base class, and the flow continues to the name/phone screen.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.View
import com.talbelia.center.databinding.ActivityVisitanteDataAmbienteBinding
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.DateVisitanteHelper
import com.talbelia.center.model.Area
import com.talbelia.center.model.AreaHelper
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.ValidaDadosPrevisaoVisita
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.adapter.SpinnerAdapter

class AutoCadastroVisitanteAmbienteDataActivity :
    AutoCadastroVisitantePorEtapa<ActivityVisitanteDataAmbienteBinding>(
        ActivityVisitanteDataAmbienteBinding::inflate
    ) {

    private val isPrestador: Boolean by lazy {
        // Defaults to false when the intent lacks the extra.
        intent.getBooleanExtra("PRESTADOR_SERVICO", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the stored registration before a new object is assigned, so values from an
        // earlier run are not reused.
        AutoCadastroVisitante.remove()
        autoCadastro = AutoCadastroVisitante()
        binding.setupComponents()
        getAreas()
    }

    private fun ActivityVisitanteDataAmbienteBinding.setupComponents() {
        ValidaDadosPrevisaoVisita(context, PrevisaoVisita.previsaoVisitaTipo(isPrestador))
            .desabilitarCamposInstruAcesso(interfonarSwitchCompat, podeEntrarSwitchCompat)
        DateVisitanteHelper(
            context,
            dataInicioView,
            dataFimView,
            horaInicioView,
            horaFimView,
            isPrestador
        ).previsaoVisita()
    }

    private fun getAreas() {
        VisitanteRequest(binding.includeAvancar.avancarButton)
            .getAreas(binding.progressbarLinearLayout, binding.ambienteSpinner) {
                setSpinner(it)
            }
    }

    private fun setSpinner(areas: List<Area>) {
        val list = AreaHelper.areasSelecione(areas.toMutableList())
        SpinnerAdapter(context, list)
            .setupSpinner(binding.ambienteSpinner) { adapterView, index ->
                // The first position is the "select" placeholder
                val area =
                    if (index != 0) adapterView?.adapter?.getItem(index) as Area else null
                // Only an area with a non-null idArea updates autoCadastro and triggers
                // validarButtons. Picking the placeholder writes nothing.
                area?.idArea?.let { idArea ->
                    autoCadastro.idArea = idArea
                    validarButtons()
                }
            }
    }

    override val proximaClasse: Class<*> get() {
        return AutoCadastroVisitanteNomeTelefoneActivity::class.java
    }

    override fun setCamposObrigatorios() {
        // Start and end dates are always required.
        editTexts = mutableListOf(
            binding.dataInicioView.editText,
            binding.dataFimView.editText
        )
        // The hour fields are added only when resultFalse() on isPrestador is false.
        if (!isPrestador.resultFalse()) {
            editTexts += binding.horaInicioView.editText
            editTexts += binding.horaFimView.editText
        }
    }

    override val button: View get() {
        return binding.includeAvancar.avancarButton
    }

    override val isRegras: Boolean get() {
        return autoCadastro.idArea.isTrue()
    }

    override fun prepararObjeto() {
        autoCadastro.dataInicio = binding.dataInicioView.editText.text.toString()
        autoCadastro.dataFim = binding.dataFimView.editText.text.toString()
        // Hours are copied even when they were not required.
        autoCadastro.horaInicio = binding.horaInicioView.editText.text.toString()
        autoCadastro.horaFim = binding.horaFimView.editText.text.toString()
        // The type comes from the same intent flag that shaped the fields.
        autoCadastro.setTipo(isPrestador)
        super.prepararObjeto()
    }

    override fun tipoAutoCadastro(): TipoAutoCadastro {
        return TipoAutoCadastro.AUTO_CADASTRO
    }
}
