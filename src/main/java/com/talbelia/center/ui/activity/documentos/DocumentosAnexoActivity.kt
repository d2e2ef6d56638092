package com.talbelia.center.ui.activity.documentos

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.extension.animationLeft
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Upload
import com.talbelia.center.model.Documentos
import com.talbelia.center.network.documentos.DocumentosManager
import com.talbelia.center.ui.activity.anexo.AnexoActivity

/**
 * Atividade responsável por lidar com o anexo de documentos.
 * Estende AnexoActivity.
 */
class DocumentosAnexoActivity : AnexoActivity() {

    /**
     * Inicialização do documento a partir do intent ou criação de um novo se não existir.
     */
    private val documentos: Documentos by lazy {
        // A missing extra yields an empty Documentos, so the later save calls never receive null.
        intent.getParcelableExtra<Documentos>("DOCUMENTOS") ?: Documentos()
    }

    /**
     * Descritor do anexo de documento.
     */
    private val descritivo: String
        get() = getString(R.string.documento_anexo)

    /**
     * Título da atividade.
     */
    override val titulo: String
        get() = getString(R.string.documentos)

    /**
     * Mensagem de salvamento bem-sucedido.
     */
    override val msgSalvar: String
        get() = getString(R.string.documento_salvo_sucesso)

    /**
     * Tipo de anexo.
     */
    override val tipoAnexo: TipoAnexo
        get() = TipoAnexo.DOCUMENTOS

    /**
     * Método chamado quando a atividade é criada.
     * @param savedInstanceState Estado salvo da atividade.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()

        // The save button starts disabled. validadarQtdAnexos enables it only once at least one
        // attachment is in the list.
        binding.anexoSalvarButton.desativar(true)
        setupToolbar()
        binding.anexoTituloTextView.addAnimateWithText(descritivo)
        binding.anexoAddButton.animationLeft()
        configuraRecyclerViewAnexo()
    }

    private fun setupWindowInsets() {
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Método chamado para validar o número de anexos.
     */
    override fun validadarQtdAnexos() {
        if (anexos.isEmpty()) {
            binding.anexoSalvarButton.desativar(true)
            return
        }
        binding.anexoSalvarButton.ativar(true)
    }

    /**
     * Método chamado ao salvar os dados.
     * @param v Vista clicada.
     */
    fun salvarClick(v: View) {
        if (naoPossuiConexao()) return

        // Both checks run before the dialog is created or a request is made, so a rejected click
        // leaves nothing on screen.
        if (Upload.validarTamanhoMaximoAnexos(this, tamanhos).not()) return

        val dialog = Alertas.carregando(this, getString(R.string.salvando_documentos))
        documentos.prepararSalvar()
        val manager = DocumentosManager()
        manager.save(
            documentos,
            { dialog.show() },
            { dialog.dismiss() },
            {
                // With no attachments the save is already complete. Otherwise the attachments are
                // sent under the id the server returned, and the `!!` throws if that id is null.
                if (anexos.isEmpty()) {
                    salvoComSucesso(v)
                } else {
                    enviarAnexo(it.idDocumentos!!)
                }
            },
            { Alertas.snackErro(window.decorView, it) }
        )
    }

    /**
     * Configura o RecyclerView para exibir os anexos.
     */
    private fun configuraRecyclerViewAnexo() {
        binding.anexosRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.anexosRecyclerView.adapter = adapter
    }
}
