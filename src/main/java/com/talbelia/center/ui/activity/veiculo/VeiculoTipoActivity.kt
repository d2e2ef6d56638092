/*
 * First vehicle step, where the user picks a vehicle type. The type is written to the shared
 * veiculo whenever the radio selection changes. It is written again from the clicked button's
 * string tag, just before the make-and-model step opens. Any radio id or tag not matched falls
 * back to CARRO.
 */
package com.talbelia.center.ui.activity.veiculo

import android.text.Html
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVeiculoTipoBinding
import com.talbelia.center.enums.TipoVeiculo

class VeiculoTipoActivity : VeiculoPorEtapaActivity<ActivityVeiculoTipoBinding>(ActivityVeiculoTipoBinding::inflate) {

    override fun getDescritivo() =
        Html.fromHtml(String.format(getString(R.string.selecione_tipo_veiculo), fontHtml(getString(R.string.tipo))))

    override fun inicializaComponentes() {
        super.inicializaComponentes()
        // A radio change only updates the object and does not advance; moving on happens through
        // proximaPagina(View).
        binding.includeTipoAutomovel.veiculoRadioGroup.setOnCheckedChangeListener { _, i ->
            veiculo.tipoVeiculo = when(i) {
                R.id.radio_moto -> TipoVeiculo.MOTO
                R.id.radio_bicicleta  -> TipoVeiculo.BICICLETA
                R.id.radio_outro  -> TipoVeiculo.OUTROS
                else -> TipoVeiculo.CARRO
            }
        }
    }

    /**
     * Takes a View in the shape of an XML onClick handler and does nothing without a connection.
     * The clicked view's tag must be a String, or the cast throws.
     */
    fun proximaPagina(v: View) {
        if (naoPossuiConexao()) return
        selecionaTipo(v.tag as String)
        proximaPagina(VeiculoEtapas.MARCA_MODELO)
    }

    /**
     * For example, tag "2" gives MOTO, "4" gives OUTROS, and "1" or any other value gives CARRO.
     */
    private fun selecionaTipo(i: String) {
        veiculo.tipoVeiculo = when(i) {
            "2" -> TipoVeiculo.MOTO
            "3" -> TipoVeiculo.BICICLETA
            "4" -> TipoVeiculo.OUTROS
            else -> TipoVeiculo.CARRO
        }
    }

}
