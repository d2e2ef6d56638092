/*
 * Fills a ticket (chamado) screen with its category, date, status, subject, description and public
 * flag, and lists the ticket's attachments. The ticket comes in through create, and onViewCreated
 * writes the fields and fills the adapter before attaching it to the RecyclerView. Tapping an
 * attachment downloads it by file name through ChamadoManager, with a loading alert shown around
 * the request, and then opens it.
 */
package com.talbelia.center.ui.fragment.chamadoAbas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentChamadoDadosBinding
import com.talbelia.center.enums.StatusChamado
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Chamado
import com.talbelia.center.network.chamado.ChamadoManager
import com.talbelia.center.ui.adapter.AnexoListAdapter

class ChamadoDadosFragment : Fragment() {


    private val binding: FragmentChamadoDadosBinding by lazy {
        FragmentChamadoDadosBinding.inflate(layoutInflater)
    }
    /**
     * Null until create sets it; while it is null, setValores leaves every field untouched.
     */
    private var chamado: Chamado? = null
    private val manger by lazy {
        ChamadoManager()
    }
    /**
     * Built lazily, so setAnexos and configuraRecyclerViewAnexo share the same instance whichever
     * of them runs first. The download callback receives the file name that getAnexo requests.
     */
    private val adapter by lazy {
        AnexoListAdapter(tipoAnexo = TipoAnexo.CHAMADO,
            isEdicao = true,
            deletar = { },
            download = {
                getAnexo(it)
            }
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setValores()
        configuraRecyclerViewAnexo()
    }

    private fun setValores(){
        chamado?.let {
            binding.includeChamadoDados.apply {

                binding.includeChamadoDados.chamadoCategoria.text = it.categoria?.descricaoToEnum
                chamadoData.text = it.data
                // The status code is mapped to its display name by StatusChamado.toEnumNome; a
                // null status leaves the text null.
                chamadoStatus.text = it.status?.let { status ->
                    StatusChamado.toEnumNome(
                        status
                    )
                }
                chamadoAssunto.text = it.assunto
                chamadoDescricao.text = it.descricao
                chamadoPublicoCheck.text = getTextPublico()

                setAnexos()
            }
        }
    }

    /**
     * Returns the "yes" string only when a ticket is present and its publico flag is true; every
     * other case returns "no".
     */
    private fun getTextPublico() = if (chamado != null && chamado!!.publico) string(R.string.sim) else string(R.string.nao)

    /**
     * Clears the adapter first so that repeated calls do not duplicate rows. It is called only
     * from inside setValores' chamado?.let, so chamado!! is non-null here. Each API attachment
     * becomes an AnexoTemp that keeps its API id and name, and a null anexos list adds nothing.
     */
    private fun setAnexos(){
        adapter.removerItens()
        chamado!!.anexos?.forEach {
            addItemRecyclerView(
                AnexoTemp(
                    idAnexoApi = it.idChamadoAnexo,
                    nome = it.nome
                )
            )
        }
    }

    private fun configuraRecyclerViewAnexo(){
        binding.anexosRecyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }


    private fun addItemRecyclerView(anexo : AnexoTemp){
        // The list becomes visible only once at least one attachment is added.
        binding.anexosRecyclerView.visibility = View.VISIBLE
        adapter.add(anexo)
    }

    /**
     * Both chamado and its idChamado must be non-null. Errors appear in a snackbar anchored to the
     * fragment's root view.
     */
    private fun getAnexo(nome : String){
        val alerta = Alertas.carregando(requireContext(), getString(R.string.abrindo_anexo))
        manger.download(
            chamadoId = chamado?.idChamado!!,
            nomeArquivo = nome,
            preExecute = { alerta.show() },
            finished = { alerta.dismiss() },
            success = { anexo ->
                anexo.abrirAnexo(requireContext(), nome)
            },
            failure = { erro ->
                Alertas.snackAlerta(requireView(), erro)
            }
        )

    }



    companion object {
        fun create(chamado: Chamado): ChamadoDadosFragment{
            return ChamadoDadosFragment().apply {
                this.chamado = chamado
            }
        }
    }
}
