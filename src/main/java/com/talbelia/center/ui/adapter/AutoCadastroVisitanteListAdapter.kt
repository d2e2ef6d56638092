/*
 * Binds visitor pre-registration rows in a paged list adapter that has two modes. In normal mode a
 * row shows an action menu, and the options depend on cadRealizado. In selection mode
 * (isAutorizar) a row shows a check, and toggling it adds or removes the visitor in listAutorizar.
 * setBindView fills the texts and photo, then runs setupAutorizar, setupAction and
 * setupOnLongClick in that order, so a later card listener replaces an earlier one. Every chosen
 * action reaches listener as the visitor plus an AutoCadastroLineterEnum value.
 */
package com.talbelia.center.ui.adapter

import com.talbelia.center.R
import com.talbelia.center.databinding.RowPrevisaoVisitaBinding
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Actions
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ItemActions

class AutoCadastroVisitanteListAdapter(
    private val cadRealizado: Boolean = false,
    private val listener: (AutoCadastroVisitante, AutoCadastroLineterEnum) -> Unit,
    private val onLongClick: () -> Unit,
) : BasePageListAdapter<RowPrevisaoVisitaBinding>(
	RowPrevisaoVisitaBinding::inflate
) {

    /**
     * Backing list returned by getItens. addAll appends to it, and removerAll swaps in a new empty
     * list instead of clearing the old one.
     */
    private var itens: MutableList<AutoCadastroVisitante> = mutableListOf()

    override fun getItens(): List<*> = itens
    /**
     * isAutorizar switches rows into selection mode. listAutorizar collects the visitors chosen
     * there and is also filled by a long press.
     */
    var isAutorizar = false
    var listAutorizar: MutableList<AutoCadastroVisitante> = mutableListOf()

	@Suppress("UNCHECKED_CAST")
	override fun addAll(itens: List<Any>) {
        // Element types are not checked here; a wrong element type only shows up when setBindView
        // casts it.
        this.itens.addAll(itens as MutableList<AutoCadastroVisitante>)
    }

    override fun removerAll() {
        itens = mutableListOf()
    }

    override fun remove(any: Any) {
        itens.remove(any as AutoCadastroVisitante)
    }

    override fun setBindView(item: Any) {
        val auto = item as AutoCadastroVisitante

        binding.apply {

            // These views are hidden on every bind, and nothing in this adapter shows them again.
            arrayOf(
                autorizadoPorTextView,
                statusTextView,
                statusImageView,
                horasConstraintLayout,
            ).setVisibles(false)

            nomeTextView.text = auto.nomeCompleto()
            dataTextView.text = getDatas(auto)
            tipoTextView.text = descricaoTipoVisita(auto)
            responsavelTextView.text = context.getString(R.string.responsavel) + ": " + auto.nomeResponsavel

            VisitanteHelper.setFoto(fotoImageView, auto.fotoFacial)

        }

        // Order matters here. setupAutorizar sets or clears the card click listener first, and
        // setupAction may then replace it with the edit listener when cadRealizado.resultFalse()
        // holds.
        setupAutorizar(binding, auto)
        setupAction(binding, auto)
        setupOnLongClick(binding, auto)

    }

    /**
     * For example, dataInicio A with a null or empty dataFim gives A. A with A gives A. A with B
     * gives "A - B".
     */
    private fun getDatas(item: AutoCadastroVisitante): String {
        val inicio = item.dataInicio
        val fim = item.dataFim

        if (fim.isNullOrEmpty()) {
            return inicio ?: ""
        }

        if (inicio == fim) {
            return inicio ?: ""
        }

        return "$inicio - $fim"
    }

    private fun descricaoTipoVisita(item: AutoCadastroVisitante): String {

        // Foreign visitors get their own label even when prestador is also set.
        if (item.estrangeiro) {
            return R.string.pessoa_estrangeira.string()
        }

        val prestador = R.string.tipo_prestador.string()
        val visitante = R.string.visitante.string()

        return if (item.prestador) prestador else visitante
    }

    private fun setupAction(
        binding: RowPrevisaoVisitaBinding,
        item: AutoCadastroVisitante
    ) {

        if (cadRealizado.resultFalse()) {
            binding.cardView.setOnClickListener {
                listener.invoke(item, AutoCadastroLineterEnum.EDITAR)
            }
        }

        // Delete is always offered, while edit is offered only when cadRealizado is false.
        val actions = Actions(
            isEdit = !cadRealizado,
            isDelete = true,
            false,
            message = R.string.deseja_remover_previsao_visita.string(item.nome.orEmpty()),
            onEditClick = {
                listener.invoke(item, AutoCadastroLineterEnum.EDITAR)
            },
            onDeleteClick = {
                listener.invoke(item, AutoCadastroLineterEnum.DELETAR)
            },
        )

        // This block and the next have negated conditions, so only one of them runs. One adds the
        // single authorize action; the other adds the invite options.
        if (!cadRealizado.resultFalse()) {
            actions.itemActions = ItemActions(
                name = R.string.autorizar,
                icon = R.drawable.ic_autorizar,
                id = 1,
                onClick = {
                    listener.invoke(item, AutoCadastroLineterEnum.AUTORIZAR)
                }
            )
        }

        if (cadRealizado.resultFalse()) {
            actions.itensActions = mutableListOf(
                ItemActions(
                    name = R.string.enviar_convite,
                    icon = R.drawable.ic_whatsapp,
                    id = 1,
                    onClick = {
                        listener.invoke(item, AutoCadastroLineterEnum.REENVIAR)
                    }
                ),
                ItemActions(
                    name = R.string.copiar_convite,
                    icon = R.drawable.ic_copiar,
                    id = 2,
                    onClick = {
                        listener.invoke(item, AutoCadastroLineterEnum.COPIAR_CONVITE)
                    }
                )
            )
        }

        binding.actionView.execute(actions)

    }

    private fun setupAutorizar(
        binding: RowPrevisaoVisitaBinding,
        auto: AutoCadastroVisitante
    ) {
        // Outside selection mode, setupCheck with false removes this visitor from listAutorizar
        // and shows the unchecked icon. The card listener is cleared so that setupAction can set
        // it.
        if (isAutorizar.resultFalse()) {
            setupCheck(binding, false, auto)
            binding.checkImageView.setGone()
            binding.cardView.setOnClickListener(null)
            return
        }

        binding.actionView.setGone()

        // isCheck is a local captured by both listeners below, so tapping the check icon or the
        // card toggles the same state for this bind.
        var isCheck = setupList(binding, auto)

        binding.checkImageView.apply {
            setVisible()
            setOnClickListener {
                isCheck = !isCheck
                setupCheck(binding, isCheck, auto)
            }
        }

        binding.cardView.setOnClickListener {
            isCheck = !isCheck
            setupCheck(binding, isCheck, auto)
        }

    }

    /**
     * Rows are matched by nome, not by object, so visitors with equal names show the same state.
     * return@forEach only skips to the next element, so the loop still walks the whole list.
     */
    private fun setupList(
        binding: RowPrevisaoVisitaBinding,
        auto: AutoCadastroVisitante
    ): Boolean {

        var isCheck = false

        if (listAutorizar.isNotEmpty()) {
            listAutorizar.forEach {
                if (it.nome == auto.nome) {
                    isCheck = true
                    return@forEach
                }
            }
        }

        binding.checkImageView.apply {
            val check = if (isCheck) {
                R.drawable.ic_check_on_card
            } else {
                R.drawable.ic_check_off_card
            }
            setImageResource(check)
        }

        return isCheck
    }

    private fun setupCheck(
        binding: RowPrevisaoVisitaBinding,
        isCheck: Boolean,
        auto: AutoCadastroVisitante
    ) {

        binding.checkImageView.apply {

            if (isCheck.resultFalse()) {
                setImageResource(R.drawable.ic_check_off_card)
                // Removal matches by equality on the object, while setupList matches by nome.
                listAutorizar.remove(auto)
                return
            }

            setImageResource(R.drawable.ic_check_on_card)
            // Each toggle to checked appends the visitor, and each toggle to unchecked removes one
            // matching entry.
            listAutorizar.add(auto)

        }

    }

    private fun setupOnLongClick(binding: RowPrevisaoVisitaBinding, auto: AutoCadastroVisitante) {
        // When this condition holds, a long press adds the visitor to listAutorizar before
        // onLongClick runs. Returning true consumes the event, so no click follows it.
        if (!(isAutorizar.isFalse() and cadRealizado.isTrue()).resultFalse()) {
            binding.cardView.setOnLongClickListener {
                listAutorizar.add(auto)
                onLongClick()
                true
            }
        }
    }

    /**
     * Tells listener which action was chosen for a visitor: edit (from the card or the menu),
     * delete, resend the invite, copy the invite, or authorize.
     */
    enum class AutoCadastroLineterEnum {
        EDITAR,
        DELETAR,
        REENVIAR,
        AUTORIZAR,
        COPIAR_CONVITE
    }

}
