package com.talbelia.center.interfaces

/**
 * Os ganchos de uma chamada Retrofit feita com callback(ResponseRetrofit): cada um é opcional.
 */
class ResponseRetrofit<T>(
    val preExecute: () -> Unit = {},
    val finished: () -> Unit = {},
    val success: (T) -> Unit = {},
    val errorServerCustom: (String) -> Unit = {}
) {
    fun error(mensagem: String) = errorServerCustom(mensagem)
}
