package com.talbelia.center.interfaces

interface RetornoServidor<T> {
    fun sucesso(response: T)
    fun error(error: String)

    /** Mesmo que error: alguns managers chamam por este nome. */
    fun erro(mensagem: String) = error(mensagem)
}
