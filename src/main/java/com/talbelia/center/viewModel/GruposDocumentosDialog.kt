/*
 * A list dialog that loads person groups while a loading alert is shown, then lists them with the
 * passed groups preselected. Each change made in the adapter replaces listSelecionada. Pressing
 * back hands that selection to the listener and closes the dialog. If loading fails, back still
 * works and returns the initial selection.
 */
package com.talbelia.center.viewModel

import android.content.Context

import com.talbelia.center.R
import com.talbelia.center.databinding.DialogListViewBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.GrupoPessoa
import com.talbelia.center.network.grupoPessoa.GrupoPessoaManger
import com.talbelia.center.ui.adapter.GruposDocumentosListViewAdapter

class GruposDocumentosDialog(
        private val context: Context,
        private val resIdTitulo: Int,
        private val grupos: List<GrupoPessoa>,
        private val listener: (List<GrupoPessoa>) -> Unit) : BaseListViewDialog(context, isSetupButton = false) {
    /**
     * Starts as the constructor's groups. The loaded list later comes through setupComponents' own
     * grupos parameter.
     */
    private var listSelecionada: List<GrupoPessoa> = grupos

    init {
        getGrupos()
    }

    private fun getGrupos() {
        with(Alertas.carregando(context, context.getString(R.string.buscando_grupos))) {
            // The lambdas, in order, show the loading alert, dismiss it, build the list from the
            // loaded groups, and handle failure.
            GrupoPessoaManger().get(
                    { show() },
                    { dismiss() },
                    { setupComponents(it) },
                    {
                        this@GruposDocumentosDialog.setupButtons()
                        Alertas.snackAlerta((binding as DialogListViewBinding).voltarDialogButton, this@GruposDocumentosDialog.context.getString(R.string.falha_carregar_grupos))
                    })
        }
    }

    private fun setupComponents(grupos: List<GrupoPessoa>) {
        // The back handler is attached once the request finishes, whether it loads or fails.
        setupButtons()
        (binding as DialogListViewBinding).tituloTextView.text = context.getString(resIdTitulo)
        (binding as DialogListViewBinding).dialogListView.adapter = GruposDocumentosListViewAdapter(
                grupos,
                listSelecionada) {
            // The adapter reports the whole new selection, which is not merged with the old one.
            listSelecionada = it
        }
    }

    private fun setupButtons() {
        (binding as DialogListViewBinding).voltarDialogButton.setOnClickListener { voltar() }
    }

    private fun voltar() {
        // The listener runs before the dialog closes.
        listener(listSelecionada)
        closeDialog()
    }
}
