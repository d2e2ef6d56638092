/*
 * Base for the pet-creation steps, which share one Pet passed from screen to screen.
 * inicializaObjeto restores it from the "PET_PARCELABLE" extra, each subclass fills it in
 * prepararPet, and proximaPagina puts it back under the same key when starting the next step, so
 * the data builds up across screens. By default there are no required fields, no Enter-action
 * field, and the button rules always pass.
 */
package com.talbelia.center.ui.activity.pet

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.enums.Genero
import com.talbelia.center.helper.BasePorEtapasBindingActivity
import com.talbelia.center.model.Pet

abstract class PetPorEtapaActivity<VB : ViewBinding>(
    bindingInflater: (LayoutInflater) -> VB
) : BasePorEtapasBindingActivity<VB>(bindingInflater) {
    protected var pet = Pet()

    override fun titleToolbar() = getString(R.string.novo_pet)

    override fun validarButtonRegras() = true

    override fun prepararObjeto() {
        prepararPet()
    }

    override fun setCamposObrigatorios() {
        setCamposObrigatorios(arrayOf())
    }

    override fun inicializaObjeto() {
        setupWindowInsets()
        // A missing extra, or any exception while reading it, falls back to a new empty Pet, so
        // the step starts blank.
        pet = try {
            intent.getParcelableExtra<Pet>("PET_PARCELABLE") ?: Pet()
        } catch (e: Exception) {
            Pet()
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system-bar insets become padding; left and right padding are
            // set to 0.
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    override fun campoActionEnter(): TextInputEditText? = null

    abstract fun prepararPet()

    protected fun proximaPagina(etapa: PetEtapas) {
        // This when covers every PetEtapas value as an expression, so a new step value needs its
        // own branch here.
        val intent = when (etapa) {
            PetEtapas.GENERO_PORTE -> Intent(context, PetGeneroPorteActivity::class.java)
            PetEtapas.RACA_COR -> Intent(context, PetEspecieRacaCorActivity::class.java)
            PetEtapas.IDENTIFICACAO_VACINACAO -> Intent(context, PetIdadeIdentificacaoVacinacaoActivity::class.java)
        }
        intent.putExtra("PET_PARCELABLE", pet)
        avancarPagina(intent)
    }

    protected fun textoDaOuDo(): String {
        // Only FEMEA gets the feminine article. Any other gender, including an unset one, gets
        // texto_do.
        return if (pet.genero == Genero.FEMEA) {
            getString(R.string.texto_da)
        } else {
            getString(R.string.texto_do)
        }
    }
}
