package com.talbelia.center.ui.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talbelia.center.R
import com.talbelia.center.enums.TipoListaVazia

/**
 * Shows or hides the empty-list block (include_lista_vazia) of a screen. Without a message,
 * mostrar shows the default text of the list type.
 */
class ListaVaziaView(
    private val context: Context,
    private val linearIncludeListaVazia: View?,
    private val tituloListaVazia: TextView?,
    private val imagemListaVazia: ImageView?,
    private val tipo: TipoListaVazia
) {

    /**
     * Looks the block up inside view; a view without it leaves mostrar and esconder with nothing
     * to do.
     */
    constructor(context: Context, view: View, tipo: TipoListaVazia) : this(
        context,
        view.findViewById<View>(R.id.linearIncludeListaVazia),
        view.findViewById<TextView>(R.id.tituloListaVazia),
        view.findViewById<ImageView>(R.id.imagemListaVazia),
        tipo
    )

    fun mostrar(mensagem: String? = null) {
        tituloListaVazia?.text = mensagem ?: context.getString(mensagemPadrao())
        imagemListaVazia?.visibility = View.VISIBLE
        linearIncludeListaVazia?.visibility = View.VISIBLE
    }

    fun esconder() {
        linearIncludeListaVazia?.visibility = View.GONE
    }

    private fun mensagemPadrao(): Int = when (tipo) {
        TipoListaVazia.AGENDAMENTO -> R.string.lista_vazia_agendamento
        TipoListaVazia.AGENDAMENTO_AUTORIZADO -> R.string.lista_vazia_agendamento_autorizado
        TipoListaVazia.AGENDAMENTO_PENDENTE -> R.string.lista_vazia_agendamento_pendente
        TipoListaVazia.AREA_COMUM, TipoListaVazia.AREA_COMUM_PESSOA_UNIDADE -> R.string.lista_vazia_area_comum
        TipoListaVazia.ASSEMBLEIA -> R.string.lista_vazia_assembleia
        TipoListaVazia.AUTO_CADASTRO_AGUARDANDO -> R.string.lista_vazia_auto_cadastro_aguardando
        TipoListaVazia.AUTO_CADASTRO_AUTORIZAR -> R.string.lista_vazia_auto_cadastro_autorizar
        TipoListaVazia.CHAMADA -> R.string.lista_vazia_chamada
        TipoListaVazia.CHAMADO -> R.string.lista_vazia_chamado
        TipoListaVazia.CORRESPONDENCIA -> R.string.lista_vazia_correspondencia
        TipoListaVazia.DOCUMENTOS -> R.string.lista_vazia_documentos
        TipoListaVazia.ENQUETE -> R.string.lista_vazia_enquete
        TipoListaVazia.ENQUETE_OP -> R.string.lista_vazia_enquete_opcao
        TipoListaVazia.LGPD -> R.string.lista_vazia_lgpd
        TipoListaVazia.LISTA_CONVIDADOS -> R.string.lista_vazia_lista_convidados
        TipoListaVazia.LISTA_CONVIDADOS_VISITANTES -> R.string.lista_vazia_convidados
        TipoListaVazia.MORADOR -> R.string.lista_vazia_morador
        TipoListaVazia.PET -> R.string.lista_vazia_pet
        TipoListaVazia.PREVISAO -> R.string.lista_vazia_previsao
        TipoListaVazia.RECADO -> R.string.lista_vazia_recado
        TipoListaVazia.UNIDADE -> R.string.lista_vazia_unidade
        TipoListaVazia.VEICULO -> R.string.lista_vazia_veiculo
    }
}
