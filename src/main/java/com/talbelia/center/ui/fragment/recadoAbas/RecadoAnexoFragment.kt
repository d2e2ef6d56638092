/*
 * Attachment tab for a Recado that fills in the hooks declared by BaseAnexoFragment. create hands
 * over the recado and delegate by setting fields directly. The attachment list and the edit
 * permission come straight from the recado. Changes to the adapter's list are reported back
 * through the delegate. Removing or opening a file goes through RecadoManger, with a loading
 * dialog shown around the request and errors shown as a snackbar.
 */
package com.talbelia.center.ui.fragment.recadoAbas

import android.app.ProgressDialog
import android.content.Context
import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.RecadoDelegate
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Recado
import com.talbelia.center.network.recado.RecadoManger
import com.talbelia.center.ui.adapter.AnexoListAdapter
import com.talbelia.center.ui.fragment.BaseAnexoFragment

class RecadoAnexoFragment: BaseAnexoFragment() {

    companion object {
        fun create(recado: Recado, delegate: RecadoDelegate): RecadoAnexoFragment {
            val fragment = RecadoAnexoFragment()
            fragment.recado = recado
            fragment.delegate = delegate
            return fragment
        }
    }

    /**
     * This is set only by create, so a fragment made any other way works on this empty Recado.
     */
    private var recado: Recado = Recado()
    private var delegate: RecadoDelegate? = null
    private val manger: RecadoManger by lazy { RecadoManger() }

    override fun isNaoPodeEditar(): Boolean {
        return recado.naoPodeEditar
    }

    override fun getAnexos(): MutableList<Anexo>? {
        return recado.anexos
    }

    /**
     * Nothing is reported when either the adapter or the delegate is null.
     */
    override fun atualizarFiles() {
        adapter?.let { adapter: AnexoListAdapter ->
            delegate?.atualizaFiles(adapter.listaAnexos)
        }
    }

    override fun removerAnexo(temp: AnexoTemp, sucess: () -> Unit) {
        // The dialog is only created here; it is shown and dismissed by the request callbacks
        // passed below.
        val loading: ProgressDialog = Alertas.carregando(
            requireContext(),
            getString(R.string.removendo_arquivo)
        )

        // Without an idAnexo no request is sent and the dialog is never shown. The attachment id
        // is the value passed as idRecado.
        temp.idAnexo?.let {
            RecadoManger().removerAnexo(
                idRecado = it.toInt(),
                { loading.show() },
                { loading.dismiss() },
                {
                    // The local list changes only in the success callback, so a failed request
                    // leaves it untouched and the error snackbar is shown instead.
                    adapter?.let { adapter ->
                        adapter.remover(temp)
                        habilitarButtonAnexos()
                        val mensagem = getString(R.string.anexo_recado_removido_sucesso)
                        salvoComSucesso(mensagem)
                    }
                },
                { error -> Alertas.snackErro(binding.anexosRecyclerView, error) })
        }
    }

    override fun getAnexo(nome: String) {
        val loading: ProgressDialog = Alertas.carregando(
            requireContext(),
            getString(R.string.abrindo_arquivo)
        )
        // No download starts without a recado id or an attached context. The file name picks which
        // of the recado's attachments is fetched and then opened.
        recado.idRecado?.let { id ->
            context?.let { context: Context ->
                manger.download(
                    idRecado = id.toInt(),
                    nomeArquivo = nome,
                    { loading.show() },
                    { loading.dismiss() },
                    { file -> file.abrirAnexo(context, nome) },
                    { error -> Alertas.snackAlerta(binding.recadoAnexoAddButton, error) },
                )
            }
        }
    }
}
