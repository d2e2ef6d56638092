/*
 * Shows and edits an existing vehicle received in the intent extra "VEICULO_PARCELABLE", on top of
 * BaseEdicaoBindingActivity. inicializaComponentes fills the form from that object before the base
 * setup runs, then fetches the vehicle photo, wires the vehicle-type radio group and may lock
 * every field. Each type change updates the plate field's hint, its length limit and the shared
 * isMascaraPlaca flag, and the plate is validated against the type stored in veiculo.
 * prepararObjeto copies the fields back into veiculo and sends the update.
 */
package com.talbelia.center.ui.activity.veiculo

import android.graphics.Bitmap
import android.text.InputFilter
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.TransitionManager
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVeiculoBinding
import com.talbelia.center.enums.TipoVeiculo
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseEdicaoBindingActivity
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.Mask.MaskEditText
import com.talbelia.center.helper.MeusDadosHelper
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.model.Veiculo
import com.talbelia.center.network.veiculo.VeiculoManger
import kotlin.jvm.JvmStatic

class VeiculoActivity :
  BaseEdicaoBindingActivity<ActivityVeiculoBinding>(ActivityVeiculoBinding::inflate) {

  /**
   * Starts empty and is replaced in inicializarValores. Every later step reads and mutates this
   * one instance, so the fetched photo, the chosen type and the typed text all end up in the
   * object sent by atualizarVeiculo.
   */
  private var veiculo: Veiculo = Veiculo()

  override fun titleToolbar() = getString(R.string.novo_veiculo)

  override fun msgLoading() = getString(R.string.atualizando_veiculo)

  override fun setCamposObrigatorios() {
    setCamposObrigatorios(
      arrayOf(
        binding.includeCampoMarca.marcaTextInputEditText,
        binding.includeCampoCor.corTextInputEditText,
        binding.includeCampoModelo.modeloTextInputEditText,
        binding.includeCampoPlaca.placaTextInputEditText,
      ),
    )
  }

  override fun setCamposRegras() {
    setCamposRegras(
      arrayOf(
        binding.includeCampoPlaca.placaTextInputEditText,
      ),
    )
  }

  /**
   * Re-evaluated after every type change in the radio listener, so the save button follows the
   * type currently stored in veiculo.tipoVeiculo.
   */
  override fun validarButtonRegras(): Boolean = validarPlaca(veiculo.tipoVeiculo)

  /**
   * Form values are set before super.inicializaComponentes, so the base setup sees filled fields.
   * The radio listener is attached only after inicializarValores, so the initial check() there
   * does not fire it and reset the plate hint or limit.
   */
  override fun inicializaComponentes() {
    setupWindowInsets()
    inicializarValores()
    super.inicializaComponentes()
    getVeiculo()
    configurarRadioGroup()
    desabilitarCampos()
  }

  private fun setupWindowInsets() {
    // Applies only the top and bottom system-bar insets and forces horizontal padding to zero.
    // Returning the insets passes them on unconsumed.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      v.setPadding(0, systemBars.top, 0, systemBars.bottom)
      insets
    }
  }

  private fun inicializarValores() {
    // A missing extra falls back to an empty Veiculo. The form then opens blank, and getVeiculo
    // asks for that empty object's idVeiculo.
    veiculo = intent.getParcelableExtra<Veiculo>("VEICULO_PARCELABLE") ?: Veiculo()

    binding.includeTipoAutomovel.veiculoRadioGroup.check(veiculo.selecionaTipo())

    // The limit comes from the vehicle itself and only takes effect under pt-BR; see
    // setMaximoDeCaracteresPermitido.
    setMaximoDeCaracteresPermitido(veiculo.numeroMaximoDeCaracteresNaPlaca)

    binding.includeCampoDescricao.descricaoTextInputEditText.setText(veiculo.descricao)
    binding.includeCampoMarca.marcaTextInputEditText.setText(veiculo.marca)
    binding.includeCampoModelo.modeloTextInputEditText.setText(veiculo.modelo)
    binding.includeCampoCor.corTextInputEditText.setText(veiculo.cor)
    binding.includeCampoPlaca.placaTextInputEditText.setText(veiculo.placa)
    binding.veiculoDescricaoLinearLayout.visibility = mostrarCampoDescricao()
    supportActionBar?.setTitle(veiculo.modelo)
    binding.includeCampoPlaca.placaTextInputLayout.hint = veiculo.getTipoPlaca(this)
    binding.includeCampoCor.corTextInputLayout.hint = getString(R.string.cor_obrigatoria)

    // Runs after setText, so the stored plate is loaded without passing through the mask watcher.
    validarMascaraPlaca()
  }

  private fun configurarRadioGroup() {
    // Each branch stores the new type in veiculo, then sets the plate hint, length limit and mask
    // flag. Bicycle and "outros" allow 50 characters with no mask. Car and moto get 7 characters
    // through configuraCampoPlacaCarroMoto, which applies only under pt-BR. Any unmatched id,
    // including -1 for a cleared selection, is treated as CARRO.
    binding.includeTipoAutomovel.veiculoRadioGroup.setOnCheckedChangeListener { _, id ->
      when (id) {
        R.id.radio_bicicleta -> {
          veiculo.tipoVeiculo = TipoVeiculo.BICICLETA
          configuraCampoPlaca(getString(R.string.quadro_obrigatorio))
          setMaximoDeCaracteresPermitido(50)
          isMascaraPlaca = false
        }

        R.id.radio_moto -> {
          veiculo.tipoVeiculo = TipoVeiculo.MOTO
          configuraCampoPlacaCarroMoto()
          isMascaraPlaca = true
        }

        R.id.radio_outro -> {
          veiculo.tipoVeiculo = TipoVeiculo.OUTROS
          binding.includeCampoPlaca.placaTextInputLayout.hint =
            getString(R.string.identificacao_obrigatorio)
          binding.veiculoDescricaoLinearLayout.visibility = View.VISIBLE
          TransitionManager.beginDelayedTransition(binding.veiculoLinearLayout)
          setMaximoDeCaracteresPermitido(50)
          isMascaraPlaca = false
        }

        else -> {
          veiculo.tipoVeiculo = TipoVeiculo.CARRO
          configuraCampoPlacaCarroMoto()
          isMascaraPlaca = true
        }
      }

      // Pushes the new rule result to the base class at once, so the save button reflects the new
      // type without waiting for a text change.
      validarButton(validarButtonRegras(), true)
    }
  }

  private fun getVeiculo() {
    // Without a connection nothing is fetched, and the photo stays as received in the intent.
    if (naoPossuiConexao()) return

    // The first callback shows the loading dialog and the third hands the response to setFoto,
    // which also dismisses it. The fourth reports the failure through showGetErro.
    VeiculoManger(this).getVeiculo(
      veiculo.idVeiculo,
      { loading.show() },
      {},
      { setFoto(it) },
      { showGetErro() },
    )
  }

  private fun setFoto(response: Veiculo) {
    // Only the photo is taken from the response; the text fields keep the values from the intent.
    veiculo.foto = response.foto

    configuraFoto(veiculo.foto)

    loading.dismiss()
  }

  private fun desabilitarCampos() {
    // Fields are locked when either check fails. Each radio button is disabled one by one, because
    // disabling a RadioGroup does not disable its children.
    if (!MoradorValidacoes(this).verificaEditarMeusDados() || !MeusDadosHelper.isUpdate()) {
      binding.includeCampoCor.corTextInputEditText.isEnabled = false
      binding.includeAdicionarFoto.userImageView.isEnabled = false
      binding.includeCampoDescricao.descricaoTextInputEditText.isEnabled = false
      binding.includeCampoMarca.marcaTextInputEditText.isEnabled = false
      binding.includeCampoModelo.modeloTextInputEditText.isEnabled = false
      binding.includeCampoPlaca.placaTextInputEditText.isEnabled = false

      binding.includeAdicionarFoto.userImageViewBtn.visibility = View.INVISIBLE
      binding.includeBtnSalvar.salvarButton.visibility = View.GONE

      for (i in 0 until binding.includeTipoAutomovel.veiculoRadioGroup.childCount) {
        binding.includeTipoAutomovel.veiculoRadioGroup.getChildAt(i).isEnabled = false
      }
    }
  }

  private fun validarMascaraPlaca() {
    // A fresh watcher with a 7-character pattern is attached each time this runs. isMascaraPlaca
    // is then set true for car or moto and false otherwise, until the radio listener changes it.
    binding.includeCampoPlaca.placaTextInputEditText.addTextChangedListener(
      MaskEditText.insert(binding.includeCampoPlaca.placaTextInputEditText, "AAAAAAA"),
    )

    isMascaraPlaca = veiculo.isCarroMoto()
  }

  override fun setImagemSelecionada(bitmap: Bitmap) {
    configurarImagemSelecionada(bitmap)

    // The image is kept in veiculo as Base64 text and is sent on the next save.
    veiculo.foto = ImageHelper.bitmapToBase64(bitmap)
  }

  private fun configuraCampoPlacaCarroMoto() {
    // Outside pt-BR this returns early. The field then keeps the previous type's hint and limit.
    if (!TipoDocumentoAdmin.isPtBr()) return

    setMaximoDeCaracteresPermitido(7)
    configuraCampoPlaca(getString(R.string.placa_obrigatoria))
  }

  /**
   * Configura campo placa.
   * @param descricao String Descrição do campo.
   */
  private fun configuraCampoPlaca(descricao: String) {
    binding.includeCampoPlaca.placaTextInputLayout.hint = descricao
    binding.veiculoDescricaoLinearLayout.visibility = View.GONE
    TransitionManager.beginDelayedTransition(binding.veiculoLinearLayout)
  }

  /**
   * Only OUTROS shows the description; null and every other type hide it.
   */
  private fun mostrarCampoDescricao(): Int = when (veiculo.tipoVeiculo) {
    null -> View.GONE
    TipoVeiculo.OUTROS -> View.VISIBLE
    else -> View.GONE
  }

  /**
   * Set máximo de caracteres permitido.
   * @param valor Int Quantidade máximo de caracteres no campo placa.
   */
  private fun setMaximoDeCaracteresPermitido(valor: Int) {
    // Replaces all existing filters on the plate field with one LengthFilter, for example 7 for
    // car or moto and 50 for bicycle. Outside pt-BR the filters are left as they are.
    if (!TipoDocumentoAdmin.isPtBr()) return

    binding.includeCampoPlaca.placaTextInputEditText.filters = arrayOf<InputFilter>(
      InputFilter.LengthFilter(valor),
    )
  }

  /**
   * Overwrites the five text fields in veiculo. The photo and type already set on it are kept and
   * sent along.
   */
  override fun prepararObjeto() {
    veiculo.apply {
      cor = binding.includeCampoCor.corTextInputEditText.text.toString()
      descricao = binding.includeCampoDescricao.descricaoTextInputEditText.text.toString()
      marca = binding.includeCampoMarca.marcaTextInputEditText.text.toString()
      modelo = binding.includeCampoModelo.modeloTextInputEditText.text.toString()
      placa = binding.includeCampoPlaca.placaTextInputEditText.text.toString()
    }

    atualizarVeiculo()
  }

  private fun atualizarVeiculo() {
    // Uses loadingSave, not the fetch dialog. On success it only shows a snackbar and the screen
    // stays open.
    VeiculoManger().atualizar(
      veiculo,
      { loadingSave.show() },
      { loadingSave.dismiss() },
      {
        Alertas.snackSucesso(
          binding.includeBtnSalvar.salvarButton,
          getString(R.string.veiculo_atualizar_sucesso),
        )
      },
      { showSaveErro(it, R.string.veiculo_atualizar_falha) },
    )
  }

  companion object {
    /**
     * Process-wide flag that is also written by VeiculoCorPlacaActivity, so whichever screen set
     * it last decides its value.
     */
    @JvmStatic
    var isMascaraPlaca: Boolean = true
  }
}
