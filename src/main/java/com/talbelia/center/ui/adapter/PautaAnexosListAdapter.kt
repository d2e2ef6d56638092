/*
 * Shows each attachment as a card, with the image decoded from the attachment's base64 text. If
 * that decode throws, the card uses the first element of what ImageHelper.pdfToBitmap returns for
 * the same data. If neither yields a bitmap, the card is swapped for an error panel. A tap on a
 * card passes that row's adapter position to the posicao callback.
 */
package com.talbelia.center.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.databinding.RowPautaAnexosHorizontalBinding
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.model.Anexo

class PautaAnexosListAdapter(
    private var itens: List<Anexo>,
    val posicao: (Int) -> Unit
) :
    RecyclerView.Adapter<PautaAnexosListAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowPautaAnexosHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibilities are reset on every bind before decoding, so a card that showed the error
         * panel before is back in its normal state when the new item has an image.
         */
        fun bindView(item: Anexo, posicao: () -> Unit = {}) {
            binding.cardLinearLayout.visibility = View.VISIBLE
            binding.erroLinearLayout.visibility = View.GONE

            binding.anexosCardView.setOnClickListener {
                posicao()
            }

            // Only a thrown exception triggers the PDF fallback; if base64ToBitmap returns null
            // without throwing, no PDF attempt is made and the error panel is shown.
            val imagem: Bitmap? = try {
                ImageHelper.base64ToBitmap(item.base64)
            } catch (e: Exception) {
                convertToPdf(item)
            }

            if (imagem != null) {
                binding.anexoImageView.setImageBitmap(imagem)
            } else {
                binding.cardLinearLayout.visibility = View.INVISIBLE
                binding.erroLinearLayout.visibility = View.VISIBLE
            }
        }

        /**
         * Any failure here gives null, including an empty result from pdfToBitmap or a first
         * element that is not a Bitmap, and bindView then shows the error panel.
         */
        private fun convertToPdf(item: Anexo): Bitmap? {
            return try {
                ImageHelper.pdfToBitmap(
                    binding.root.context,
                    item.base64,
                    item.nome
                )[0] as Bitmap
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemList = RowPautaAnexosHorizontalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(itemList)
    }

    override fun getItemCount(): Int = itens.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders marked non-recyclable are not reused for other positions, so decoded bitmaps and
        // visibility states stay with their own row.
        holder.setIsRecyclable(false)
        // The lambda captures the position from this bind, so a tap reports the index the row had
        // when it was bound.
        holder.bindView(itens[position]) {
            posicao(position)
        }
    }
}
