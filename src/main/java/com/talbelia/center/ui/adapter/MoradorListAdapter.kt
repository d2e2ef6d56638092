/*
 * Shows the people who live with the user as swipeable cards in a RecyclerView, each with an
 * avatar, a name and one contact line. Callers fill moramComigoList through addItens, and each
 * bind reads its Pessoa by position and sets up two actions. Tapping the card opens a person
 * screen. The swipe-revealed button deletes the person on the server through MoraComigoManger. A
 * successful delete drops the Pessoa from the shared list, rebinds every row and shows
 * listaVaziaView once the list is empty, while binding the first row also tries to show the
 * explanatory hint.
 */
package com.talbelia.center.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.RowMoramComigoBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ExplicativoHelper
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.MeusDadosHelper
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Pessoa
import com.talbelia.center.network.moraComigo.MoraComigoManger
import com.talbelia.center.ui.activity.novaPessoa.MoradorActivity
import com.talbelia.center.ui.activity.novaPessoa.MoradorFacialActivity
import com.talbelia.center.ui.view.ListaVaziaView
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

/**
 * Keeps the Activity for string lookups and for the hint; because the list is public and mutable,
 * a caller that edits it directly must notify the adapter itself.
 */
class MoradorListAdapter(context: Activity) : RecyclerView.Adapter<MoradorListAdapter.ViewHolder>() {

    private val nomeClass = "MoradorListAdapter"
    private val activity = context
    /**
     * Backing list, read by position in setupLinha and changed by addItens, removerItens and
     * removePessoa.
     */
    var moramComigoList = ArrayList<Pessoa>()
    /**
     * Optional; removePessoa shows it after the last row is deleted and skips it while it is null.
     */
    var listaVaziaView: ListaVaziaView? = null

