/*
 * Binds scheduled-visit records (PrevisaoVisitaDTO) into row cards of a paged list built on
 * BasePageListAdapter. setBindView fills one row from one item and hands the hours, authorizer and
 * status blocks to binding extension helpers. setupAction builds the row's Actions menu with edit
 * and delete, and may add either a WhatsApp invite or the virtual-key actions. Editing opens
 * PrevisaoVisitaActivity with the item as a Parcelable extra. Deleting calls VisitanteRequest and
 * passes the item to listenerRemover only from that request's callback.
 */
package com.talbelia.center.ui.adapter

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.RowPrevisaoVisitaBinding
import com.talbelia.center.enums.ModulosEnum
import com.talbelia.center.extension.convertDateStringToStringDateFormated
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setMargin
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Actions
import com.talbelia.center.model.ItemActions
import com.talbelia.center.model.PrevisaoVisitaDTO
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.activity.portaria.PrevisaoVisitaActivity
import com.talbelia.center.viewModel.ActionsChaveVirtual

/**
 * isConcluidas feeds the check in setupAction that decides whether invite or virtual-key items are
 * added; activity is used only to build ActionsChaveVirtual.
 */
class PrevisaoVisitaListAdapter(private val activity: Activity, private val isConcluidas:Boolean): BasePageListAdapter<RowPrevisaoVisitaBinding>(RowPrevisaoVisitaBinding::inflate){

    /**
     * Backing store read through getItens; removerAll swaps in a new empty list instead of
     * clearing it, so a list earlier returned by getItens keeps its old contents.
     */
    private var itens: MutableList<PrevisaoVisitaDTO> = mutableListOf()

    override fun getItens(): List<*> = itens

    override fun addAll(itens: List<Any>) {
        // Appends to the end; the incoming list must hold only PrevisaoVisitaDTO, because the cast
        // does not check its elements here.
        this.itens.addAll(itens as MutableList<PrevisaoVisitaDTO>)
    }

    override fun removerAll() {
        itens = mutableListOf()
    }

    override fun remove(any: Any) {
        itens.remove(any as PrevisaoVisitaDTO)
    }

    /**
     * Fills one row; the click listener, photo and action menu are set again on every bind, so a
     * recycled card shows this item's data.
     */
    override fun setBindView(item: Any){
        val previsaoVisita = item as PrevisaoVisitaDTO
        with(binding){
            nomeTextView.text = previsaoVisita.nomeCompleto
            regrasHorasPortaria(previsaoVisita)
            getAutorizadoPor(previsaoVisita)
            dataTextView.text = getDatas(previsaoVisita)
            setStatus(previsaoVisita)
            tipoTextView.text = descricaoTipoVisita(previsaoVisita)
            responsavelTextView.text = context.getString(R.string.responsavel)+": ${previsaoVisita.nomeResponsavel}"
            horaIniTextView.text = previsaoVisita.horaEntrada
            horaFimTextView.text = previsaoVisita.horaSaida
            // Tapping the card opens the same edit screen as the menu's edit action.
            cardView.setOnClickListener { edicao(item) }
            VisitanteHelper.setFoto(fotoImageView,previsaoVisita.fotoVisitante)
            setupAction(previsaoVisita)
        }
    }

    /**
     * Shows the authorizer line with its localized label unless resultFalse() is true for
     * autorizadoPor; otherwise the view is removed from the layout.
     */
    private fun RowPrevisaoVisitaBinding.getAutorizadoPor(previsaoVisita: PrevisaoVisitaDTO) {
        if(!previsaoVisita.autorizadoPor.resultFalse()){
            autorizadoPorTextView.setVisible()
            autorizadoPorTextView.text = context.getString(R.string.autorizado_por) +": ${previsaoVisita.autorizadoPor}"
        }else
            autorizadoPorTextView.visibility = View.GONE

    }

    /**
     * Handles the entry and exit hours block. The first check hides the whole block and returns
     * early, based on the combined isFalse results of both hours. Otherwise each missing hour
     * hides its icon, its text and the separator lineView. The block gets a bottom margin of 6
     * when only the entry is missing, or 4 when only the exit is missing.
     */
    private fun RowPrevisaoVisitaBinding.regrasHorasPortaria(previsaoVisita: PrevisaoVisitaDTO) {
        if(!(previsaoVisita.horaEntrada.isFalse() and previsaoVisita.horaSaida.isFalse()).resultFalse()){
            horasConstraintLayout.setGone()
            return
        }

        if(previsaoVisita.horaEntrada.resultFalse()){
            arrayOf<View>(horaIniImageView, horaIniTextView, lineView).setVisibles(false)

            if(!previsaoVisita.horaSaida.resultFalse() ){
                horasConstraintLayout.setMargin(bottomMargin = 6)
            }
        }

        if(previsaoVisita.horaSaida.resultFalse()){
            arrayOf<View>(horaFimImageView, horaFimTextView, lineView).setVisibles(false)
            if(!previsaoVisita.horaEntrada.resultFalse() ){
                horasConstraintLayout.setMargin(bottomMargin = 4)
            }
        }
    }


