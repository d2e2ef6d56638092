/*
 * Shows a dialog where the user picks guests from a paged contact list, can search it, and adds
 * the picks to a guest list. The dialog works on a Gson round-trip copy of the caller's
 * ListaConvidados. onViewCreated builds the selection list, RecyclerView, search and buttons, then
 * loads the first page. Scrolling fetches further pages into contatosAux, which clearing a search
 * restores. Confirming either hands the copy to the listener directly or sends an edit request
 * first and hands it over only on success.
 */
package com.talbelia.center.ui.fragment.listaConvidados

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.ContatosHelper
import com.talbelia.center.databinding.DialogFragmentContatosAddBinding
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.ui.adapter.ConvidadosContatosListAdapter
import com.talbelia.center.ui.fragment.BaseBindingDialogFragment

class ConvidadosContatosDialogFragment (
    private val listaConvidados: ListaConvidados = ListaConvidados(),
    private var contatosHelper: ContatosHelper = ContatosHelper(),
    private var isEdicao:Boolean = false,
    private var isRapido:Boolean = false,
    private val listener: (listaConvidados: ListaConvidados) -> Unit = {}
):
    BaseBindingDialogFragment<DialogFragmentContatosAddBinding>(DialogFragmentContatosAddBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the fragment manager, it no longer has the list, contacts helper and
        // listener its creator passed, so it closes.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }
        setListSelecionada()
        val binding = this.binding
        setupRecyclerView()
        setupBuscar(binding)
        setupButtons(binding)
        // contatosAux is made the same list object as contatos, so pages that loadNextPage later
        // appends to contatosAux also grow contatos.
        contatosHelper.getConvidados { contatos, lastPage ->
            this.contatos = contatos.toMutableList()
            contatosAux  = this.contatos
                isLastPage = lastPage
                contatosAdapter.addItens(contatos, listSelecionada)
        }
    }
    private fun setListSelecionada()
    {
        // When this holds, the copy's guest list is emptied and refilled by
        // setConvidadosVisitantePreCadastro. Either way, listSelecionada then refers to the copy's
        // own convidados list, so adapter toggles change the copy directly.
        if(!isRapido.resultFalse()) {
            listaconvidadosClone.convidados = arrayListOf()
            listaconvidadosClone.setConvidadosVisitantePreCadastro()
        }
        listSelecionada = listaconvidadosClone.convidados
    }
    private fun setupBuscar(binding: DialogFragmentContatosAddBinding) {
        binding.buscarButtonLinearLayout.listenerBuscar = { value ->
            if (value.length > 2) {
                contatosHelper.getConvidados(this.pageSize, currentPage, value) { contatosEncontrados , lastPage->
                    if (contatosEncontrados.isNotEmpty()) {
                        isLoading =true
                        contatosAdapter.removerItens()
                        contatosAdapter.addItens(contatosEncontrados, listSelecionada)
                    }else{
                       limparDadosBuscar()
                    }
                }
            }
        }
        binding.buscarButtonLinearLayout.listenerLimpar = {
            esconderTeclado()
            limparDadosBuscar()
        }
    }
    private fun limparDadosBuscar()
    {
            // Clearing isLoading re-enables scroll paging, and the adapter is refilled from
            // contatosAux, which holds every page loaded so far.
            isLoading =false
            contatosAdapter.removerItens()
            contatosAdapter.addItens(contatosAux, listSelecionada)
    }
    var  isLastPage = false
    var isLoading = false

    private val pageSize = 10
    // Incremented before each request, so the first scroll-triggered fetch asks for page 2. Search
    // also passes this value, so its page depends on how far the user has scrolled.
    private var currentPage = 1

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            val manager = LinearLayoutManager(this.context)
            this.layoutManager = manager
            setupAdapter()
            // Requests the next page once the end of the list becomes visible
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (isLoading || isLastPage) return
                    val ultimoVisivel = manager.findLastVisibleItemPosition()
                    // With 10 rows, a last visible index of 9 satisfies 9 >= 9 and triggers the
                    // next page.
                    if (ultimoVisivel >= manager.itemCount - 1) {
                        loadNextPage()
                    }
                }
            })
        }
    }
    fun loadNextPage() {
        if(!isLoading) {
            // Set before the request so repeated scroll events cannot fire a second request for
            // the same page; the callback clears it.
            isLoading =true
            currentPage++
            contatosHelper.getConvidados(this.pageSize, currentPage) { contatos, lastPage ->
                isLoading =false
                isLastPage = lastPage
                contatosAux.addAll(contatos)
                contatosAdapter.addItens(contatos, listSelecionada)
            }
        }
    }
    private lateinit var contatosAdapter : ConvidadosContatosListAdapter
    private fun setupAdapter(contatos:List<Convidado> = this.contatos) {
        var contatosCpia = contatos.toMutableList()
        if(contatosCpia.size > 1) {
            // Sorting a local copy keeps the caller's list order untouched.
            contatosCpia.sortBy { it.nomeCompleto }
        }
        with(binding.recyclerView) {
            contatosAdapter = ConvidadosContatosListAdapter(requireActivity(),
                listaconvidadosClone,
                listSelecionada
            ){ convidado, isAdd->
                if(isAdd)
                    listSelecionada.add(convidado)
                else
                    listSelecionada.remove(listSelecionada.first { it.nomeCompleto == convidado.nomeCompleto })
            }
            this.adapter = contatosAdapter

        }
    }
    private var listaconvidadosClone: ListaConvidados
    // Serialising to JSON and parsing back yields a separate object tree, so edits made in the
    // dialog do not reach the caller's listaConvidados through this object.
    init {
        val gson =  GsonBuilder().create()
        listaconvidadosClone = gson.fromJson(gson.toJson(listaConvidados),
            ListaConvidados::class.java)

    }
    private var listSelecionada : MutableList<Convidado> = mutableListOf()
    private var contatos: MutableList<Convidado> = mutableListOf()
    private var contatosAux: MutableList<Convidado> = mutableListOf()
    private fun setupButtons(binding: DialogFragmentContatosAddBinding) {
        with(binding){
            cancelarTextView.setOnClickListener { voltar() }
            closeImageView.setOnClickListener { voltar() }
            buttonView.setOnClickListener { adicionar(it) }
        }
    }

    // Called with no argument, as by both cancel controls, it closes without invoking the
    // listener.
    private fun voltar(listaConvidados: ListaConvidados?=null){
        listaConvidados?.let { listener.invoke(it)}
        closeDialog()
    }
    private fun adicionar(view: View) {
       addConvidadoOuAutoCadastro()
        // When this holds, the updated copy is returned straight away. Otherwise the copy is sent
        // through ListaConvidadosRequest.editar first.
        if((isEdicao.isTrue() && listaconvidadosClone.idListaConvidados.isTrue()).resultFalse()) {
            voltar(listaconvidadosClone)//retorna os dados
        } else{
            // enviarChaveVirtual is saved and forced false only for this request, then restored in
            // the callback before the copy is returned on success.
            val enviarChaveVirtual = listaconvidadosClone.enviarChaveVirtual
            listaconvidadosClone.enviarChaveVirtual = false
            ListaConvidadosRequest(listaconvidadosClone,view, activity as BaseActivity)
                .editar{convidados, sucesso->
                    listaconvidadosClone.enviarChaveVirtual = enviarChaveVirtual
                    listaconvidadosClone.setListaConvidados(convidados)
                    if (!sucesso.resultFalse())
                        voltar(listaconvidadosClone)
                }
        }
    }
    private fun addConvidadoOuAutoCadastro(){
        // In this branch the selections go through setVisitantePreCadastroConvidados, and the
        // copy's convidados is then replaced by the original list's guests. Otherwise the
        // selections are appended with addConvidados.
        if(!isRapido.resultFalse()) {
            listaconvidadosClone.setVisitantePreCadastroConvidados(listSelecionada)
            listaconvidadosClone.convidados = listaConvidados.convidados
        }
        else
            listaconvidadosClone.addConvidados(listSelecionada)
    }
}
