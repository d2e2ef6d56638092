/*
 * Shows a ticket's history by listing its replies (RespostaChamado) in a RecyclerView. The replies
 * come in through create and are passed unchanged to ChamadoHistoricoListAdapter when the view is
 * created.
 */
package com.talbelia.center.ui.fragment.chamadoAbas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.databinding.FragmentChamadoHistoricoBinding
import com.talbelia.center.model.RespostaChamado
import com.talbelia.center.ui.adapter.ChamadoHistoricoListAdapter

class ChamadoHistoricoFragment : Fragment() {

    private val binding: FragmentChamadoHistoricoBinding by lazy {
        FragmentChamadoHistoricoBinding.inflate(layoutInflater)
    }

    /**
     * Empty by default, so an instance built without create shows an empty list.
     */
    private var respostas: List<RespostaChamado> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
    }

    private fun setAdapter(){
        binding.chamadoHistoricoItensRecyclerView.let {
            // The list is made visible every time it is set up, even when there are no replies.
            it.visibility = View.VISIBLE
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = ChamadoHistoricoListAdapter(respostas)
        }
    }

    companion object {
        fun create(respostas: List<RespostaChamado>) : ChamadoHistoricoFragment {
            return ChamadoHistoricoFragment().apply {
                this.respostas = respostas
            }
        }
    }
}
