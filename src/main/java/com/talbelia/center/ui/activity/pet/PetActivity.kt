/*
 * Shows one pet received through the intent and, when the user may edit, lets them change and save
 * it. On start it reads the "PET_PARCELABLE" extra, wires the buttons, locks the form if editing
 * is not allowed, then loads the pet from the network by its idPet. When the load succeeds, the
 * vaccination document and photo from the response are copied into the local pet and the form is
 * filled. The `pet` field is the state every handler shares: file picks, photo selection and the
 * radio listeners write into it directly, while prepararObjeto copies the text fields into it just
 * before sending it through PetManger().atualizar.
 */
package com.talbelia.center.ui.activity.pet

import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityPetBinding
import com.talbelia.center.extension.textSubmit
import com.talbelia.center.helper.BaseEdicaoBindingActivity
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.MeusDadosHelper
import com.talbelia.center.helper.Upload
import com.talbelia.center.model.Pet
import com.talbelia.center.network.pet.PetManger

import org.apache.commons.lang3.StringUtils

class PetActivity : BaseEdicaoBindingActivity<ActivityPetBinding>(ActivityPetBinding::inflate) {

    /**
     * Mutable record that every handler reads and writes; inicializaComponentes replaces it with
     * the intent's pet, so nothing should be stored here before that call.
     */
    private var pet = Pet()

    override fun titleToolbar(): String = getString(R.string.novo_pet)
    override fun msgLoading(): String = getString(R.string.pet_atualizar)
    override fun validarButtonRegras(): Boolean = naoPossuiRegras()
    override fun setCamposRegras() {
        naoPossuiCamposRegras()
    }

    override fun setCamposObrigatorios() {
        // Only name, species and breed are passed as required; colour, age, identification,
        // vaccination date and observation are not.
        setCamposObrigatorios(
                binding.includeCampoNome.nomeTextInputEditText,
                binding.includeCampoEspecie.especieTextInputEditText,
                binding.includeCampoRaca.racaTextInputEditText
        )
    }

    override fun abrirFile(data: Intent?) {
        // When nameFiles returns null nothing changes; otherwise the base64 content and file name
        // go onto pet, and the view icon is shown so abrirAnexo can open the new file.
        nameFiles (data)?.let { (base64String, fileName) ->
            setDocumentoVacinacao(base64String, fileName)
            binding.includeDocumentoVacinacao.documentoVacinacaoVisualizarImageView.visibility = View.VISIBLE
            binding.includeDocumentoVacinacao.nomeDocumentoVacinacaoTextView.text = fileName
        }
    }

    private fun setDocumentoVacinacao(base64String: String, fileName: String) {
        pet.documentoVacinacao = base64String
        pet.nomeDocumentoVacinacao = fileName
    }


    private fun inicializarButton() {
        binding.includeDocumentoVacinacao.documentoVacinacaoButton.setOnClickListener {
            openFolder()
        }
        binding.includeCampoValidadeVacinacao.validadeVacinacaoImageView.setOnClickListener {
            selecionaDataValidadeVacinacao()
        }
        binding.includeDocumentoVacinacao.documentoVacinacaoVisualizarImageView.setOnClickListener { abrirAnexo() }
    }

    /**
     * Order matters: pet must be taken from the intent before getPet, which queries by pet.idPet,
     * and before any handler writes into it.
     */
    override fun inicializaComponentes() {
        setupWindowInsets()
        super.inicializaComponentes()

        binding.includeBtnSalvar.salvarButton.textSubmit()
        // Without the extra an empty Pet is used, so getPet queries with that Pet's default idPet.
        pet = intent.getParcelableExtra("PET_PARCELABLE") ?: Pet()
        inicializarButton()
        desabilitarCampos()
        getPet()
    }

    private fun setupWindowInsets() {
        // Pads the root by the system bar insets at top and bottom so content stays clear of the
        // status and navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                0,
                systemBarsInsets.top,
                0,
                systemBarsInsets.bottom
            )

