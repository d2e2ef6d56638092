package com.talbelia.center.network.retrofit

/**
 * Falha de uma chamada: o código HTTP (0 quando não houve resposta) e a mensagem do servidor.
 */
class ErrorStatus(val status: Int, val mesage: String?) {

    /** Entrega o erro inteiro a failure. */
    fun defaultFailureError(failure: (ErrorStatus) -> Unit) {
        failure(this)
    }
}

/** O mesmo, para quem o importa como extensão. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ErrorStatus.defaultFailureError(failure: (ErrorStatus) -> Unit) = failure(this)
