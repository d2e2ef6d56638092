/*
 * Collects the vehicle's make and model as the step after the type step. Both fields are required.
 * On submit, the two texts are copied into the shared veiculo and the colour-and-plate step opens
 * with the updated object.
 */
package com.talbelia.center.ui.activity.veiculo

import android.text.Html
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVeiculoMarcaModeloBinding

class VeiculoMarcaModeloActivity : VeiculoPorEtapaActivity<ActivityVeiculoMarcaModeloBinding>(ActivityVeiculoMarcaModeloBinding::inflate) {

    private val marcaTextInputEditText: TextInputEditText by lazy { binding.includeCampoMarca.marcaTextInputEditText }
    private val modeloTextInputEditText: TextInputEditText by lazy { binding.includeCampoModelo.modeloTextInputEditText }

    /**
     * The format string receives the highlighted make label, the highlighted model label and the
     * lowercase vehicle type text, filling its placeholders in that order.
     */
    override fun getDescritivo() =
        Html.fromHtml(String.format(getString(R.string.informe_marca_modelo_veiculo), fontHtml(getString(R.string.marca)), fontHtml(getString(R.string.modelo)), veiculo.textTipo().lowercase()))

    override fun campoActionEnter() = modeloTextInputEditText

    override fun setCamposObrigatorios() {
        setCamposObrigatorios(
            marcaTextInputEditText,
            modeloTextInputEditText
        )
    }

    override fun prepararObjeto() {
        // The text is stored exactly as typed, with no trimming, so surrounding spaces reach the
        // object.
        veiculo.marca = marcaTextInputEditText.text.toString()
        veiculo.modelo = modeloTextInputEditText.text.toString()
        proximaPagina(VeiculoEtapas.COR_PLACA)
    }

}
