/*
 * Document and field kinds, each paired with an input mask pattern; a null mascaraAtual means that
 * kind has no mask.
 */
package com.talbelia.center.enums

enum class DocumentoEnum(val mascaraAtual: String?) {
    PFPRINCIPAL("###.###.###-##"),
    PJPRINCIPAL("AA.AAA.AAA/AAAA-##"),
    PFSECUNDARIO(null),
    PJSECUNDARIO(null),
    CEP("#####-###"),
    ESTRANGEIRO_PRINCIPAL(null),
    ESTRANGEIRO_SECUNDARIO(null),
    LEI_DADOS(null),
    MOEDA(null)
}
