/*
 * Holds visit-forecast settings as plain values, with no behavior. Many flags come in pairs, one
 * plain and one with a Prestador suffix, along with four day counts.
 */
package com.talbelia.center.model

/**
 * This is not a data class, so equals, hashCode and toString keep their default behavior. It is
 * also not Parcelable. The last two flags default to false, so callers may omit them.
 */
class ConfigPrevisaoVisita(
    val sobrenomeObrigatorio: Boolean,
    val cpfObrigatorio: Boolean,
    val cpfPrestadorObrigatorio: Boolean,
    val observacaoObrigatoria: Boolean,
    val fotoPrevisaoObrigatoria: Boolean,
    val fotoPrestadorObrigatoria: Boolean,
    val habilitarInstruAcessoPrevVisita: Boolean,
    val habilitarInstruAcessoPrestador: Boolean,
    val diasAntecedencia: Int,
    val diasPermanencia: Int,
    val porFaixaHorario: Boolean,
    val porPeriodo: Boolean,
    val sobrenomePrestadorObrigatorio: Boolean,
    val observacaoPrestadorObrigatoria: Boolean,
    val diasAntecedenciaPrestador: Int,
    val diasPermanenciaPrestador: Int,
    val cadastroRapidoVisitante: Boolean,
    val cadastroCompletoVisitante: Boolean,
    val cadastroRapidoPrestador: Boolean,
    val cadastroCompletoPrestador: Boolean,
    val placaObrigatorio: Boolean,
    val placaPrestadorObrigatorio: Boolean,
    val documentoObrigatorio: Boolean,
    val documentoPrestadorObrigatorio: Boolean,
    val telefoneObrigatorio: Boolean,
    val telefonePrestadorObrigatorio: Boolean,
    val emailObrigatorio: Boolean,
    val emailPrestadorObrigatorio: Boolean,
    val novoFluxoApp: Boolean = false,
    val permiteVisitanteEstrangeiro: Boolean = false,
)
