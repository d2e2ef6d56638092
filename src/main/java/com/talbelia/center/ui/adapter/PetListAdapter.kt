/*
 * Lists pets in swipe-to-reveal rows, showing either a decoded photo or a letter avatar. A tap
 * checks the connection and then starts PetActivity with the pet as a Parcelable. A revealed
 * remove action asks for confirmation, checks the connection and calls PetManger.delete. On
 * success it removes the pet from the caller's mutable list and shows the empty-list view once
 * none remain. Binding the first row may show explanatory tips, depending on what
 * ExplicativoHelper reports as pending.
 */
package com.talbelia.center.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowPetBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ExplicativoHelper
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.MeusDadosHelper
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Pet
import com.talbelia.center.network.pet.PetManger
import com.talbelia.center.ui.activity.pet.PetActivity
import com.talbelia.center.ui.view.ListaVaziaView
import okhttp3.ResponseBody

class PetListAdapter(
    private val activity: Activity,
    private val pets: MutableList<Pet>,
    private val listaVaziaView: ListaVaziaView
) :
    RecyclerView.Adapter<PetListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RowPetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(pets[position])
    }

    inner class ViewHolder(private val binding: RowPetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both views are resolved lazily once per holder and then reused across binds.
         */
        private val swipeRevealLayout by lazy { binding.swipe }
        private val cardView by lazy { binding.cardView }

        fun bindView(pet: Pet) {
            val foto = pet.foto
            // The photo shows only for a non-empty photo. Otherwise the avatar letter
            // shows instead.
            if (foto != null && foto.isNotEmpty()) {
                binding.rowPetFoto.visibility = View.VISIBLE
                binding.rowPetTextAvatar.visibility = View.GONE
                binding.rowPetFoto.setImageBitmap(ImageHelper.base64ToBitmap(foto))
            } else {
                binding.rowPetFoto.visibility = View.GONE
                binding.rowPetTextAvatar.visibility = View.VISIBLE
            }
            // Each bind closes the swipe layout, so a row reused after being swiped open does not
            // show its remove action for a different pet.
            swipeRevealLayout.close(false)
            binding.rowPetNome.text = pet.nome
            binding.rowPetEspecie.text = pet.especie
            binding.rowPetRaca.text = pet.raca
            binding.rowPetPorte.text = if (pet.porte != null) pet.porte?.nome else ""
            binding.rowPetGenero.text = if (pet.genero != null) pet.genero?.nome else ""
            // This needs a non-null, non-empty name; a name such as "rex" gives the avatar text
            // "R".
            binding.rowPetTextAvatar.text = pet.nome!![0].toString().uppercase()

            cardView.setOnClickListener { abreTelaDeDetalhes(pet, cardView) }
            if (!MeusDadosHelper.isDelete()) {//retira a possibilidade de remover dados de acordo com as informações do usuário logado
                binding.includeSwipeRemover.rowLinearResultado.visibility = View.GONE
            }
            // The listener is attached even when the remove area is hidden for users without
            // delete permission.
            binding.includeSwipeRemover.rowLinearResultado.setOnClickListener { perguntaSeDesejaRemoverPet(pet, cardView) }

            // Here position is the holder's own adapter position, so the tips attach only to the
            // card in the first row.
            if (position == 0) {
                mostraExplicativo(cardView)
            }
        }
    }

    /**
     * The pet's name is put into the deletion prompt through String.format.
     */
    private fun perguntaSeDesejaRemoverPet(pet: Pet, cardView: CardView) {
        val msg = String.format(activity.getString(R.string.deseja_remover), pet.nome)
        Alertas.confirmaRemocao(activity, msg) {
            // The removal request is sent only if the user confirms and a connection is present;
            // otherwise verificaConexaoMostraAlerta shows its alert and nothing is removed.
            if (it && NetworkUtils.verificaConexaoMostraAlerta(cardView)) {
                removerPet(pet, cardView)
            }
        }
    }

    private fun abreTelaDeDetalhes(pet: Pet, cardView: CardView) {
        if (!NetworkUtils.verificaConexaoMostraAlerta(cardView)) return
        val it = Intent(activity, PetActivity::class.java)
        // Both fields are cleared before pet goes into the Intent, so the Parcelable carries
        // neither. pet is the list's own instance, so it loses the vaccination document as well;
        // its photo is put back once the Intent has gone.
        val foto = pet.foto
        pet.let { pet.foto = null }
        pet.let { pet.documentoVacinacao = null }
        it.putExtra("PET_PARCELABLE", pet)
        activity.startActivity(it)
        // Only the photo is put back; documentoVacinacao stays null on the list's own instance
        // after the Intent has gone.
        pet.foto = foto
    }

    override fun getItemCount(): Int = pets.size

    private fun removerPet(pet: Pet, view: View) {
        PetManger(activity).delete(pet.idPet, object : RetornoServidor<ResponseBody?> {
            override fun sucesso(response: ResponseBody?) {
                val msg = String.format(activity.getString(R.string.pet_removido_sucesso), pet.nome)
                // remove drops the first element equal to pet, and notifyDataSetChanged rebinds
                // every row so that positions and the first-row tip stay correct.
                pets.remove(pet)
                notifyDataSetChanged()
                Alertas.snackSucesso(view, msg)
                if (pets.isEmpty()) listaVaziaView.mostrar()
            }

            override fun error(error: String) {
                val msg = String.format(activity.getString(R.string.erro_remover_pet), pet.nome)
                Alertas.snackErro(view, msg)
            }
        })
    }

    /**
     * When both tips are pending, only the combined item and fab tip is shown. When only the list
     * tip is pending, that tip is shown. When the list tip is not pending, nothing is shown, even
     * if the fab tip still is.
     */
    private fun mostraExplicativo(view: View) {
        val mostrarExplicativoLista = ExplicativoHelper.verificaExplicativoLista()
        val mostrarExplicativoLupa =  ExplicativoHelper.verificaExplicativoFab()

        if (mostrarExplicativoLista && mostrarExplicativoLupa) {
            ExplicativoHelper.mostraExplicativoItemFab(activity, view, activity.getString(R.string.pet))
        } else {
            if (mostrarExplicativoLista) {
                ExplicativoHelper.mostraExplicativoLista(activity, view, activity.getString(R.string.pet))
            }
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type (row 3 uses type 3), so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position
}
