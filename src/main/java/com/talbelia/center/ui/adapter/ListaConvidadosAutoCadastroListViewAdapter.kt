/*
 * Renders AutoCadastroVisitante entries as rows with full name, phone and photo, and routes each
 * row's taps to callbacks that receive the row position. Depending on isAutorizar, a row either
 * keeps actionView with its edit, remove and extra items, or hides it and shows a check icon whose
 * taps add or remove the guest in listAutorizar. A long press, enabled by a test on isAutorizar
 * and cadRealizado, adds the guest to listAutorizar and calls onLongClick. isAutorizar and
 * listAutorizar are public, so the caller can switch mode and read the picks.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.R
import com.talbelia.center.databinding.RowListaConvidadoVisitanteBinding
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Actions
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ItemActions

class ListaConvidadosAutoCadastroListViewAdapter(
    private val list: List<AutoCadastroVisitante>,
    private val cadRealizado: Boolean = false,
    private val edicao: Boolean,
    private val isVisualizar: Boolean,
    private val removidoSucesso: (Int) -> Unit,
    private val editar: (Int) -> Unit,
    private val reenviar: (Int) -> Unit,
    private val autorizar: (Int) -> Unit,
    private val copiar: (Int) -> Unit,
    private val onLongClick: () -> Unit,
) : BaseAdapterListView<RowListaConvidadoVisitanteBinding>(RowListaConvidadoVisitanteBinding::inflate) {

    override fun getList(): List<AutoCadastroVisitante> = list

    /**
     * Guests picked for authorization; rebound rows look themselves up here by nome, so a pick
     * survives scrolling.
     */
    var listAutorizar = mutableListOf<AutoCadastroVisitante>()
    var isAutorizar = false

    override fun setView(position: Int) {
        binding?.run {
            val visitante = list[position]
            // Order matters: setupAutorizar may install a card click, and setupActions, which runs
            // later, replaces it with the edit click when its cadRealizado test holds.
            setupOnLongClick(visitante)
            setupAutorizar(visitante)
            nomeTextView.text = visitante.nomeCompleto()
            dadosTextView.text = visitante.telefone
            VisitanteHelper.setFoto(fotoImageView, visitante.fotoFacial)
            setupActions(this, position)
        }
    }

    private fun RowListaConvidadoVisitanteBinding.setupOnLongClick(
        visitante: AutoCadastroVisitante
    ) {
        if (!(isAutorizar.isFalse and cadRealizado.isTrue()).resultFalse()) {
            cardView.setOnLongClickListener {
                // Each long press appends, so pressing the same card twice stores the guest twice.
                listAutorizar.add(visitante)
                onLongClick.invoke()
                return@setOnLongClickListener true
            }
        }
    }

    private fun RowListaConvidadoVisitanteBinding.setupAutorizar(
        visitante: AutoCadastroVisitante
    ) {
        if (isAutorizar.resultFalse()) return
        // In this mode the check icon takes the menu's place, and the icon and the card toggle the
        // same captured isCheck.
        actionView.setGone()
        var isCheck = setupList(this, visitante)
        checkImageView.setVisible()

        checkImageView.setOnClickListener {
            isCheck = !isCheck
            setupCheck(this, isCheck, visitante)
        }
        cardView.setOnClickListener {
            isCheck = !isCheck
            setupCheck(this, isCheck, visitante)
        }
    }

    private fun setupList(
        rowListaConvidadoVisitanteBinding: RowListaConvidadoVisitanteBinding,
        visitante: AutoCadastroVisitante
    ): Boolean {
        // Compared by nome, not by object, so every guest sharing a picked guest's nome also shows
        // as checked.
        val isCheck = listAutorizar.find { it.nome == visitante.nome } != null
        rowListaConvidadoVisitanteBinding.checkImageView.setImageResource(if (isCheck) R.drawable.ic_check_on_card else R.drawable.ic_check_off_card)
        return isCheck
    }

    private fun setupCheck(
        rowListaConvidadoVisitanteBinding: RowListaConvidadoVisitanteBinding,
        isCheck: Boolean,
        visitante: AutoCadastroVisitante
    ) {
        rowListaConvidadoVisitanteBinding.checkImageView.apply {
            if (!isCheck.resultFalse()) {
                setImageResource(R.drawable.ic_check_on_card)
                listAutorizar.add(visitante)
            } else {
                setImageResource(R.drawable.ic_check_off_card)
                listAutorizar.remove(visitante)
            }
        }
    }

    private fun setupActions(
        rowConvidadoBinding: RowListaConvidadoVisitanteBinding,
        posicao: Int
    ) {
        if (cadRealizado.resultFalse()) {
            rowConvidadoBinding.cardView.setOnClickListener {
                editar(posicao)
            }
        }
        // Extra menu entries passed as itensPlus; ordemItem is 1 for the main action and 2 for
        // copy-invite.
        val itens = ArrayList<ItemActions>()
        if (!(edicao.isTrue() and !isVisualizar).resultFalse()) {
            val triplePrimeiro = Triple(
                R.string.autorizar,
                R.drawable.ic_autorizar,
                autorizar
            )
            val triple2 = Triple(
                R.string.enviar_convite,
                R.drawable.ic_whatsapp,
                reenviar
            )
            // Registered guests get "authorize", the others get the invite resend
            val triple = if (cadRealizado) triplePrimeiro else triple2
            itens.add(ItemActions(
                nomeEditar = triple.first,
                imageEditar = triple.second,
                onClickEditar = { triple.third(posicao) },
                ordemItem = 1
            ))
            if (cadRealizado.resultFalse()) {
                itens.add(ItemActions(
                    nomeEditar = R.string.copiar_convite,
                    imageEditar = R.drawable.ic_copiar,
                    onClickEditar = { copiar(posicao) },
                    ordemItem = 2
                ))
            }
        }

        // Remove shows only when neither viewing nor registered, edit whenever not viewing, and
        // the authorize entry only while viewing; that entry also calls editar.
        rowConvidadoBinding.actionView.execute(Actions(
            visibleRemover = !isVisualizar && !cadRealizado,
            visibleEditar = !isVisualizar,
            visibleAutorizar = isVisualizar,
            tituloRemoverResource = R.string.delete_convidados,
            onClickEditar = { editar(posicao) },
            onClickRemoveSucess = {
                removidoSucesso(posicao)
            },
            onClickAutorizar = { editar(posicao) },
            itensPlus = itens
        ))
    }
}
