/*
 * Shows the guests of one list by handing this screen's list view, empty-state view and two add
 * buttons to an AddConvidadosHelper. The list, contacts helper and delegate are set only by
 * create, so the fragment must come from there before onViewCreated reads them. Whenever the
 * helper reports a changed list, the stored list is replaced and its guests go to the delegate.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talbelia.center.databinding.FragmentListaConvidadosVisitantesBinding
import com.talbelia.center.helper.AddConvidadosHelper
import com.talbelia.center.helper.ContatosHelper
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.ui.fragment.BaseBindingFragment

class ListaConvidadosVisitantesFragment : BaseBindingFragment<FragmentListaConvidadosVisitantesBinding>(FragmentListaConvidadosVisitantesBinding::inflate) {

    private lateinit var listaConvidados: ListaConvidados
    private lateinit var delegate: (List<Convidado>) -> Unit
    private lateinit var contatosHelper: ContatosHelper
    private var addConvidadosHelper: AddConvidadosHelper? = null

    override fun onResume() {
        super.onResume()
        // Null-safe because the helper is built only in onViewCreated; each resume calls it with
        // false.
        addConvidadosHelper?.setupLitView(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAddConvidadosHelper(binding)
    }

    companion object {
        fun create(listaConvidados: ListaConvidados, contatosHelper: ContatosHelper, delegate: (List<Convidado>) -> Unit): ListaConvidadosVisitantesFragment {
            return ListaConvidadosVisitantesFragment().also {
                it.listaConvidados = listaConvidados
                it.delegate = delegate
                it.contatosHelper = contatosHelper
            }
        }
    }

    private fun setupAddConvidadosHelper(binding: FragmentListaConvidadosVisitantesBinding) {
        // A new helper replaces any earlier one each time the view is created, bound to the
        // current binding's views.
        addConvidadosHelper = AddConvidadosHelper(requireActivity() as AppCompatActivity,
            listaConvidados = listaConvidados,
            contatosHelper = contatosHelper,
            listView = binding.listView,
            includeListaVazia = binding.includeListaVazia,
            addManualmenteButton = binding.manualmenteButton.button,
            addContatoButton = binding.contatosButton.button,
            listener = {
                listaConvidados = it
                delegate(listaConvidados.convidados)
            }
        )
    }
}
