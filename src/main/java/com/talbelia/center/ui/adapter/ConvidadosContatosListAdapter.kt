/*
 * Shows guests as selectable cards and reports each change of selection to the caller. The adapter
 * holds the rows in itens and gives each ViewHolder the listaConvidados, listAux and listener it
 * has at creation time. bindView checks a card when its guest's full name appears in listAux, and
 * a tap toggles the mark. A tap that turns a mark on must first pass
 * listaConvidados.validarMaxVisitanteMes. An accepted toggle swaps the check image and calls
 * listener with the guest and the new state, while a rejected one restores the previous state.
 */
package com.talbelia.center.ui.adapter

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowListaConvidadoVisitanteBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setDimensions
import com.talbelia.center.extension.setMargin
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.Skin.SkinUtils
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.textDrawable.TextDrawable

class ConvidadosContatosListAdapter(
    private val activity: Activity,
    private val listaConvidados: ListaConvidados,
    private var listAux: List<Convidado>,
    private val listener: (convidado: Convidado, isAdd: Boolean) -> Unit
) : RecyclerView.Adapter<ConvidadosContatosListAdapter.ViewHolder>() {

    private var itens = mutableListOf<Convidado>()

    class ViewHolder(
        val binding: RowListaConvidadoVisitanteBinding,
        private val activity: Activity,
        private val listaConvidados: ListaConvidados,
        private val listAux: List<Convidado>,
        private val listener: (convidado: Convidado, isAdd: Boolean) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(convidado: Convidado) {

            // check belongs to this bind only; the click listener below captures and flips it, so
            // the card's state is tracked here and not in the Convidado model.
            var check = setupList(convidado)

            binding.apply {
                actionView.visibility = View.INVISIBLE
                checkCardImageView.setVisible()
                fotoImageView.setDimensions(
                    36,
                    36
                )

                nomeTextView.text = convidado.nomeCompleto

                // When resultFalse holds for the phone, the name gets a top margin of 24, which
                // moves it down in the row.
                if (convidado.telefone.resultFalse())
                    nomeTextView.setMargin(topMargin = 24)

                dadosTextView.text = convidado.telefone
                fotoImageView.setImageDrawable(getDrawableFoto(convidado))

                cardView.setOnClickListener {
                    check = !check

                    // If validation rejects the change, check is flipped back, so the next tap
                    // tries the same change again.
                    if (validarMaxVisitanteMes(check) && validarTelefone(convidado.telefone))
                        configuraRowSelecionada(check, convidado)
                    else
                        check = !check
                }
            }
        }

        private fun setupList(convidado: Convidado): Boolean {
            var check = false

            // Guests are matched by nomeCompleto, so two guests with the same full name are both
            // shown checked.
            if (listAux.any { it.nomeCompleto == convidado.nomeCompleto })
                check = true

            // isListener is false here, so the first image is set without calling listener and
            // binding a row never reports a selection change.
            configuraRowSelecionada(check, convidado, false)

            return check
        }

        private fun configuraRowSelecionada(
            check: Boolean,
            convidado: Convidado,
            isListener: Boolean = true
        ) =
            binding.checkCardImageView.setImage(check, convidado, isListener)

        private fun ImageView.setImage(
            check: Boolean,
            convidado: Convidado,
            isListener: Boolean
        ) {
            if (check) {
                setImageResource(R.drawable.ic_check_on_card_green)

                if (isListener)
                    listener.invoke(convidado, true)
            } else {
                setImageResource(R.drawable.ic_check_off_card_gray)

                if (isListener)
                    listener.invoke(convidado, false)
            }
        }

        // Unchecking always passes; only adding a guest is checked, against the current size of
        // listaConvidados.convidados.
        private fun validarMaxVisitanteMes(check: Boolean): Boolean {
            if (check.not())
                return true

            return listaConvidados.validarMaxVisitanteMes(
                binding.root,
                listaConvidados.convidados.size
            )
        }

        private fun validarTelefone(text: String?): Boolean {
            return true
        }

        private fun getDrawableFoto(convidado: Convidado): Drawable {
            return if (convidado.foto.isNullOrEmpty()) {
                // With no photo, the first character of primeiraLetraNome is drawn in bold on a
                // 100x100 square in the skin's accent color, so a value starting with A shows "A".
                // An empty value shows "?".
                val primeiraLetra =
                    convidado.primeiraLetraNome.firstOrNull()?.toString() ?: "?"
                TextDrawable.builder()
                    .beginConfig()
                    .width(100)
                    .height(100)
                    .bold()
                    .endConfig()
                    .buildRect(
                        primeiraLetra,
                        ContextCompat.getColor(
                            activity,
                            SkinUtils.getCorAccent(activity)
                        )
                    )
            } else {
                // foto is neither null nor empty in this branch, so the !! holds; the Base64
                // string is decoded into the bitmap.
                BitmapDrawable(
                    activity.resources,
                    ImageHelper.base64ToBitmap(convidado.foto!!)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowListaConvidadoVisitanteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // A holder keeps the listAux passed here; a list assigned later by addItens reaches only
        // holders created after that call.
        return ViewHolder(binding, activity, listaConvidados, listAux, listener)
    }

    override fun getItemCount(): Int {
        return itens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itens[position]
        // The holder is marked non-recyclable while bound, so RecyclerView does not reuse its
        // views for another position.
        holder.setIsRecyclable(false)
        holder.bindView(item)
    }

    /**
     * Appends to the existing rows instead of replacing them, swaps in the new selection list and
     * redraws every row.
     */
    fun addItens(itens: List<Convidado>, itensAux: List<Convidado>) {
        this.itens.addAll(itens)
        this.listAux = itensAux
        notifyDataSetChanged()
    }

    fun removerItens() {
        itens = mutableListOf()
    }
}
