/*
 * Shows the visit menu: three visitor-type cards (scheduled visit, service provider, guest list)
 * that either open the add-visitor screen directly or expand a panel offering quick and complete
 * options. onViewCreated fills the shared views list and only then attaches the card listeners,
 * because both setup methods loop over that list. It also loads the PSIM configuration and calls
 * the remove and clear methods of the stored registration models. onResume routes first: a pending
 * WhatsApp message or the openListaConvidadosAfterSend flag sends the user to another list screen.
 * Otherwise it runs the virtual-key link validation.
 */
package com.talbelia.center.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentMenuPortariaBinding
import com.talbelia.center.extension.getDp
import com.talbelia.center.extension.string
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ChaveVirtual
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.network.configuracoes.ConfiguracaoManger
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.meta.PendingWhatsAppMessage
import com.talbelia.center.ui.fragment.listaConvidados.ListaConvidadosFragment
import com.talbelia.center.viewModel.TipoVisitanteView

class MenuPortariaFragment : BaseBindingFragment<FragmentMenuPortariaBinding>(FragmentMenuPortariaBinding::inflate) {

    /**
     * Empty until onViewCreated assigns the three cards, so setupCardView and setupSubCardView
     * attach nothing if they run before that assignment.
     */
    private var views = listOf<TipoVisitanteView>()

    override fun onResume() {
        super.onResume()
        setTitle(string(R.string.visita))
        ConfiguracaoManger.get()
        // With a pending message, the validation is passed as a callback to processPendingWhatsApp
        // instead of running here, and the menu always navigates away afterwards. It opens the
        // guest list when the flag is set and the portaria list otherwise.
        if (PendingWhatsAppMessage.hasPending()) {
            MetaManager.processPendingWhatsApp {
                PrevisaoVisitaValidacoes(requireContext()).validarLinkChaveVirtual(requireActivity() as AppCompatActivity)
            }
            if (PendingWhatsAppMessage.openListaConvidadosAfterSend) {
                // The flag is cleared before navigating, so a later onResume of this fragment does
                // not route to the guest list again.
                PendingWhatsAppMessage.openListaConvidadosAfterSend = false
                openFragment(ListaConvidadosFragment())
            } else {
                openFragment(PortariaFragment())
            }
        } else if (PendingWhatsAppMessage.openListaConvidadosAfterSend) {
            PendingWhatsAppMessage.openListaConvidadosAfterSend = false
            openFragment(ListaConvidadosFragment())
        } else {
            // Reached only when nothing is pending and the flag is false.
            PrevisaoVisitaValidacoes(requireContext()).validarLinkChaveVirtual(requireActivity() as AppCompatActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MetaManager.prefetchWhatsAppBusinessStatus()
        binding.run {
            views = arrayListOf(previsaoVisitaView, prestadorServicoView, listaConvidadosView)
            setupButton(this)
            getConfigPSIM()
            setupCardView()
            setupSubCardView()
            clearCadastrosSp()
        }
    }

    private fun getConfigPSIM() {
        // Only a success callback is passed, and the returned configuration is kept through its
        // save().
        ConfiguracaoManger().getConfigPsim(
            success = { it.save() }
        )
    }

    private fun setupButton(binding: FragmentMenuPortariaBinding) {
        binding.historicoListaConvidadosView.setOnclickListener {
            openFragment(ListaConvidadosFragment())
        }

        binding.historicoPrevisaoVisitaView.setOnclickListener {
            openFragment(PortariaFragment())
        }
    }

    private fun setupCardView() {
        for (view in views) {
            view.setOnClickListenerCard {
                // Double cards toggle their option panel. Single cards open the add-visitor screen
                // at once, in quick mode when isRapido() is true.
                if (view.isDuplo()) {
                    visibleSubCardsView(view)
                } else {
                    openActivity(view, view.isRapido())
                }
            }
        }
    }

    private fun visibleSubCardsView(cardView: TipoVisitanteView) {
        // Works like an accordion: every other card's panel is collapsed and its elevation reset
        // to 2dp, so at most one panel is open.
        views.filterNot { it == cardView }.forEach {
            it.opcoesCardView.isVisible = false
            it.getCardView().cardElevation = getDp(2).toFloat()
        }
        // Toggles the tapped card. If its panel is hidden, it becomes VISIBLE at 4dp. A second tap
        // makes it GONE and returns it to 2dp.
        val (visibilityOp, elevation) = when (cardView.opcoesCardView.isVisible) {
            true -> Pair(GONE, getDp(2))
            false -> Pair(VISIBLE, getDp(4))
        }
        cardView.opcoesCardView.visibility = visibilityOp
        cardView.getCardView().cardElevation = elevation.toFloat()
    }

    private fun setupSubCardView() {
        views.forEach { view ->
            view.setOnClickListenerRapido { openActivity(view, true) }
            view.setOnClickListenerCompleto { openActivity(view) }
        }
    }

    private fun clearCadastrosSp() {
        // Runs on every onViewCreated, before any card can be tapped. So these calls always come
        // before an add-visitor flow opened from this menu.
        ListaConvidados.remove()
        PrevisaoVisita.remove()
        AutoCadastroVisitante.remove()
        ChaveVirtual.cleanAllInviteList()
    }

    private fun openActivity(tipoView: TipoVisitanteView, isRapido: Boolean = false) {
        // isRapido defaults to false. The visit type and the provider flag are read from the
        // tapped card.
        openActivityAddVisitante(tipoView.getTipoPrevisao(), isRapido, tipoView.isPrestador())
    }

}
