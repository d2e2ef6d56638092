package com.talbelia.center.interfaces

/** O fim da sequência de requisições que segue a escolha de uma conta. */
interface RequestDelegate {
    fun sucesso()
    fun erro(error: String)
}
