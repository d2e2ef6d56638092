/*
 * Exception carrying its TermosDeUsoError, so callers can branch on the kind.
 */
package com.talbelia.center.enums

class TermosDeUsoException(
    val error: TermosDeUsoError,
    cause: Throwable? = null,
) : Exception(error.description, cause)
