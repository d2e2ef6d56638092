package com.talbelia.center.model

/** Uma linha das listas de seleção: o texto mostrado e o id do item escolhido. */
class RecadoItemSelecione(
    var descricao: String = "",
    var idItem: Int? = 0
)