    inner class ViewHolder(private val binding: RowMoramComigoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setupLinha(position: Int) {

            // Validation is built per bind from the card's context, so crudMorador keeps its value
            // from bind time, while the facial-photo flag is read again on each click.
            val validacoes = MoradorValidacoes(binding.cardView.context)
            val crudMorador = validacoes.isCrudMorador()
            val moraComigo = moramComigoList[position]
            val informacaoUltimaLinha = getInformacaoUltimaLinha(moraComigo)

            setupFoto(moraComigo)

            // Closes any open swipe panel, so a row rebound by notifyDataSetChanged, for example
            // after a refused delete, starts closed.
            binding.swipe.close(false)
            binding.rowMoramComigoNome.text = moraComigo.nome
            binding.rowMoramComigoTelefone.text = informacaoUltimaLinha
            // With no contact data at all the line is hidden rather than left as a blank gap.
            if (informacaoUltimaLinha.isEmpty()) {
                binding.rowMoramComigoTelefone.visibility = View.GONE
            } else {
                binding.rowMoramComigoTelefone.visibility = View.VISIBLE
            }

            binding.cardView.setOnClickListener {
                val habilitarFotoFacialApp = Perfil.perfilAtual.isHabilitarFotoFacialApp
                val classe = if (habilitarFotoFacialApp) MoradorFacialActivity::class.java else MoradorActivity::class.java
                // A tap does nothing unless crudMorador was true at bind and the connection check
                // passes.
                if (crudMorador) {
                    if (NetworkUtils.verificaConexaoMostraAlerta(binding.cardView)) {
                        val intent = Intent(this.itemView.context, classe)
                        // Only idPessoa is passed, as a Serializable extra; the Pessoa object
                        // itself is not sent.
                        intent.putExtra("MORA_COMIGO_PARCELABLE", moraComigo.idPessoa as Serializable?)
                        // salvaPessoaMorador runs only on the facial path, and before the activity
                        // starts.
                        if (habilitarFotoFacialApp) {
                            moraComigo.salvaPessoaMorador()
                        }
                        binding.root.context.startActivity(intent)
                    }
                }
            }

            // The remove button stays only when editing own data is allowed, crudMorador holds and
            // MeusDadosHelper.isDelete() is true; if any one of them is false, it is hidden.
            if (!validacoes.verificaEditarMeusDados() || !crudMorador || !MeusDadosHelper.isDelete()) {
                binding.includeSwipeRemover.rowLinearResultado.visibility = View.GONE
            }

            binding.includeSwipeRemover.rowLinearResultado.setOnClickListener {
                val string = itemView.context.getString(R.string.deseja_remover)
                val titulo = String.format(string, moraComigo.nome)
                // Declining does nothing; after confirming, the delete still needs the connection
                // check to pass.
                Alertas.confirmaRemocao(itemView.context, titulo) {
                    if (it) {
                        if (NetworkUtils.verificaConexaoMostraAlerta(binding.cardView)) {
                            this@MoradorListAdapter.removePessoa(moraComigo, binding.cardView)
                        }
                    }
                }
            }

            // Only the row at position 0 anchors the hint, so the hint checks run each time that
            // row is bound.
            if (position == 0) {
                this@MoradorListAdapter.mostraExplicativoContato(binding.cardView)
            }

        }

        private fun setupFoto(pessoa: Pessoa) {
            // A stored photo takes precedence over the initial, and foto is a Base64 string
            // decoded into a bitmap; when both foto and nome are empty, neither branch runs and
            // the avatar views keep their previous visibility.
            if (!pessoa.foto.isNullOrEmpty()) {
                binding.rowMoramComigoFotoAvatar.visibility = View.VISIBLE
                binding.rowMoramComigoTextAvatar.visibility = View.GONE
                val bitmap = ImageHelper.base64ToBitmap(pessoa.foto!!)
                binding.rowMoramComigoFotoAvatar.setImageBitmap(bitmap)
                // Layout params are in pixels, so the photo is 150 by 150 px whatever the screen
                // density.
                binding.rowMoramComigoFotoAvatar.layoutParams.height = 150
                binding.rowMoramComigoFotoAvatar.layoutParams.width = 150
            } else if (!pessoa.nome.isNullOrEmpty()) {
                // Without a photo, the avatar shows the first letter of the name
                binding.rowMoramComigoFotoAvatar.visibility = View.GONE
                binding.rowMoramComigoTextAvatar.visibility = View.VISIBLE
                // For a name such as "ana" this gives "A", upper-cased with the device's default
                // locale.
                val firstLetter = pessoa.nome?.get(0)?.toString()?.uppercase(Locale.getDefault())
                binding.rowMoramComigoTextAvatar.text = firstLetter
            }
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = moramComigoList.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(RowMoramComigoBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.setupLinha(position)

    /**
     * Appends to the list rather than replacing it, then redraws everything; a null argument
     * throws from the !! operator.
     */
    fun addItens(moramComigoList: List<Pessoa>?) {
        this.moramComigoList.addAll(moramComigoList!!)
        notifyDataSetChanged()
    }

    /**
     * Swaps in a new empty list without notifying, so the display changes only on the next notify,
     * such as from addItens.
     */
    fun removerItens() {
        moramComigoList = ArrayList()
    }

    private fun removePessoa(pessoa: Pessoa, view: View) {
        val manger = MoraComigoManger(view.context)
        // idPessoa must be non-null, or the !! operator throws before any request is sent.
        manger.delete(pessoa.idPessoa!!, object : RetornoServidor<Boolean> {
            override fun sucesso(response: Boolean) {
                // A false reply leaves the list untouched; the rebind closes the swiped row before
                // the alert appears.
                if (!response) {
                    val string = view.context.getString(R.string.conformacao_exclusao_morador)
                    notifyDataSetChanged()
                    Alertas.alerta(view.context, string)
                } else {
                    val string = view.context.getString(R.string.morador_removido_sucesso)
                    val sucesso = String.format(string, pessoa.nome)
                    // The Pessoa is removed from the shared list before the rebind, so
                    // getItemCount already reflects the removal.
                    moramComigoList.remove(pessoa)
                    notifyDataSetChanged()
                    Alertas.snackSucesso(view, sucesso)
                    if (moramComigoList.isEmpty()) {
                        listaVaziaView?.mostrar()
                    }
                }
            }

            // On failure only a snackbar appears; the row stays and its swipe panel is left as it
            // was.
            override fun error(error: String) {
                val string = view.context.getString(R.string.erro_remover_morador)
                val mensagem = String.format(string, pessoa.nome)
                Alertas.snackErro(view, mensagem)
            }
        })
    }

    // Picks the first available contact detail to show in the row's last line
    private fun getInformacaoUltimaLinha(moraComigo: Pessoa): String {
        // Preference order is celular, telefone, CPF, e-mail, profession; for example, an empty
        // celular with telefone "3333" gives the phone prefix plus "3333".
        if (!moraComigo.celular.isNullOrEmpty()) {
            return activity.getString(R.string.telefone_abreviado) + moraComigo.celular
        }
        if (!moraComigo.telefone.isNullOrEmpty()) {
            return activity.getString(R.string.telefone_abreviado) + moraComigo.telefone
        }
        // getCpf() is used without a null check, unlike the other fields.
        if (moraComigo.getCpf().isNotEmpty()) {
            return "CPF: ${moraComigo.getCpf()}"
        }
        if (!moraComigo.email.isNullOrEmpty()) {
            return "E-mail: ${moraComigo.email}"
        }
        if (!moraComigo.profissao.isNullOrEmpty()) {
            return activity.getString(R.string.profissao) + moraComigo.profissao
        }
        return ""
    }

    private fun mostraExplicativoContato(view: View) {
        val verificaListaAtiva = ExplicativoHelper.verificaExplicativoLista()
        // The hint appears only when both the list check and the FAB check pass, and the FAB check
        // is told whether CRUD on residents is allowed.
        val fabEnabled = ExplicativoHelper.verificaExplicativoFab(MoradorValidacoes(view.context).isCrudMorador())
        if (verificaListaAtiva && fabEnabled) {
            val string = view.context.getString(R.string.morador)
            ExplicativoHelper.mostraExplicativoItemFab(activity, view, string)
        }
    }

}
