/*
 * First wizard step: it asks for the pet's name, makes that field required and the Enter-action
 * field, then stores the name on pet and advances to the gender and size step carrying the pet.
 */
package com.talbelia.center.ui.activity.pet

import android.text.Html
import android.text.Spanned
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityPetNomeBinding

class PetNomeActivity : PetPorEtapaActivity<ActivityPetNomeBinding>(ActivityPetNomeBinding::inflate) {
    /**
     * Lazy, so the binding is only read on first use, after inflation.
     */
    private val nomeTextInputEditText: TextInputEditText by lazy {
        binding.includeCampoNome.nomeTextInputEditText
    }

    override fun getDescritivo(): Spanned {
        val texto = String.format(getString(R.string.qual_nome_pet), fontHtml(getString(R.string.nome)))
        return Html.fromHtml(texto)
    }

    override fun campoActionEnter() = nomeTextInputEditText

    override fun setCamposObrigatorios() {
        setCamposObrigatorios(arrayOf<EditText>(nomeTextInputEditText))
    }

    override fun prepararPet() {
        pet.nome = nomeTextInputEditText.text.toString()
        proximaPagina(PetEtapas.GENERO_PORTE)
    }
}