    /**
     * Formats the date range. With no end date, or an end equal to the start, only the start is
     * shown, or an empty string if there is no start. Otherwise it shows start and end, so start A
     * and end B give "A - B". The two dates are compared after formatting.
     */
    private fun getDatas(previsaoVisita: PrevisaoVisitaDTO): String {
        val dataInicio = previsaoVisita.dataInicio?.convertDateStringToStringDateFormated()
        val dataFim = previsaoVisita.dataFim?.convertDateStringToStringDateFormated()

        return if(dataFim.isNullOrEmpty() || dataInicio == dataFim) {
            dataInicio ?: ""
        }else{
            "$dataInicio - $dataFim"
        }
    }

    /**
     * Picks text, color resource and icon together as a Triple from compareceu: a green check when
     * the visitor attended, a red cross otherwise.
     */
    private fun RowPrevisaoVisitaBinding.setStatus(previsaoVisita: PrevisaoVisitaDTO) {
        val statusDados = if(previsaoVisita.compareceu)
            Triple(string(R.string.compareceu), R.color.greenCompareceu, R.drawable.ic_check_compareceu)

        else
            Triple(string(R.string.nao_compareceu), R.color.redCompareceu, R.drawable.ic_close_compareceu)

        statusTextView.text = statusDados.first
        statusTextView.setTextColor(ContextCompat.getColor(context,statusDados.second))
        statusImageView.setImageResource(statusDados.third)
    }

    private fun descricaoTipoVisita( previsaoVisita: PrevisaoVisitaDTO): String {
        return if(previsaoVisita.prestarServico)
            context.getString(R.string.tipo_prestador)
        else
            context.getString(R.string.visitante)
    }

    /**
     * Rebuilds the row menu on every bind. Edit and delete are always present; itensActions is
     * replaced only when the check on isConcluidas and isEnviarChaveVirtual passes.
     */
    private fun setupAction(previsao: PrevisaoVisitaDTO) {
        val actions = Actions(
            isOpen = false,
            modulo = ModulosEnum.PREVISAO_VISITA,
            deleteDescription = string(R.string.deseja_remover_previsao_visita, previsao.nome.orEmpty()),
            onEdit = { edicao(previsao) },
            onDelete = { delete(previsao) }
        )

        if(!(!isConcluidas && previsao.isEnviarChaveVirtual).resultFalse()){
            // With the cached WhatsApp Business flag on, the only extra item is an invite sent
            // through MetaManager; with it off, the virtual-key actions from ActionsChaveVirtual
            // are used instead.
            if (MetaManager.isWhatsAppBusinessEnabledCached()) {
                // A blank phone on the preview falls back to the visitor's phone
                val phone = (previsao.telefone?.ifBlank { null } ?: previsao.visitante?.telefone).orEmpty()
                // If neither phone is usable, no invite item is added and the row keeps only edit
                // and delete.
                if (phone.isNotBlank()) {
                    actions.itensActions = mutableListOf(
                        ItemActions(
                            R.string.enviar_convite,
                            R.drawable.ic_whatsapp,
                            1
                        ) {
                            // The name falls back from the preview's nome to the visitor's nome;
                            // the surname always comes from the visitor.
                            MetaManager().sendWhatsAppMessage(
                                previsao.idPrevisaoVisita,
                                phone,
                                nome = previsao.nome ?: previsao.visitante?.nome,
                                sobrenome = previsao.visitante?.sobrenome,
                                false
                            )
                        }
                    )
                }
            } else {
                actions.itensActions = ActionsChaveVirtual(activity, previsao.idPrevisaoVisita).actions
            }
        }

        binding.actionView.execute(actions)
    }

    /**
     * Clearing fotoVisitante before putExtra keeps the photo out of the Intent extras; the item in
     * the list keeps the cleared value afterwards.
     */
    private fun edicao(previsaoVisita: PrevisaoVisitaDTO){
        previsaoVisita.fotoVisitante = null
        Intent(context, PrevisaoVisitaActivity::class.java).run {
            putExtra("PREVISAO_VISITA_DTO", previsaoVisita as Parcelable)
            context.startActivity(this)
        }
    }

    private fun delete(previsaoVisita: PrevisaoVisitaDTO){
        // listenerRemover is called only from the request's callback, so the item stays in the
        // adapter until that callback runs.
        VisitanteRequest(binding.cardView).delete(previsaoVisita.idPrevisaoVisita){
            listenerRemover?.invoke(previsaoVisita)
        }
    }
}
