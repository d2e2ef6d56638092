/*
 * Final step of the pet wizard: it collects age, identification, vaccination expiry date and an
 * optional vaccination document, then saves the pet. Tapping save first asks whether to add a
 * photo. Choosing no calls salvaPet directly, and setImagemSelecionada stores a chosen photo as
 * base64 and then calls salvaPet. salvaPet copies the form fields into the shared pet through
 * prepararPet and sends it with PetManger, then closes the wizard on success or shows a snackbar
 * on failure. The attachment lives on pet as base64 content plus file name, and it can be reopened
 * from there.
 */
package com.talbelia.center.ui.activity.pet

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.text.Html
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityPetIdadeIdentificacaoVacinacaoBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DataCalendarioHelper
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.helper.Upload
import com.talbelia.center.network.pet.PetManger
import org.apache.commons.lang3.StringUtils

class PetIdadeIdentificacaoVacinacaoActivity :
    PetPorEtapaActivity<ActivityPetIdadeIdentificacaoVacinacaoBinding>(ActivityPetIdadeIdentificacaoVacinacaoBinding::inflate) {
    override fun getDescritivo(): Spanned {
        // Four fontHtml-wrapped labels fill the format string in the order age, identification,
        // validity, vaccines, and the resulting HTML is parsed into a Spanned.
        val texto = String.format(
            getString(R.string.qual_idade_identificacao_validade_documento_pet),
            fontHtml(getString(R.string.idade)),
            fontHtml(getString(R.string.identificacao)),
            fontHtml(getString(R.string.validade)),
            fontHtml(getString(R.string.vacinas))
        )
        return Html.fromHtml(texto)
    }

    override fun abrirFile(data: Intent?) {
        val nameFiles = nameFiles(data)
        // The pair's first value is stored as the base64 content and its second as the file name.
        // A null result changes nothing, so any earlier attachment and its visible name stay.
        if (nameFiles != null) {
            setDocumentoVacinacao(nameFiles.first, nameFiles.second)
            binding.includeDocumentoVacinacao.documentoVacinacaoVisualizarImageView.visibility =
                View.VISIBLE
            binding.includeDocumentoVacinacao.nomeDocumentoVacinacaoTextView.text =
                nameFiles.second
        }
    }

    private fun setDocumentoVacinacao(base64: String?, fileName: String?) {
        pet.documentoVacinacao = base64
        pet.nomeDocumentoVacinacao = fileName
    }

    override fun prepararPet() {
        // Identification and expiry date are always overwritten, even with an empty string.
        pet.identificacao =
            binding.includeCampoIdentificacao.identificacaoTextInputEditText.text.toString()
        // A blank age field leaves pet.idade as it already was instead of assigning a value.
        if (StringUtils.isNotBlank(binding.includeCampoIdade.idadeTextInputEditText.text)) {
            pet.idade = binding.includeCampoIdade.idadeTextInputEditText.text.toString().toInt()
        }
        pet.validadeVacinacao =
            binding.includeCampoValidadeVacinacao.validadeVacinacaoTextInputEditText.text.toString()
    }

    override fun setImagemSelecionada(bitmap: Bitmap) {
        pet.foto = ImageHelper.bitmapToBase64(bitmap)
        salvaPet()
    }

    override fun inicializaComponentes() {
        // The flag is set before the base setup runs, so that setup already sees it as true.
        isBtnSalvar = true
        super.inicializaComponentes()
        inicializarButton()

        // Enter on the identification field jumps to the vaccination expiry date picker
        binding.includeCampoIdentificacao.identificacaoTextInputEditText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(this)
                selecionaDataValidadeVacinacao()
                // Returning true consumes the Enter press. Every other key returns false below and
                // keeps its normal handling.
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun inicializarButton() {
        binding.includeBtnSalvar.salvarButton.setOnClickListener { salvar() }
        binding.includeDocumentoVacinacao.documentoVacinacaoButton.setOnClickListener { openFolder() }
        binding.includeCampoValidadeVacinacao.validadeVacinacaoImageView.setOnClickListener { selecionaDataValidadeVacinacao() }
        binding.includeDocumentoVacinacao.documentoVacinacaoVisualizarImageView.setOnClickListener { abrirAnexo() }
    }

    private fun selecionaDataValidadeVacinacao() {
        DataCalendarioHelper.showDataPet(
            this,
            getString(R.string.validade_vacinacao)
        )
        {
            // The picked date text goes into the field, and prepararPet reads it back from there
            // when saving.
            binding.includeCampoValidadeVacinacao.validadeVacinacaoTextInputEditText.setText(it)
        }
    }

    private fun abrirAnexo() {
        val nameFile = pet.nomeDocumentoVacinacao
        val base64 = pet.documentoVacinacao
        // The attachment opens only when both the name and the base64 content are non-null and
        // non-empty.
        if (nameFile != null && nameFile.isNotEmpty() && base64 != null && base64.isNotEmpty()) {
            Upload.abrirAnexo(this, nameFile, base64)
        }
    }

    private fun salvar() {
        // Without a connection the dialog is never shown and nothing is saved.
        if (naoPossuiConexao()) {
            return
        }
        // The positive button dismisses the dialog and opens the photo picker. The negative button
        // saves at once without a photo.
        AlertDialog.Builder(this)
            .setTitle("")
            .setMessage(descritivoFoto())
            .setPositiveButton(getString(R.string.sim))
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                showPictureDialog()
            }
            .setNegativeButton(getString(R.string.salvar_sem_foto))
            { _: DialogInterface, _: Int ->
                salvaPet()
            }
            .show()
    }

    private fun descritivoFoto(): String {
        return String.format(getString(R.string.foto_antes_salvar))
    }

    private fun salvaPet() {
        // Field values are copied into pet before the request, so the latest input is sent.
        prepararPet()
        val carregando = Alertas.carregando(context, "${getString(R.string.salvando_pet)}...")
        // The callbacks show the loading dialog, dismiss it, close the wizard with a success
        // message, and report errors. An empty error message falls back to the generic
        // save-failure text.
        PetManger().salvar(pet, {
            carregando.show()
        }, {
            carregando.dismiss()
        }, {
            fecharEtapas(getString(R.string.pet_salvar_sucesso))
        }, {
            Alertas.snackErro(binding.includeBtnSalvar.salvarButton,
                it.ifEmpty { getString(R.string.pet_salvar_falha) })
        })
    }
}
