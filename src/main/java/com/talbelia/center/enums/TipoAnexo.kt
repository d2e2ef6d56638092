/*
 * Three constants; name() gives the identifier text, such as CHAMADO.
 */
package com.talbelia.center.enums

enum class TipoAnexo {
    RECADO, CHAMADO, DOCUMENTOS
}
