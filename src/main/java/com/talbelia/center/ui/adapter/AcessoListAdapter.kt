/*
 * Shows doors (Porta) as rows with a display name, an optional camera icon and a lock image chosen
 * by status, and opens a bottom sheet for the tapped row. The adapter owns the mutable door list
 * and the current ConfigPorta, and addAll replaces both. Each ViewHolder reads the skin colour
 * once when it is created and keeps the layout's original lock drawable, so a recycled row can be
 * restored after showing a coloured status. A tap checks the connection and GPS, then asks for
 * fine location permission before the sheet gets the position, the config and the whole list.
 */
package com.talbelia.center.ui.adapter

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowAcessoBinding
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.Skin.SkinUtils
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.Porta
import com.talbelia.center.ui.view.AbrirPortaBottomSheetDialog
import com.talbelia.center.viewModel.PermissionHelper
import org.apache.commons.lang3.StringUtils

class AcessoListAdapter(
    private val context: AppCompatActivity,
    private val portas: MutableList<Porta> = ArrayList(),
    private var configPorta: ConfigPorta? = null,
    private val permissionHelper: PermissionHelper,
) : RecyclerView.Adapter<AcessoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowAcessoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, context, permissionHelper)
    }

    override fun getItemCount(): Int {
        return portas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val porta = portas[position]

        holder.bindView(porta, configPorta, position, portas)
    }

    /**
     * Clears before adding, so the list is replaced rather than appended. notifyDataSetChanged
     * rebinds every row because positions and item count may both change.
     */
    fun addAll(portas: List<Porta>, configPorta: ConfigPorta) {
        this.portas.clear()
        this.portas.addAll(portas)
        this.configPorta = configPorta;
        this.notifyDataSetChanged()
    }

    class ViewHolder(
        private val binding: RowAcessoBinding,
        private val context: AppCompatActivity,
        private val permissionHelper: PermissionHelper,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * cor is a colour resource id. The next line resolves it to the colour int used as the
         * tint for the lock and camera icons.
         */
        val cor = SkinUtils.getCorPrincial(itemView.context)
        private val coloFilter = itemView.context.resources.getColor(cor)
        /**
         * Captured at creation, before any bindView swaps the image, so it always holds the
         * layout's own lock drawable for blank or unknown statuses.
         */
        private val cadeadoPadrao = binding.cadeadoImageView.drawable

        fun bindView(porta: Porta, configPorta: ConfigPorta?, position: Int, portas: List<Porta>) {
            val nomeTextView = binding.nomeTextView
            val cameraImageView = binding.cameraImageView
            val nomeExibicao = nomePorta(porta)

            // Hidden on every bind because holders are recycled. temCamera only ever makes the
            // icon visible, so without this reset a door with no camera would keep a previous
            // door's icon.
            cameraImageView.visibility = View.GONE
            nomeTextView.text = nomeExibicao

            temCamera(porta, cameraImageView)

            // The listener captures the position from this bind. The sheet uses it as the index
            // into the same portas list.
            binding.cardView.setOnClickListener {
                proximaPagina(portas, configPorta, position, itemView)
            }

            // A blank status restores the layout's lock image and applies the skin tint.
            if (StringUtils.isBlank(porta.status)) {
                binding.cadeadoImageView.setImageDrawable(cadeadoPadrao)
                binding.cadeadoImageView.setColorFilter(coloFilter)
            } else {
                configurarImagem(porta.status)
            }
        }

        private fun nomePorta(porta: Porta): String {
            // Uses nomeApresentacao when it is set and falls back to doorName. If both are null,
            // the !! throws NullPointerException.
            return (if (porta.nomeApresentacao != null) porta.nomeApresentacao else porta.doorName)!!
        }

        /**
         * "FECHADA" shows a green closed lock and "ABERTA" a red open lock. Any other status shows
         * the layout's lock image with the skin tint.
         */
        private fun configurarImagem(status: String?) {
            val cadeadoImageView = binding.cadeadoImageView
            if ("FECHADA" == status) {
                cadeadoImageView.setImageResource(R.drawable.ic_lock_alt)
                cadeadoImageView.setColorFilter(
                    ContextCompat.getColor(
                        cadeadoImageView.context,
                        R.color.md_green_500
                    )
                )
            } else if ("ABERTA" == status) {
                cadeadoImageView.setImageResource(R.drawable.ic_lock_open)
                cadeadoImageView.setColorFilter(
                    ContextCompat.getColor(
                        cadeadoImageView.context,
                        R.color.md_red_500
                    )
                )
            } else {
                cadeadoImageView.setImageDrawable(cadeadoPadrao)
                cadeadoImageView.setColorFilter(coloFilter)
            }
        }

        private fun temCamera(porta: Porta, cameraImageView: ImageView) {
            if (porta.camera != null) {
                cameraImageView.visibility = View.VISIBLE
                cameraImageView.setColorFilter(coloFilter)
            }
        }

        private fun proximaPagina(
            portas: List<Porta>,
            configPorta: ConfigPorta?,
            position: Int,
            view: View
        ) {
            // && short-circuits, so GPS is only checked once the connection check passes. If
            // either check fails, no permission is requested and no sheet is shown.
            val VALIDA = NetworkUtils.verificaConexaoMostraAlerta(view) && NetworkUtils.validarGPSHabilitado(view)
            if (!VALIDA) {
                return
            }

            // The sheet is built only inside the callback handed to permissionHelper.
            // configPorta!! throws if the adapter was created with a null config and addAll was
            // never called.
            permissionHelper.execute(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            ) {
                val bottomSheetDialog =
                    AbrirPortaBottomSheetDialog.newInstance(position, configPorta!!, portas)
                val fragmentManager = context.supportFragmentManager
                bottomSheetDialog.show(fragmentManager)
            }
        }

    }
}
