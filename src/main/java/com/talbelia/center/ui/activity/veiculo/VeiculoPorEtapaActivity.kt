/*
 * Base for the vehicle-creation steps, which pass a single Veiculo from step to step. Setup reads
 * the Veiculo from the launching intent's extra, and proximaPagina writes it into the next step's
 * intent before handing that intent to avancarPagina. Subclasses fill fields and then call
 * proximaPagina. The defaults here declare no required fields and no enter-key field, leave
 * preparation empty, and let the button rules always pass.
 */
package com.talbelia.center.ui.activity.veiculo

import android.content.Intent
import android.view.LayoutInflater
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.helper.BasePorEtapasBindingActivity
import com.talbelia.center.model.Veiculo

abstract class VeiculoPorEtapaActivity<VB: ViewBinding>(bindingInflater: (LayoutInflater) -> VB) : BasePorEtapasBindingActivity<VB>(bindingInflater) {

    protected var veiculo = Veiculo()

    override fun titleToolbar() = getString(R.string.novo_veiculo)

    override fun inicializaObjeto() {
        setupWindowInsets()
        // A missing extra, or any exception while reading it, falls back to a fresh Veiculo, so a
        // step opened without data starts empty.
        veiculo = try {
            intent.getParcelableExtra("VEICULO_PARCELABLE")?:Veiculo()
        } catch (e: Exception) {
            Veiculo()
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system-bar insets become padding, and left and right padding
            // are reset to 0.
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    protected fun proximaPagina(etapa: VeiculoEtapas) {
        // This when is used as an expression over VeiculoEtapas, so it must stay exhaustive and
        // every new step value needs its own branch.
        val intent : Intent = when(etapa) {
            VeiculoEtapas.MARCA_MODELO -> Intent(context, VeiculoMarcaModeloActivity::class.java)
            VeiculoEtapas.COR_PLACA -> Intent(context, VeiculoCorPlacaActivity::class.java)
        }
        // The key matches the one read in inicializaObjeto, so each step receives the object as
        // filled by the earlier steps.
        intent.putExtra("VEICULO_PARCELABLE", veiculo)
        avancarPagina(intent)
    }

    override fun setCamposObrigatorios() {
        setCamposObrigatorios(*emptyArray<EditText>())
    }

    override fun campoActionEnter(): TextInputEditText? {
        return null
    }

    override fun prepararObjeto() {}

    override fun validarButtonRegras(): Boolean {
        return true
    }

}
