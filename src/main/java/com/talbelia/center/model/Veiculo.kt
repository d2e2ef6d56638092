package com.talbelia.center.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbelia.center.R
import com.talbelia.center.enums.TipoVeiculo
import com.talbelia.center.extension.string
import kotlinx.parcelize.Parcelize

@Parcelize
class Veiculo(
    @SerializedName("id")
    var idVeiculo: Int = 0,
    var marca: String? = null,
    var modelo: String? = null,
    var cor: String? = null,
    var placa: String? = null,
    var descricao: String? = null,
    var foto: String? = null,
    var tipoVeiculo: TipoVeiculo? = null,
    var pessoaUnidade: PessoaUnidade? = null,
    var ativo: Boolean = false
) : Parcelable {

    /**
     * Only cars and motorbikes carry a plate with a fixed length of 7; any other field takes up to
     * 50 characters.
     */
    val numeroMaximoDeCaracteresNaPlaca: Int
        get() = if (isCarroMoto()) 7 else 50

    fun isCarroMoto(): Boolean = tipoVeiculo == TipoVeiculo.CARRO || tipoVeiculo == TipoVeiculo.MOTO

    fun isTipoVeiculoOutros(): Boolean = tipoVeiculo == TipoVeiculo.OUTROS

    /**
     * Radio button of the type; a vehicle without type shows the car one.
     */
    fun selecionaTipo(): Int = when (tipoVeiculo) {
        TipoVeiculo.MOTO -> R.id.radio_moto
        TipoVeiculo.BICICLETA -> R.id.radio_bicicleta
        TipoVeiculo.OUTROS -> R.id.radio_outro
        else -> R.id.radio_carro
    }

    /**
     * Hint of the plate field: frame number for bicycles, identification for others, plate
     * otherwise.
     */
    fun getTipoPlaca(context: Context): String = when (tipoVeiculo) {
        TipoVeiculo.BICICLETA -> context.getString(R.string.quadro_obrigatorio)
        TipoVeiculo.OUTROS -> context.getString(R.string.identificacao_obrigatorio)
        else -> context.getString(R.string.placa_obrigatoria)
    }

    fun getTipoPlacaDescritivo(context: Context): String = when (tipoVeiculo) {
        TipoVeiculo.BICICLETA -> context.getString(R.string.meus_dados_quadro)
        TipoVeiculo.OUTROS -> context.getString(R.string.identificacao)
        else -> context.getString(R.string.meus_dados_placa)
    }

    /**
     * For OUTROS, the description is asked too: " e <descrição>" with the label in the given
     * colour. Other types give "".
     */
    fun textDescricao(context: Context, cor: Int): String {
        if (!isTipoVeiculoOutros()) return ""
        val descricao = context.getString(R.string.meus_dados_descricao)
        return " ${context.getString(R.string.texto_e)} <font color=$cor>$descricao</font>"
    }

    fun textTipo(): String = when (tipoVeiculo) {
        TipoVeiculo.CARRO -> string(R.string.meus_dados_tipo_carro)
        TipoVeiculo.MOTO -> string(R.string.meus_dados_tipo_moto)
        TipoVeiculo.BICICLETA -> string(R.string.meus_dados_tipo_bicicleta)
        else -> string(R.string.meus_dados_tipo_veiculo)
    }
}