            insets
        }
    }

    private fun getPet() {
        // With no connection nothing is loaded and configurarEditTexts never runs, so the form
        // stays empty. Otherwise the callbacks run as start (show loading), finish (dismiss),
        // success (setValores) and error (showGetErro).
        if (naoPossuiConexao()) return
        PetManger(this).getPet(pet.idPet, {
            loading.show()
        }, {
            loading.dismiss()
        }, {
            setValores(it)
        }, {
            showGetErro()
        })
    }

    /**
     * Only the document and the photo come from the response; every other field shown on screen
     * still comes from the pet passed in the intent.
     */
    private fun setValores(response:Pet) {
        pet.documentoVacinacao = response.documentoVacinacao
        pet.foto = response.foto
        configurarEditTexts()
    }

    private fun configurarEditTexts() {
        binding.includeBtnSalvar.salvarButton.textSubmit()
        binding.includeCampoNome.nomeTextInputEditText.setText(pet.nome)
        binding.includeCampoEspecie.especieTextInputEditText.setText(pet.especie)
        binding.includeCampoCor.corTextInputEditText.setText(pet.cor)
        binding.obsPetEditText.setText(pet.observacao)
        binding.includeCampoIdentificacao.identificacaoTextInputEditText.setText(pet.identificacao)
        binding.includeCampoRaca.racaTextInputEditText.setText(pet.raca)
        // A null age leaves the age field as it is rather than writing "null".
        pet.idade?.let {
            binding.includeCampoIdade.idadeTextInputEditText.setText(it.toString())
        }
        binding.includeCampoValidadeVacinacao.validadeVacinacaoTextInputEditText.setText(pet.validadeVacinacao)
        binding.includeDocumentoVacinacao.nomeDocumentoVacinacaoTextView.text = pet.nomeDocumentoVacinacao
        // The listeners are attached before configuraGenero and configuraPorte, so the check()
        // calls there also write genero and porte back into pet through Pet.getGenero and
        // Pet.getPorte.
        binding.includePetGeneroRadioGroup.petGeneroRadioGroup.setOnCheckedChangeListener { _, i ->
            pet.genero = Pet.getGenero(i)
        }
        binding.includePetPorteRadioGroup.petPorteRadioGroup.setOnCheckedChangeListener { _, i ->
            pet.porte = Pet.getPorte(i)
        }
        configuraGenero()
        configuraPorte()
        configuraFoto()

        // The view icon appears only when a document exists, whether it was loaded here or picked
        // in abrirFile.
        if(StringUtils.isNotBlank(pet.documentoVacinacao)) binding.includeDocumentoVacinacao.documentoVacinacaoVisualizarImageView.visibility = View.VISIBLE
        supportActionBar?.title = pet.nome
    }


    private fun desabilitarCampos() {
        // When isUpdate() is true every field stays editable; otherwise saving, date picking and
        // photo picking are hidden and all inputs are disabled.
        if(MeusDadosHelper.isUpdate()) return
        binding.includeBtnSalvar.salvarButton.visibility = View.GONE
        binding.includeCampoValidadeVacinacao.validadeVacinacaoImageView.visibility = View.GONE
        binding.includeCampoNome.nomeTextInputEditText.isEnabled = false
        binding.includeCampoEspecie.especieTextInputEditText.isEnabled = false
        binding.includeCampoCor.corTextInputEditText.isEnabled = false
        binding.obsPetEditText.isEnabled = false
        binding.includeCampoIdentificacao.identificacaoTextInputEditText.isEnabled = false
        binding.includeCampoRaca.racaTextInputEditText.isEnabled = false
        binding.includeCampoIdade.idadeTextInputEditText.isEnabled = false
        binding.includeDocumentoVacinacao.documentoVacinacaoButton.isEnabled = false
        binding.includeCampoValidadeVacinacao.validadeVacinacaoTextInputEditText.isEnabled = false
        binding.includeDocumentoVacinacao.nomeDocumentoVacinacaoTextView.isEnabled = false

        // Each radio button is disabled one by one because disabling a ViewGroup does not disable
        // its children.
        for (i in 0 until binding.includePetGeneroRadioGroup.petGeneroRadioGroup.childCount) {
            binding.includePetGeneroRadioGroup.petGeneroRadioGroup.getChildAt(i).isEnabled = false
        }

        for (i in 0 until binding.includePetPorteRadioGroup.petPorteRadioGroup.childCount) {
            binding.includePetPorteRadioGroup.petPorteRadioGroup.getChildAt(i).isEnabled = false
        }
        binding.includeAdicionarFoto.userImageViewBtn.visibility = View.GONE
    }

    private fun abrirAnexo() {
        // The attachment opens only when both the file name and the base64 content are non-empty;
        // otherwise the click does nothing.
        pet.nomeDocumentoVacinacao?.takeIf { nome -> nome.isNotEmpty() }?.let {
            pet.documentoVacinacao?.takeIf { documento -> documento.isNotEmpty() }?.let { b64 ->
                Upload.abrirAnexo(this, it, b64)
            }
        }
    }

    override fun setImagemSelecionada(bitmap: Bitmap) {
        configurarImagemSelecionada(bitmap)
        // The photo is kept as a base64 string on pet and is sent with the next save.
        pet.foto = ImageHelper.bitmapToBase64(bitmap)
    }


    private fun selecionaDataValidadeVacinacao() {
        // The chosen date goes only into the text field; prepararObjeto later copies it into
        // pet.validadeVacinacao.
        DataCalendarioHelper.showDataPet(this, getString(R.string.validade_vacinacao)) { data ->
            binding.includeCampoValidadeVacinacao.validadeVacinacaoTextInputEditText.setText(data)
        }
    }

    private fun configuraPorte() {
        if (pet.setIdPorteSelecionado() != null) {
            pet.setIdPorteSelecionado()?.let {
                // check() fires the change listener set in configurarEditTexts, which stores the
                // same porte back into pet.
                binding.includePetPorteRadioGroup.petPorteRadioGroup.check(it)
            }
        }
    }

    private fun configuraGenero() {
        if (pet.setIdGeneroSelecionado() != null) {
            pet.setIdGeneroSelecionado()?.let {
                binding.includePetGeneroRadioGroup.petGeneroRadioGroup.check(it)
            }
        }
    }

    private fun configuraFoto() {
        // With no photo the default add-photo views are kept; the check also makes the !! below
        // non-null.
        if(pet.foto.isNullOrEmpty()) return
        binding.includeAdicionarFoto.userImageView.visibility = View.VISIBLE
        binding.includeAdicionarFoto.userImageViewBtn.visibility = View.GONE
        binding.includeAdicionarFoto.userImageView.setImageBitmap(ImageHelper.base64ToBitmap(pet.foto!!))
    }

    /**
     * Only the text fields are copied here, because genero, porte, foto and the document were
     * already written into pet by their handlers. For example, an age typed as "12a" becomes null.
     */
    override fun prepararObjeto() {
        pet.cor = binding.includeCampoCor.corTextInputEditText.text.toString()
        pet.nome = binding.includeCampoNome.nomeTextInputEditText.text.toString()
        pet.especie = binding.includeCampoEspecie.especieTextInputEditText.text.toString()
        pet.raca = binding.includeCampoRaca.racaTextInputEditText.text.toString()
        // Age is optional; a blank or invalid entry is stored as no age
        pet.idade = binding.includeCampoIdade.idadeTextInputEditText.text.toString().toIntOrNull()
        pet.identificacao = binding.includeCampoIdentificacao.identificacaoTextInputEditText.text.toString()
        pet.validadeVacinacao = binding.includeCampoValidadeVacinacao.validadeVacinacaoTextInputEditText.text.toString()
        pet.observacao = binding.obsPetEditText.text.toString()

        atualizarPet()
    }

    private fun atualizarPet() {
        // Callbacks run as start (show loadingSave), finish (dismiss), success (message
        // R.string.pet_atualizar_sucesso) and error (error passed with
        // R.string.pet_atualizar_falha).
        PetManger().atualizar(pet, {
            loadingSave.show()
        }, {
            loadingSave.dismiss()
        }, {
            showSave(R.string.pet_atualizar_sucesso)
        }, {
            showSaveErro(it, R.string.pet_atualizar_falha)
        })
    }
}
