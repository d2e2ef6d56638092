package com.talbelia.center.ui.activity.documentos

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVisualizarDocumentosBinding
import com.talbelia.center.enums.CoresDocumentos
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.colorWithAlpha
import com.talbelia.center.extension.setColor
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Documentos
import com.talbelia.center.network.documentos.DocumentosManager
import com.talbelia.center.ui.adapter.AnexoListAdapter

/**
 * Atividade responsável por visualizar documentos.
 * Estende BaseActivity.
 */
class DocumentosVisualizarActivity : BaseActivity() {

    /**
     * Configuração de visualização.
     */
    private val binding: ActivityVisualizarDocumentosBinding by lazy {
        ActivityVisualizarDocumentosBinding.inflate(layoutInflater)
    }

    /**
     * Identificação do documento a ser visualizado.
     */
    private val documentoId: Int by lazy {
        // If the extra is missing, the id is 0, and both the document request and attachment
        // downloads are made with 0.
        intent.getIntExtra("DOCUMENTOS_ID", 0)
    }

    /**
     * Adaptador para exibição de anexos.
     */
    private val adapter: AnexoListAdapter by lazy {
        // Each list item reports its name, which getAnexo uses to download and open that file.
        AnexoListAdapter(TipoAnexo.CHAMADO, true) {
            getAnexo(it)
        }
    }

    /**
     * Gerenciador de documentos.
     */
    private val manger: DocumentosManager by lazy {
        DocumentosManager()
    }

    /**
     * Método chamado quando a atividade é criada.
     * @param savedInstanceState Estado salvo da atividade.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()

        val titulo = getString(R.string.documentos)
        initToolbar(titulo)
        getDocumento()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Método para obter o documento a ser visualizado.
     */
    private fun getDocumento() {
        DocumentosManager().getDocumento(
            documentoId,
            { loading.show() },
            { loading.dismiss() },
            { setValores(it) },
            { msg -> Alertas.snackAlerta(binding.anexosRecyclerView, msg) }
        )
    }

    /**
     * Método para definir os valores do documento na tela.
     * @param documentos Documento a ser exibido.
     */
    private fun setValores(documentos: Documentos) {
        // Falls back to the default colour when there is no category or its cor_2 is null.
        val cores = documentos.categoria?.cor_2 ?: CoresDocumentos.corPadrao()

        binding.tituloTextView.text = documentos.nome
        // The description is rendered as HTML, so its markup is interpreted rather than shown as
        // text.
        binding.descricaoTextView.text = Html.fromHtml(documentos.descricao)

        binding.includeCircleCategoria.textView.text = documentos.categoria?.nome
        binding.includeCircleSubCategoria.textView.text = documentos.subCategoria?.nome

        binding.includeCircleSubCategoria.textView.setTextColor(cores)
        binding.includeCircleCategoria.cardView.setColor(cores)

        // The subcategory chip gets a translucent background derived from the same colour, while
        // its text keeps the full colour.
        val transparente = cores.colorWithAlpha(15F)
        binding.includeCircleSubCategoria.cardView.setColor(transparente)

        setupRecyclerView()
        setAnexos(documentos.anexos)

        if (documentos.anexos.isNullOrEmpty()) {
            binding.arquivoLabel.visibility = View.GONE
        }

        if (documentos.subCategoria == null) {
            binding.includeCircleSubCategoria.cardView.visibility = View.GONE
        }
    }

    /**
     * Configura o RecyclerView para exibir os anexos.
     */
    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context)
        binding.anexosRecyclerView.layoutManager = manager
        // With no item animator, clearing and refilling the list happens without change
        // animations.
        binding.anexosRecyclerView.itemAnimator = null
        binding.anexosRecyclerView.adapter = adapter
    }

    /**
     * Método para definir a lista de anexos.
     * @param anexos Lista de anexos a ser definida.
     */
    private fun setAnexos(anexos: List<Anexo>?) {
        // Clearing first keeps repeated calls from duplicating the items.
        adapter.removerItens()

        anexos?.forEach {
            val anexoTemp = AnexoTemp(it.idDocumentoAnexo, nome = it.nome)
            addItemRecyclerView(anexoTemp)
        }
    }

    /**
     * Método para adicionar um item ao RecyclerView.
     * @param anexo Anexo a ser adicionado.
     */
    private fun addItemRecyclerView(anexo: AnexoTemp) {
        // The list becomes visible only when an item is added; with no attachments it stays as the
        // layout defines it.
        binding.anexosRecyclerView.visibility = View.VISIBLE
        adapter.add(anexo)
    }

    /**
     * Método para obter um anexo.
     * @param nome Nome do anexo a ser obtido.
     */
    private fun getAnexo(nome: String) {
        val dialog = Alertas.carregando(context, getString(R.string.abrindo_anexo))
        // The download is keyed by the id from the intent plus the file name, not by an id in the
        // loaded document.
        manger.download(
            documentoId,
            nome,
            { dialog.show() },
            { dialog.dismiss() },
            { it.abrirAnexo(context, nome) },
            { msg -> Alertas.snackAlerta(binding.anexosRecyclerView, msg) }
        )
    }
}
