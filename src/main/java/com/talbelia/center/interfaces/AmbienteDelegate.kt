package com.talbelia.center.interfaces

/** Avisa qual ambiente (área) foi escolhido na lista. */
interface AmbienteDelegate {
    fun trocaDeAmbiente(id: Int)
}
