/*
 * One step of the step-by-step pet registration, collecting species, breed, colour and
 * observation. The intro text is a string resource with four placeholders, each filled with a
 * label passed through fontHtml and then parsed as HTML. prepararPet copies the four inputs into
 * the shared pet and moves on to the IDENTIFICACAO_VACINACAO step.
 */
package com.talbelia.center.ui.activity.pet

import android.text.Html
import android.text.Spanned

import com.google.android.material.textfield.TextInputEditText
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityPetEspecieRacaCorBinding

class PetEspecieRacaCorActivity : PetPorEtapaActivity<ActivityPetEspecieRacaCorBinding>(ActivityPetEspecieRacaCorBinding::inflate) {

    override fun getDescritivo(): Spanned = Html.fromHtml(
            getString(R.string.qual_especie_raca_cor_observacao_pet).format(
                    fontHtml(getString(R.string.especie)),
                    fontHtml(getString(R.string.raca)),
                    fontHtml(getString(R.string.cor)),
                    fontHtml(getString(R.string.observacao))
            )
    )

    override fun campoActionEnter(): TextInputEditText {
        // The colour field is the one returned for the enter action.
        return binding.includeCampoCor.corTextInputEditText
    }

    override fun setCamposObrigatorios() {
        // Only species and breed are passed as required; colour and observation may stay blank.
        setCamposObrigatorios(
                binding.includeCampoEspecie.especieTextInputEditText,
                binding.includeCampoRaca.racaTextInputEditText
        )
    }

    override fun prepararPet() {
        pet.especie = binding.includeCampoEspecie.especieTextInputEditText.text.toString()
        pet.cor = binding.includeCampoCor.corTextInputEditText.text.toString()
        pet.raca = binding.includeCampoRaca.racaTextInputEditText.text.toString()
        pet.observacao = binding.petObservacaoEditText.text.toString()

        proximaPagina(PetEtapas.IDENTIFICACAO_VACINACAO)
    }

}
