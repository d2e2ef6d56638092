/*
 * Feeds a classic BaseAdapter list of Visitante cards, capped at the first ten entries. getView
 * inflates row_visitante on every call and shows only the text fields that are non-null and
 * non-empty. It also loads the photo through ImageHelper when foto is present. A card tap reports
 * the row index to the posicao callback, which does nothing by default.
 */
package com.talbelia.center.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.talbelia.center.R
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.model.Visitante
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.min

class VisitanteListAdapter(context: Context,
                                    private val visitantes: List<Visitante>,
                                    private val posicao:(Int) -> Unit = {}) : BaseAdapter() {

    init {
        val _resolveValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selectableItemBackground, _resolveValue, true)
    }

    // Shows at most 10 visitors
    override fun getCount(): Int = min(visitantes.size, 10)

    // Indexes the full list, so it also accepts positions beyond the ten counted rows.
    override fun getItem(position: Int): Any = visitantes[position]

    // Every row reports the same id, 0.
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {

        // convertView is ignored, so each call builds a new row view instead of reusing a recycled
        // one.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_visitante, viewGroup, false)

        val visitante = visitantes[i]

        val cardView = view.findViewById<CardView>(R.id.card_view)

        cardView.setOnClickListener {
            // i is both the row position and the index into visitantes, since only the first
            // entries are shown.
            posicao(i)
        }

        if (visitante.nome?.isNotEmpty() == true) {
            // Only nome is checked here; sobrenome is appended after a single space regardless of
            // its value.
            val nomeCompleto = String.format("%s %s", visitante.nome, visitante.sobrenome)
            val tvNome = view.findViewById<TextView>(R.id.row_visitante_nome)
            tvNome.visibility = View.VISIBLE
            tvNome.text = nomeCompleto
        }

        if (visitante.email?.isNotEmpty() == true) {
            val tvEmail = view.findViewById<TextView>(R.id.row_visitante_email)
            tvEmail.visibility = View.VISIBLE
            tvEmail.text = visitante.email
        }

        if (visitante.telefone?.isNotEmpty() == true) {
            val tvTelefone = view.findViewById<TextView>(R.id.row_visitante_telefone)
            tvTelefone.visibility = View.VISIBLE
            tvTelefone.text = visitante.telefone
        }

        if (visitante.documento?.isNotEmpty() == true) {
            val tvDocumento = view.findViewById<TextView>(R.id.row_visitante_documento)
            tvDocumento.visibility = View.VISIBLE
            tvDocumento.text = visitante.documento
        }

        if (visitante.placa?.isNotEmpty() == true) {
            val tvPlaca = view.findViewById<TextView>(R.id.row_visitante_placa)
            tvPlaca.visibility = View.VISIBLE
            tvPlaca.text = visitante.placa
        }

        if (visitante.foto?.isNotEmpty() == true) {
            val imgvFoto = view.findViewById<CircleImageView>(R.id.row_visitante_foto)
            // foto is non-null here because the safe-call check above passed, so the !! cannot
            // throw.
            imgvFoto.setImageBitmap(ImageHelper.base64ToBitmap(visitante.foto!!))
        }

        return view
    }
}
