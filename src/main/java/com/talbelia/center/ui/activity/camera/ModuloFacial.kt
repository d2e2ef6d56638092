/*
 * Selects the facial flow mode: own data, resident, or resident editing.
 */
package com.talbelia.center.ui.activity.camera

enum class ModuloFacial {
    MEUS_DADOS,
    MORADOR,
    MORADOR_EDICAO
}
