/*
 * A step of the step-by-step vehicle registration built on VeiculoPorEtapaActivity. It collects
 * colour, plate and, for the "outros" type, a description for the veiculo held by the base class.
 * The save button asks whether to add a photo. Saving without one, or choosing an image through
 * setImagemSelecionada, leads to salvaVeiculo, which copies the fields into veiculo, creates it on
 * the server and closes the steps on success.
 */
package com.talbelia.center.ui.activity.veiculo

import android.graphics.Bitmap
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVeiculoCorPlacaBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.Mask.MaskEditText
import com.talbelia.center.network.veiculo.VeiculoManger
import java.util.Locale

class VeiculoCorPlacaActivity :
  VeiculoPorEtapaActivity<ActivityVeiculoCorPlacaBinding>(
    ActivityVeiculoCorPlacaBinding::inflate,
  ) {

  private val corTextInputEditText: TextInputEditText by lazy {
    binding.includeCampoCor.corTextInputEditText
  }

  private val placaTextInputEditText: TextInputEditText by lazy {
    binding.includeCampoPlaca.placaTextInputEditText
  }

  private val corTextInputLayout: TextInputLayout by lazy {
    binding.includeCampoCor.corTextInputLayout
  }

  private val placaTextInputLayout: TextInputLayout by lazy {
    binding.includeCampoPlaca.placaTextInputLayout
  }

  private val salvarButton: AppCompatButton by lazy {
    binding.includeBtnSalvar.salvarButton
  }

  @Suppress("DEPRECATION")
  override fun getDescritivo(): Spanned = Html.fromHtml(
    String.format(
      getString(R.string.informe_cor_tipo_placa_veiculo),
      fontHtml(getString(R.string.cor)),
      if (veiculo.isTipoVeiculoOutros()) "," else " ${getString(R.string.texto_e)}",
      fontHtml(veiculo.getTipoPlacaDescritivo(this)),
      veiculo.textDescricao(context, corPrincipal()).lowercase(Locale.ROOT),
      veiculo.textTipo(),
    ),
  )

  override fun campoActionEnter(): TextInputEditText = placaTextInputEditText

  override fun setCamposObrigatorios() {
    setCamposObrigatorios(
      arrayOf(
        corTextInputEditText,
        placaTextInputEditText,
      ),
    )
  }

  override fun validarButtonRegras(): Boolean = validarPlaca(veiculo.tipoVeiculo)

  override fun inicializaComponentes() {
    // Set before super.inicializaComponentes, so the base setup already runs with it true.
    isBtnSalvar = true

    super.inicializaComponentes()

    // Plate edits re-run validarButtonRegras, so the button tracks whether the plate fits the
    // vehicle type.
    changesCamposRegras(arrayOf(placaTextInputEditText))

    salvarButton.setOnClickListener { salvar() }

    placaTextInputLayout.hint = veiculo.getTipoPlaca(this)
    corTextInputLayout.hint = getString(R.string.cor_obrigatoria)

    if (veiculo.isTipoVeiculoOutros()) {
      binding.veiculoDescricaoLinearLayout.visibility = View.VISIBLE
    }

    validarPlaca()
  }

  /**
   * Resets the shared flag to false, then sets it true and attaches the 7-character mask only for
   * car or moto. Other types get no mask watcher.
   */
  private fun validarPlaca() {
    VeiculoActivity.isMascaraPlaca = false

    if (veiculo.isCarroMoto()) {
      VeiculoActivity.isMascaraPlaca = true
      placaTextInputEditText.addTextChangedListener(
        MaskEditText.insert(placaTextInputEditText, "AAAAAAA"),
      )
    }
  }

  override fun setImagemSelecionada(bitmap: Bitmap) {
    // Choosing an image starts the save immediately, with the photo stored as Base64.
    veiculo.foto = ImageHelper.bitmapToBase64(bitmap)

    salvaVeiculo()
  }

  private fun salvar() {
    if (naoPossuiConexao()) return

    // "Yes" dismisses the dialog and opens the picture picker, so the save waits for the image.
    // The negative button saves right away without a photo.
    AlertDialog.Builder(context).setTitle("")
      .setMessage(getString(R.string.adicionar_foto_veiculo))
      .setPositiveButton(getString(R.string.sim)) { dialog, _ ->
        dialog.dismiss()
        showPictureDialog()
      }
      .setNegativeButton(R.string.salvar_sem_foto) { _, _ -> salvaVeiculo() }
      .show()
  }

  private fun salvaVeiculo() {
    prepararVeiculo()

    // A new loading dialog is built for each save attempt.
    val loading = Alertas.carregando(context, getString(R.string.salvando_veiculo) + "...")

    VeiculoManger().salvar(
      veiculo,
      { loading.show() },
      { loading.dismiss() },
      { fecharEtapas(getString(R.string.veiculo_novo_sucesso)) },
      {
        // An empty error message falls back to the generic failure text.
        Alertas.snackErro(
          salvarButton,
          if (it.isEmpty()) getString(R.string.veiculo_novo_falha) else it,
        )
      },
    )
  }

  private fun prepararVeiculo() {
    // The description is copied even when its field is hidden, for any type other than "outros".
    veiculo.apply {
      cor = corTextInputEditText.text.toString()
      placa = placaTextInputEditText.text.toString()
      descricao = binding.includeCampoDescricao.descricaoTextInputEditText.text.toString()
    }
  }
}
