/*
 * One step of the step-by-step pet registration, collecting gender and size. After the base setup
 * it writes default values FEMEA and MINI into pet, then attaches listeners that replace them
 * whenever a radio selection changes. prepararPet adds nothing more and moves on to the RACA_COR
 * step.
 */
package com.talbelia.center.ui.activity.pet

import android.text.Html
import android.text.Spanned

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityPetGeneroBinding
import com.talbelia.center.enums.Genero
import com.talbelia.center.enums.Porte
import com.talbelia.center.model.Pet

class PetGeneroPorteActivity : PetPorEtapaActivity<ActivityPetGeneroBinding>(ActivityPetGeneroBinding::inflate) {

    override fun getDescritivo(): Spanned = Html.fromHtml(
            getString(R.string.qual_genero_porte_pet).format(
                    fontHtml(getString(R.string.genero)),
                    fontHtml(getString(R.string.porte))
            )
    )

    override fun inicializaComponentes() {
        super.inicializaComponentes()
        inicializaValoresPadrao()
        confogurarEditTexts()
    }

    /**
     * The defaults make sure pet has a genero and a porte even if the user never touches the
     * groups, since the listeners only run on a change.
     */
    private fun inicializaValoresPadrao() {
        pet.genero = Genero.FEMEA
        pet.porte = Porte.MINI
    }

    private fun confogurarEditTexts() {
        binding.includePetGeneroRadioGroup.petGeneroRadioGroup.setOnCheckedChangeListener { _, i ->
            pet.genero = Pet.getGenero(i)
        }
        binding.includePetPorteRadioGroup.petPorteRadioGroup.setOnCheckedChangeListener { _, i ->
            pet.porte = Pet.getPorte(i)
        }
    }

    /**
     * genero and porte are already on pet through the listeners, so this only advances to the next
     * step.
     */
    override fun prepararPet() {
        proximaPagina(PetEtapas.RACA_COR)
    }

}
