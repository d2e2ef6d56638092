/*
 * Lists vehicles as swipeable RecyclerView rows and lets permitted users open or delete them. Each
 * bind fills marca, modelo and placa and picks a type icon. It then shows the photo, or the icon
 * in its place, and wires two actions: a card tap opens VeiculoActivity, and the swipe's remove
 * button asks for confirmation and calls VeiculoManger.deleteVeiculo. The veiculos list is shared
 * state: removeVeiculo deletes from it on server success, and shows listaVaziaView once it is
 * empty. Both actions first check the connection through NetworkUtils, and the first row also
 * triggers the ExplicativoHelper overlays.
 */
package com.talbelia.center.ui.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowVeiculoBinding
import com.talbelia.center.enums.TipoVeiculo
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ExplicativoHelper
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.MeusDadosHelper
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Veiculo
import com.talbelia.center.network.veiculo.VeiculoManger
import com.talbelia.center.swipeRevealLayout.SwipeRevealLayout
import com.talbelia.center.ui.activity.veiculo.VeiculoActivity
import com.talbelia.center.ui.view.ListaVaziaView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * veiculos is mutable because successful deletions remove items from it in place; this class only
 * ever shows listaVaziaView and never hides it.
 */
class VeiculoListAdapter(
    context: Activity,
    private val veiculos: MutableList<Veiculo>,
    private val listaVaziaView: ListaVaziaView
) : RecyclerView.Adapter<VeiculoListAdapter.ViewHolder>() {

    /**
     * The Activity is kept for string lookups and for ExplicativoHelper, which takes it rather
     * than a row's context.
     */
    private val activity: Activity = context
    private val nomeClass = "VeiculoListAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowVeiculoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val veiculo = veiculos[position]

        holder.bindView(veiculo)
    }

    override fun getItemCount(): Int {
        return veiculos.size
    }

    inner class ViewHolder(private val binding: RowVeiculoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val swipeRevealLayout: SwipeRevealLayout = binding.swipe

        fun bindView(veiculo: Veiculo) {

            val context = binding.root.context
            val moradorValidacoes = MoradorValidacoes(context)

            // This is computed once per bind and captured by the click listener below, so
            // permission to open the vehicle is fixed at bind time, not at tap time.
            val crudMorador = moradorValidacoes.isCrudMorador("veiculo")

            // Default icon: it stays the car icon when tipoVeiculo is null, and any type other
            // than MOTO, BICICLETA or CARRO gets the outros icon.
            var drawableImg = context.resources.getDrawable(R.drawable.carrro)

            with(binding) {

                rowVeiculoMarca.text = veiculo.marca
                rowVeiculoModelo.text = veiculo.modelo
                rowVeiculoPlaca.text = veiculo.placa

                if (veiculo.tipoVeiculo != null) {
                    when (veiculo.tipoVeiculo) {

                        TipoVeiculo.MOTO -> {
                            drawableImg = context.resources.getDrawable(R.drawable.motor)
                        }

                        TipoVeiculo.BICICLETA -> {
                            drawableImg = context.resources.getDrawable(R.drawable.bicycle)
                        }

                        TipoVeiculo.CARRO -> {
                            drawableImg = context.resources.getDrawable(R.drawable.carrro)
                        }

                        else -> {
                            drawableImg = context.resources.getDrawable(R.drawable.outros)
                        }
                    }
                }

                cardView.setOnClickListener {
                    // Without veiculo CRUD permission, a tap does nothing.
                    if (!crudMorador){
                        return@setOnClickListener
                    }

                    // The detail screen opens only when NetworkUtils' check returns true.
                    if (NetworkUtils.verificaConexaoMostraAlerta(binding.cardView)) {
                        val intent = Intent(context, VeiculoActivity::class.java)
                        // The photo is not sent along with the vehicle
                        val fotoVeiculo = veiculo.foto
                        veiculo.foto = null
                        intent.putExtra("VEICULO_PARCELABLE", veiculo)
                        context.startActivity(intent)
                        // The photo is restored after starting the activity so that this row keeps
                        // it for later binds.
                        veiculo.foto = fotoVeiculo
                    }

                }

                // The remove option is hidden when any of the three checks fails; nothing in this
                // method makes it visible again.
                if (!moradorValidacoes.verificaEditarMeusDados() || !crudMorador
                    || !MeusDadosHelper.isDelete()
                ) {

                    includeSwipeRemover.rowLinearResultado.visibility = View.GONE
                }

                // Closing the swipe on every bind keeps a row from appearing with its remove
                // action already revealed.
                swipeRevealLayout.close(false)

                includeSwipeRemover.rowLinearResultado.setOnClickListener {

                    val mensagem = String.format(
                        activity.getString(R.string.deseja_remover_veiculo), veiculo.modelo
                    )

                    // Deletion proceeds only when the callback's flag is true and the connection
                    // check, made at that moment, passes.
                    Alertas.confirmaRemocao(context, mensagem) {
                        if (it){
                            if (NetworkUtils.verificaConexaoMostraAlerta(binding.cardView)){
                                removeVeiculo(veiculo, binding.cardView)

                            }
                        }

                    }
                }

                // A non-null but empty foto still ends up showing the icon, because
                // configuraFotoVeiculo checks for emptiness again.
                if (veiculo.foto != null) {
                    configuraFotoVeiculo(binding, veiculo, drawableImg)
                } else {
                    configuraImageSemFoto(binding.rowVeiculoFoto, binding.rowVeiculoSemFoto, drawableImg)
                }

                // position is the holder's own adapter position, so the help overlay is attempted
                // only for the first row.
                if (position == 0) {
                    mostraExplicativo(binding.cardView)
                }
            }
        }
    }

    /**
     * The list changes only in the success callback, so a failed request leaves the row where it
     * was.
     */
    private fun removeVeiculo(veiculo: Veiculo, view: View) {

        val veiculoManger = VeiculoManger(view.context)

        veiculoManger.deleteVeiculo(veiculo.idVeiculo, object : RetornoServidor<String?>{
            override fun sucesso(response: String?) {
                val mensagemSucesso = String.format(
                    view.context.getString(R.string.veiculo_removido_sucesso),
                    veiculo.modelo
                )

                veiculos.remove(veiculo)
                // Every row is redrawn, because all positions after the removed item shift down by
                // one.
                notifyDataSetChanged()

                if (veiculos.isEmpty()){
                    listaVaziaView.mostrar()
                }

                Alertas.snackSucesso(view, mensagemSucesso)
            }

            override fun error(error: String) {
                // An empty server message falls back to the local text; for example, error ""
                // becomes erro_remover_veiculo formatted with this vehicle's modelo.
                val errorRetorno = if (error.isNotEmpty()) {
                    error
                } else {
                    String.format(
                        view.context.getString(R.string.erro_remover_veiculo),
                        veiculo.modelo
                    )
                }

                Alertas.snackErro(view, errorRetorno)
            }
        })
    }

    private fun configuraFotoVeiculo(
            binding: RowVeiculoBinding,
            veiculo: Veiculo,
            drawableImg: Drawable
        ) {

            // Decodes foto through ImageHelper.base64ToBitmap and swaps visibility so that only
            // the circular photo view shows.
            if (veiculo.foto != null && veiculo.foto!!.isNotEmpty()) {
                binding.rowVeiculoFoto.visibility = View.VISIBLE
                binding.rowVeiculoSemFoto.visibility = View.GONE
                binding.rowVeiculoFoto.setImageBitmap(ImageHelper.base64ToBitmap(
                    veiculo.foto!!
                ))
            } else {
                configuraImageSemFoto(
                    binding.rowVeiculoFoto,
                    binding.rowVeiculoSemFoto, drawableImg
                )
            }
    }

        private fun configuraImageSemFoto(
        circleImageView: CircleImageView,
        fotoSemFoto: ImageView,
        drawableImg: Drawable
    ) {
        // The inverse of the photo case: the circular photo view is hidden and the plain image
        // view shows the chosen type drawable.
        circleImageView.visibility = View.GONE
        fotoSemFoto.visibility = View.VISIBLE
        fotoSemFoto.setImageDrawable(drawableImg)
    }

    private fun mostraExplicativo(view: View) {

        val explicativoLista = ExplicativoHelper.verificaExplicativoLista()

        val crudMorador = MoradorValidacoes(view.context).isCrudMorador("veiculo")
        val explicativoFab = ExplicativoHelper.verificaExplicativoFab(crudMorador)

        // When both checks return true, the combined item-and-fab overlay is shown. Otherwise the
        // list-only overlay appears when the list check is true and the user has veiculo CRUD
        // permission. In every other case nothing is shown.
        if (explicativoLista && explicativoFab) {

            ExplicativoHelper.mostraExplicativoItemFab(
                activity, view, activity.getString(R.string.veiculo)
            )

        } else if (explicativoLista && crudMorador) {

            ExplicativoHelper.mostraExplicativoLista(
                activity, view, activity.getString(R.string.veiculo)
            )
        }
    }

    // One view type per position, so rows are never recycled into another position
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids equal positions, matching the per-position view types above.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
