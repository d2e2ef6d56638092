/*
 * Base fragment for a list of file attachments capped at five. The add button opens the system
 * document picker, and the picked file is checked for size and for a duplicate name before it is
 * wrapped as a file part and appended to the list. Existing attachments from getAnexos are loaded
 * into the same list when the view is created. Subclasses supply edit permission, loading,
 * download and stored removal, plus atualizarFiles, which the base calls after every add or
 * remove.
 */
package com.talbelia.center.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentRecadoAnexoBinding
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Upload
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.ui.adapter.AnexoListAdapter

abstract class BaseAnexoFragment : Fragment() {
    /**
     * Inflated lazily on its first access in onCreateView and kept for the life of the fragment
     * instance.
     */
    protected val binding by lazy { FragmentRecadoAnexoBinding.inflate(layoutInflater) }
    protected var adapter: AnexoListAdapter? = null

    /**
     * Ties the picker launched by openFolder to the result handled in onActivityResult.
     */
    private val codigoIntent = 101

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks are ignored without any message.
        if (requestCode == codigoIntent && resultCode == Activity.RESULT_OK) {
            // Every path that accepts or rejects the file returns early, so the generic error
            // below is reached only when the result has no URI or the fragment has no context.
            data?.data?.let { uri ->
                context?.let {
                    val nomeArquivo = Upload.reduzTamanhoNomeArquivo(
                        Upload.getFileName(
                            it,
                            uri
                        )
                    )

                    // An oversized file stops here with the size-limit message, and nothing is
                    // added.
                    if (!Upload.isTamanhoPermitido(it, uri, nomeArquivo)) {
                        mostraAlertaDeErroAoAnexarArquivo(Upload.msgLimiteTamanho(it))
                        return
                    }

                    // A duplicate name shows its own alert inside the check and is then skipped
                    // without the generic error.
                    if (verificaSeNaoTemEsteItemNaLista(nomeArquivo)) {
                        val filePart = Upload.prepareFilePart(it, uri, nomeArquivo)
                        addItemRecyclerView(
                            AnexoTemp(
                                nome = nomeArquivo, file = filePart
                            )
                        )
                    }

                    return
                }
            }

            mostraAlertaDeErroAoAnexarArquivo()
        }
    }

    private fun verificaSeNaoTemEsteItemNaLista(nome: String): Boolean {
        // Stored names are shortened the same way as the new name before comparing, so a long
        // stored name matches its shortened form.
        val lista =
            adapter?.listaAnexos?.filter { Upload.reduzTamanhoNomeArquivo(it.nome.orEmpty()) == nome }
        // A missing adapter also counts as no duplicate.
        if (lista.isNullOrEmpty())
            return true

        val msg = String.format(getString(R.string.anexo_ja_add_lista), nome)
        mostraAlertaDeErroAoAnexarArquivo(msg)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, so it stays null until the view exists; deletar routes to the removal
        // confirmation and download to the subclass's getAnexo.
        adapter = AnexoListAdapter(TipoAnexo.RECADO, true, deletar = { confirmarRemocaoAnexo(it) }, download = {
            getAnexo(it)
        })

        configuraRecyclerViewAnexo()

        inicializarComponents()

        binding.recadoAnexoAddButton.setOnClickListener {
            openFolder()
        }
    }

    private fun configuraRecyclerViewAnexo() {
        binding.anexosRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BaseAnexoFragment.adapter
        }
    }

    private fun inicializarComponents() {
        if (isNaoPodeEditar()) {
            binding.recadoAnexoAddButton.desativar()
        }

        // Saved attachments are added with their id and no file part; that id later decides how
        // confirmarRemocaoAnexo removes them.
        getAnexos()?.forEach {
            addItemRecyclerView(AnexoTemp(idAnexo = it.idRecadoAnexo, nome = it.nome))
        }
    }

    private fun addItemRecyclerView(recado: AnexoTemp) {
        adapter?.apply {
            // The list becomes visible on the first add.
            binding.anexosRecyclerView.visibility = View.VISIBLE
            add(recado)
            atualizarFiles()

            // Five is the cap: adding the fifth item disables the add button, and
            // habilitarButtonAnexos uses the same limit.
            if (listaAnexos.size == 5)
                binding.recadoAnexoAddButton.desativar()
        }
    }

    private fun confirmarRemocaoAnexo(itemTemp: AnexoTemp) {
        // Animates the list change that follows if the user confirms.
        TransitionManager.beginDelayedTransition(binding.anexosRecyclerView)

        Alertas.confirmaRemocao(requireContext(), getString(R.string.confirmacao_anexo_removido)) {
            if (it) {
                // Items with an id are removed by the subclass, which calls back so atualizarFiles
                // runs on success. Items without an id exist only in the adapter, so they are
                // removed directly, and the add button is enabled again because a slot is free.
                itemTemp.idAnexo?.let { idAnexo ->
                    removerAnexo(itemTemp) {
                        atualizarFiles()
                    }
                    return@confirmaRemocao
                }

                adapter?.remover(itemTemp)
                atualizarFiles()
                binding.recadoAnexoAddButton.ativar()
            }
        }
    }

    protected fun habilitarButtonAnexos() {
        // Below five items, or when there is no adapter yet, the add button is enabled; at five it
        // is disabled.
        adapter?.run {
            if (listaAnexos.size < 5)
                binding.recadoAnexoAddButton.ativar()
            else binding.recadoAnexoAddButton.desativar()

        } ?: binding.recadoAnexoAddButton.ativar()
    }

    protected fun salvoComSucesso(msg: String) {
        Alertas.snackSucessoReturn(
            binding.recadoAnexoAddButton,
            msg
        ).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {})
    }

    abstract fun isNaoPodeEditar(): Boolean

    abstract fun removerAnexo(temp: AnexoTemp, sucess: () -> Unit)

    abstract fun getAnexos(): List<Anexo>?

    abstract fun getAnexo(nome: String)

    abstract fun atualizarFiles()

    /**
     * Defaults to the generic load-failure text when no message is given.
     */
    private fun mostraAlertaDeErroAoAnexarArquivo(msg: String = getString(R.string.falha_carregar_arquivo)) {
        Alertas.alerta(requireContext(), msg)
    }

    private fun openFolder() {
        val mimeTypes = arrayOf(
            "image/*",
            "application/pdf",
            "application/msword",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel",
            "text/plain"
        )

        val intent = Intent().apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            action = Intent.ACTION_OPEN_DOCUMENT
            putExtra("return-data", true)
        }

        // The result arrives in onActivityResult under codigoIntent.
        startActivityForResult(
            Intent.createChooser(
                intent,
                "Complete action using"
            ), codigoIntent
        )
    }
}
