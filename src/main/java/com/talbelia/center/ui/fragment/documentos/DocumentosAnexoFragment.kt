/*
 * Shows the attachments of a Documentos record on top of BaseAnexoFragment, supplying the
 * attachment list and the edit lock from that record. It removes and downloads files through
 * DocumentosManager and passes four lambdas each time: show the loading dialog, dismiss it, handle
 * success, report the error. create sets the record and the delegate, and changes to the list are
 * forwarded to the delegate.
 */
package com.talbelia.center.ui.fragment.documentos

import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.DocumentosDelegate
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Documentos
import com.talbelia.center.network.documentos.DocumentosManager
import com.talbelia.center.ui.fragment.BaseAnexoFragment

class DocumentosAnexoFragment : BaseAnexoFragment() {

    private val manger by lazy { DocumentosManager() }
    /**
     * Empty default until create replaces it.
     */
    private var documentos = Documentos()
    private var delegate: DocumentosDelegate? = null

    override fun isNaoPodeEditar() = documentos.isNaoPodeEditar
    /**
     * A null attachment list is returned as an empty list.
     */
    override fun getAnexos(): List<Anexo> = documentos.anexos.orEmpty()

    companion object {
        fun create(documentos: Documentos, delegate: DocumentosDelegate ) : DocumentosAnexoFragment {
            val document = DocumentosAnexoFragment()
            document.documentos = documentos
            document.delegate = delegate
            return document
        }
    }

    override fun atualizarFiles() {
        adapter?.also {
            // Sends the adapter's current list to the delegate; nothing is sent while there is no
            // adapter.
            delegate?.atualizaFiles(it.listaAnexos)
        }
    }

    override fun removerAnexo (temp: AnexoTemp, sucess: () -> Unit) {
        val carregando = Alertas.carregando(requireContext(), getString(R.string.removendo_arquivo))
        // Without idAnexo no request is made, and the dialog built above is never shown.
        temp.idAnexo?.let { idAnexo ->
            manger.removerAnexo(idAnexo, {
                carregando.show()
            }, {
                carregando.dismiss()
            },{
                // On success, removes the item locally, re-enables the attach button, shows a
                // confirmation and runs the caller's callback; all of this is skipped if the
                // adapter is gone.
                adapter?.let { adapter ->
                    adapter.remover(temp)
                    habilitarButtonAnexos()
                    salvoComSucesso(getString(R.string.anexo_recado_removido_sucesso))
                    sucess()
                }
            },{
                Alertas.snackErro(binding.anexosRecyclerView, it)
            })
        }
    }

    override fun getAnexo(nome: String) {
        val carregando = Alertas.carregando(requireContext(), getString(R.string.abrindo_arquivo))
        // The download needs both the document id and an attached context; otherwise nothing
        // happens.
        documentos.idDocumentos?.let { idDocumentos ->
            context?.let { context ->
                manger.download(idDocumentos, nome, {
                    carregando.show()
                }, {
                    carregando.dismiss()
                },{
                    it.abrirAnexo(context, nome)
                },{
                    // Download errors appear as an alert snackbar anchored on the add button,
                    // while removal errors use an error snackbar on the list.
                    Alertas.snackAlerta(binding.recadoAnexoAddButton, it)
                })
            }
        }
    }
}
