/*
 * Fills a paged list of assemblies through BasePageListAdapter, which supplies binding, context,
 * loading and listenerRemover and calls setBindView for each item. Each row shows the place, the
 * type and the modality; online assemblies also show their voting window. Tapping a row opens the
 * assembly's agenda screen. A swipe action lets an administrator cancel an assembly that is not
 * yet cancelled, after a confirmation and a server call. The list is set through setItens, grown
 * by addAll and emptied by removerAll.
 */
package com.talbelia.center.ui.adapter

import android.content.Intent
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.talbelia.center.R
import com.talbelia.center.databinding.RowAssembleiaBinding
import com.talbelia.center.extension.replaceHora
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Assembleia
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.ui.activity.assembleia.AssembleiaPautasActivity
import com.talbelia.center.viewModel.ConfirmacaoDialog

class AssembleiaListAdapter : BasePageListAdapter<RowAssembleiaBinding>(RowAssembleiaBinding::inflate) {

    /**
     * getItens hands this same list object to the base class.
     */
    private var itens: MutableList<Assembleia> = mutableListOf()

    override fun getItens(): MutableList<out Any> {
        return itens
    }

    fun setItens(itens: MutableList<Assembleia>) {
        this.itens = itens
    }

    /**
     * The cast throws ClassCastException for anything that is not an Assembleia.
     */
    override fun setBindView(item: Any) {
        item as Assembleia

        val isOnline = if (item.isOnline) View.VISIBLE else View.GONE

        binding.inicioTextView.visibility = isOnline
        binding.fimTextView.visibility = isOnline

        val params = binding.localTextView.layoutParams as ConstraintLayout.LayoutParams
        // The end margin is 122 dp for online rows, where the start and end texts are visible, and
        // 40 dp otherwise; at a density of 2.0 these become 244 and 80 px.
        params.marginEnd = if (item.isOnline) dpToPx(122) else dpToPx(40)
        binding.localTextView.layoutParams = params

        binding.localTextView.text = item.localAssembleia

        binding.tipoTextView.text = item.descricaoTipoEnum + " | " + item.descricaoModalidadeEnum

        if (item.isOnline) {
            binding.inicioTextView.text =
                "${context.getString(R.string.enquete_de)} ${item.inicioVotacao?.replaceHora()}"

            binding.fimTextView.text =
                "${context.getString(R.string.enquete_ate)} ${item.fimVotacao?.replaceHora()}"
        }

        binding.rowAssembleiaCardView.setOnClickListener {
            if (!NetworkUtils.verificaConexaoMostraAlerta(it)) return@setOnClickListener
            val context = binding.root.context
            val intent = Intent(context, AssembleiaPautasActivity::class.java)
            intent.putExtra("ASSEMBLEIA", item)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the row's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        setupSwipe(item)
    }

    /**
     * Each swipe panel's visibility is set on every bind, so a row does not keep the state of the
     * item it showed before. The remove action stays only for administrators of assemblies that
     * are not cancelled.
     */
    private fun setupSwipe(item: Assembleia) {
        binding.swipeEditarRemover.swipeRemoverLinear.visibility = View.GONE
        binding.swipeEditarRemover.swipeCancelarLinear.visibility = View.VISIBLE
        binding.swipeEditarRemover.rowLinearEditarRemoverEdit.visibility = View.GONE
        binding.swipeEditarRemover.rowLinearEditarRemoverRemove.visibility = View.VISIBLE
        if (item.isAdm && !item.cancelada)
            binding.swipeEditarRemover.rowLinearEditarRemoverRemove.setOnClickListener {
                delete(item)
            }
        else
            binding.swipeEditarRemover.rowLinearEditarRemoverRemove.visibility = View.GONE
    }

    /**
     * If the dialog's callback reports a refusal, or the connection check fails, nothing happens.
     * Otherwise loading is shown and cancelar is called; finished always dismisses loading. On
     * success the item is marked cancelled, listenerRemover is told with null and a success
     * snackbar is shown. On error only an alert snackbar is shown.
     */
    private fun delete(item: Assembleia) {
        ConfirmacaoDialog(
            context,
            context.getString(R.string.cancelar),
            context.getString(R.string.remover_assembleia)
        ) {
            if (!it || !NetworkUtils.verificaConexaoMostraAlerta(binding.rowAssembleiaCardView))
                return@ConfirmacaoDialog

            loading.show()

            AssembleiaManager().cancelar(
                item.idAssembleia ?: 0,
                {},
                finished = {
                    loading.dismiss()
                },
                {
                    // With cancelada set, the next bind of this row hides the remove action.
                    item.cancelada = true
                    listenerRemover?.invoke(null)
                    Alertas.snackSucesso(
                        binding.rowAssembleiaCardView,
                        context.getString(R.string.sucesso_remover_assembleia)
                    )
                },
                {
                    Alertas.snackAlerta(
                        binding.rowAssembleiaCardView,
                        context.getString(R.string.erro_deletar_assembleia)
                    )
                }
            )
        }
    }

    override fun addAll(itens: List<Any>) {
        // The cast does not check each element, so an element that is not an Assembleia fails
        // later, at the cast in setBindView.
        this.itens.addAll(itens as MutableList<Assembleia>)
    }

    override fun removerAll() {
        // Replaces the list with a new one, so a list taken earlier from getItens still holds the
        // old assemblies.
        this.setItens(mutableListOf())
    }

    override fun remove(any: Any) {
        // Removes the first equal Assembleia; the cast throws for any other type.
        this.itens.remove(any as Assembleia)
    }

    /**
     * Converts dp to pixels with the display density, truncating toward zero.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

}
