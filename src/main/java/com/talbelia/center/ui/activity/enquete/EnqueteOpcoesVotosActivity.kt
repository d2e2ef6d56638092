/*
 * Final step of poll creation: it lists the voting options of the locally stored poll, lets the
 * user add, edit and remove them, and submits the poll. Each onResume reloads Enquete.get(), so
 * options saved by the option screens appear on return. The save button is enabled only when there
 * are at least two options. Submission goes through EnqueteManager with progress, success and
 * error callbacks. On success the flow is closed and the stored poll is cleared.
 */
package com.talbelia.center.ui.activity.enquete

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityOpcaoVotosBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Enquete
import com.talbelia.center.network.enquete.EnqueteManager
import com.talbelia.center.ui.adapter.OpcaoVotoEnqueteListAdapter
import com.talbelia.center.ui.view.ListaVaziaView

class EnqueteOpcoesVotosActivity :
    EnquetePorEtapa<ActivityOpcaoVotosBinding>(ActivityOpcaoVotosBinding::inflate) {

    private var listaVaziaView: ListaVaziaView? = null

    private val recycle: RecyclerView by lazy { binding.includeLista.recyclerView }

    override val isBtnSalvar = true

    override val button: Button
        get() = binding.salvarButton

    override val animationTextViews
        get() = arrayOf(binding.tituloTextView, binding.conteudoTextView)

    override fun onResume() {
        super.onResume()
        // Reloaded here rather than once in onCreate, because the option screens save directly to
        // the stored poll and the in-memory copy would otherwise be stale.
        enquete = Enquete.get()
        setupRecycleView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponents()
    }

    private fun setupComponents() = with(binding) {
        setupListaVazia()
        setupButton()
    }

    private fun setupListaVazia() = with(binding) {
        includeLista.includeListaVazia.apply {
            listaVaziaView = ListaVaziaView(
                this@EnqueteOpcoesVotosActivity,
                linearIncludeListaVazia,
                tituloListaVazia,
                imagemListaVazia,
                TipoListaVazia.ENQUETE_OP
            )
        }
    }

    private fun setupButton() = with(binding) {
        onClickButtonSalvar = { salvar() }
        includeLista.includeFab.fab.setOnClickListener {
            novaOpcaoEnquete()
        }
        // Starts disabled; the validarSalvar call on resume sets the real state from the option
        // count.
        desativarButton()
    }


    /**
     * Rebuilds the layout manager and adapter on every resume, using the freshly loaded list.
     */
    private fun setupRecycleView() = with(enquete) {
        validarSalvar()
        // An empty list shows the placeholder and hides the recycler, skipping the adapter setup.
        if (opcoesVoto.isEmpty()) {
            listaVaziaView?.mostrar()
            recycle.visibility = View.GONE
            return@with
        } else {
            listaVaziaView?.esconder()
            recycle.visibility = View.VISIBLE
            recycle.apply {
                layoutManager = LinearLayoutManager(this@EnqueteOpcoesVotosActivity.context)
                itemAnimator = DefaultItemAnimator()
                setHasFixedSize(true)
                adapter = OpcaoVotoEnqueteListAdapter(opcoesVoto, ::acaoesRemover, ::acoesEditar)
            }
        }
    }

    private fun acaoesRemover(posicao: Int) = with(enquete) {
        // Removes the first option equal to the one at posicao, then persists the poll so a later
        // reload in onResume does not bring it back.
        opcoesVoto.remove(opcoesVoto[posicao])
        salvar()
        if (opcoesVoto.isEmpty()) {
            listaVaziaView?.mostrar()
            recycle.visibility = View.GONE
        }
        validarSalvar()
    }

    private fun acoesEditar(posicao: Int) {
        Intent(this, EnqueteOpcaoVotoDescricaoActivity::class.java).apply {
            // Editing sends the option with its index; the option screens replace that index in
            // storage, and onResume reloads the list.
            putExtra("OPCAO_VOTO", enquete.opcoesVoto[posicao])
            putExtra("OPCAO_VOTO_EDIT", posicao)
            startActivityForResult(this, 2)
        }
    }

    private fun salvar() {
        val progressDialog = Alertas.carregando(this, getString(R.string.salvando_enquete))

        val manager = EnqueteManager()

        // The four lambdas show the progress dialog, dismiss it, handle success and handle
        // failure.
        manager.salvar(
            enquete,
            { progressDialog.show() },
            { progressDialog.dismiss() },
            {
                closeFluxo(getString(R.string.enquete_sucesso))
                // The locally stored draft is cleared only on success, so after a failure the
                // options are still there to retry.
                Enquete.limparSP()
            },
            {
                Alertas.snackAlerta(
                    binding.salvarButton,
                    getString(R.string.enquete_erro)
                )
            }
        )
    }


    private fun novaOpcaoEnquete() {
        val intent = Intent(this, EnqueteOpcaoVotoDescricaoActivity::class.java)
        // No extras are passed, so the option screens start from an empty option with index -1 and
        // append it.
        startActivityForResult(intent, 2)
    }

    private fun validarSalvar() = with(enquete) {
        // At least two options are required: a size of 1 disables saving, and a size of 2 enables
        // it.
        if (opcoesVoto.size > 1) ativarButton() else desativarButton()
    }
}
