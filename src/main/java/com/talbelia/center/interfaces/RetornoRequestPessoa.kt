package com.talbelia.center.interfaces

import com.talbelia.center.model.Escolaridade
import com.talbelia.center.model.EstadoCivil
import com.talbelia.center.model.Pessoa

/**
 * Result of the personal data requests: the logged person with the schooling and marital status
 * lists, or the first error.
 */
interface RetornoRequestPessoa<T> {
    fun sucesso(response: Triple<Pessoa, ArrayList<Escolaridade>, ArrayList<EstadoCivil>>)
    fun error(error: String)
}
