package com.talbelia.center.ui.activity.listaConvidados

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.ui.activity.BaseBindingPorEtapa

/**
 * Base of the guest-list steps. Each step works on the list stored by the previous ones, which is
 * read again on every resume and stored again before the next step opens.
 */
abstract class ListaConvidadosPorEtapa<VB : ViewBinding>(
    bindingInflater: (LayoutInflater) -> VB
) : BaseBindingPorEtapa<VB>(bindingInflater), BaseBindingPorEtapa.BasePorEtapaDelegate {

    protected var listaConvidados: ListaConvidados = ListaConvidados()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate and the stored list must be in place before the base onCreate reads them.
        delegate = this
        inicializaObjeto()
        super.onCreate(savedInstanceState)
    }

    override fun inicializaObjeto() {
        listaConvidados = ListaConvidados.get()
    }

    override val titleToolbar: String
        get() = getString(R.string.lista_convidados)

    /**
     * Subclasses copy their fields into listaConvidados first, then call this to store it.
     */
    override fun prepararObjeto() {
        listaConvidados.salvar()
    }
}
