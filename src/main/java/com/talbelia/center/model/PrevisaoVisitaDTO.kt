package com.talbelia.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Uma previsão de visita como a lista da portaria a mostra: o visitante, quem autorizou, as datas
 * e horas de entrada e saída e se ele compareceu.
 */
@Parcelize
class PrevisaoVisitaDTO(
    @SerializedName("id") var idPrevisaoVisita: Int = 0,
    var nome: String? = null,
    var nomeCompleto: String? = null,
    var nomeResponsavel: String? = null,
    var autorizadoPor: String? = null,
    var telefone: String? = null,
    var visitante: Visitante? = null,
    var fotoVisitante: String? = null,
    var dataInicio: String? = null,
    var dataFim: String? = null,
    var horaEntrada: String? = null,
    var horaSaida: String? = null,
    var compareceu: Boolean = false,
    var prestarServico: Boolean = false,
    var possuiEquipamentoBiometrico: Boolean = false,
    @SerializedName("enviarChaveVirtual") var isEnviarChaveVirtual: Boolean = false
) : Parcelable
