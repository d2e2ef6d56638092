/*
 * Loads the data for a personal-details form through three network calls run in sequence: the
 * logged-in person, then education levels, then marital statuses. Each call starts only from the
 * previous call's success callback, and construction starts the chain. The first failure goes to
 * retornoServidor.error and the remaining calls never run. Once all three succeed, the results are
 * delivered together as one Triple.
 */
package com.talbelia.center.model

import android.content.Context

import com.talbelia.center.R
import com.talbelia.center.interfaces.RetornoRequestPessoa
import com.talbelia.center.network.escolaridade.EscolaridadeManger
import com.talbelia.center.network.estadoCivil.EstadoCivilManger
import com.talbelia.center.network.pessoa.PessoaManager

class DadosPessoaisRequest(
    val context: Context,
    val retornoServidor: RetornoRequestPessoa<Any>
) {
    /**
     * Set in addPessoa before the next request starts, so it is always initialised by the time
     * addEstados reads it.
     */
    private lateinit var pessoa: Pessoa
    private val estadoCivils: ArrayList<EstadoCivil> = ArrayList()
    private val escolaridades: ArrayList<Escolaridade> = ArrayList()

    init {
        realizaRequests()
    }

    private fun realizaRequests() {
        getPessoaLogada()
    }

    private fun getPessoaLogada() {
        PessoaManager().getPessoaLogada({}, {},
            { addPessoa(it) },
            { retornoServidor.error(it) })
    }

    private fun addPessoa(pessoa: Pessoa) {
        this.pessoa = pessoa
        getEscolaridades()
    }

    private fun getEscolaridades() {
        EscolaridadeManger().get({}, {},
            { addEscolaridades(it) },
            { retornoServidor.error(it) })
    }

    private fun addEscolaridades(lista: List<Escolaridade>) {
        // A placeholder entry with id 99 and the "selecione" text goes first so it appears ahead
        // of the server's entries.
        escolaridades.add(Escolaridade(99, context.getString(R.string.selecione)))
        escolaridades.addAll(lista)
        getEstadosCivis()
    }

    private fun getEstadosCivis() {
        EstadoCivilManger().get({}, {},
            { addEstados(it) },
            { retornoServidor.error(it) })
    }

    private fun addEstados(estados: List<EstadoCivil>) {
        estadoCivils.add(EstadoCivil(99, context.getString(R.string.selecione)))
        estadoCivils.addAll(estados)

        // The receiver gets Any and must unpack the Triple as person, education levels, then
        // marital statuses.
        retornoServidor.sucesso(
            Triple(
                first = pessoa,
                second = escolaridades,
                third = estadoCivils
            )
        )
    }
}
