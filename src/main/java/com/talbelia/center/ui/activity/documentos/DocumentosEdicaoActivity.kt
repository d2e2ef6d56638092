package com.talbelia.center.ui.activity.documentos

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityViewPagerBinding
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Upload
import com.talbelia.center.interfaces.DocumentosDelegate
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Documentos
import com.talbelia.center.network.documentos.DocumentosManager
import com.talbelia.center.network.upload.UploadManger
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.documentos.DocumentosAnexoFragment
import com.talbelia.center.ui.fragment.documentos.DocumentosCategoriaFragment
import com.talbelia.center.ui.fragment.documentos.DocumentosIdentificacaoFragment
import okhttp3.MultipartBody
import org.apache.commons.lang3.StringUtils

/**
 * Edits an existing document: fetches the record by id, builds three tabs that report changes back
 * through delegate callbacks into documentos and files, then saves by updating the record and
 * afterwards uploading any new attachments.
 */
class DocumentosEdicaoActivity : BaseActivity() {

    private val manger by lazy { DocumentosManager() }
    /**
     * Replaced by the fetched record and again by every atualizaDocumentos callback; the tab
     * fragments receive whatever instance is current when setupAbas runs.
     */
    private var documentos = Documentos()
    /**
     * Holds only the attachments picked in the attachments tab; these are uploaded separately
     * after the update succeeds.
     */
    private var files: List<AnexoTemp> = arrayListOf()
    private val binding by lazy { ActivityViewPagerBinding.inflate(layoutInflater) }
    /**
     * getIntExtra yields 0 when the extra is absent, and that value is still used both to fetch
     * the record and as the upload target.
     */
    private val idDocumentos by lazy { intent.getIntExtra("DOCUMENTOS_ID", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null restores no tab fragments: only create() sets them up, so a recreated
        // screen rebuilds its tabs from the record fetched below.
        super.onCreate(null)
        setContentView(binding.root)
        setupWindowInsets()
        val title = getString(R.string.editando_docuemntos)
        setupToolbar(title)
        // Tabs and the save button are configured only in this call's success path, so without a
        // connection or on failure the screen keeps just the toolbar and the progress bar.
        getDocuemntos()
        binding.btnSalvar.setOnClickListener { editarClick() }
    }

    private fun setupToolbar(title: String) {
        setSupportActionBar(binding.includeToolbar.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
            supportActionBar.title = title
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun getDocuemntos() {
        if (naoPossuiConexao()) return

        // The inherited loader is dismissed here on failure and in setupAbas on success.
        manger.getDocumento(
            idDoc = idDocumentos,
            preExecute = { loading.show() },
            success = { doc -> configuraDocumento(doc) },
            failure = { msg -> loading.dismiss(); Alertas.alerta(this, msg) }
        )
    }

    private fun configuraDocumento(doc: Documentos) {
        documentos = doc
        setupAbas()
        // A record with no stored attachments starts with saving disabled; only
        // validarBotaoAtualizar, run from a tab callback, can enable it again.
        if (documentos.anexos.isNullOrEmpty()) binding.btnSalvar.desativar(true)
    }

    private fun setupAbas() {
        // The fragments are created from the current documentos, so this must run after the
        // fetched record has been assigned.
        val adapter = PortariaAbasAdapter(supportFragmentManager)
        adapter.addItem(fragmentAssunto(), getString(R.string.descricao))
        adapter.addItem(fragmentCategoria(), getString(R.string.categoria))
        adapter.addItem(fragmentAnexo(), getString(R.string.anexos))
        binding.viewpager.adapter = adapter

        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewPagerProgressBar.visibility = View.GONE
        // On success, the loader shown in aoIniciar is closed after the tabs are built.
        loading.dismiss()
    }

    private fun fragmentAssunto(): Fragment {
        // Changes from this tab replace the record and then re-check the save button.
        return DocumentosIdentificacaoFragment.create(documentos, object : DocumentosDelegate {
            override fun atualizaDocumentos(doc: Documentos) {
                atualizarDocumentos(doc)
                validarBotaoAtualizar()
            }

            override fun atualizaFiles(files: List<AnexoTemp>) {}
        })
    }

    private fun fragmentCategoria(): Fragment {
        // Category changes only replace the record; the save button's state is not re-evaluated
        // here.
        return DocumentosCategoriaFragment.create(documentos, object : DocumentosDelegate {
            override fun atualizaDocumentos(doc: Documentos) {
                atualizarDocumentos(doc)
            }

            override fun atualizaFiles(files: List<AnexoTemp>) {}
        })
    }

    private fun fragmentAnexo(): Fragment {
        return DocumentosAnexoFragment.create(documentos, object : DocumentosDelegate {
            override fun atualizaFiles(files: List<AnexoTemp>) {
                // Replaces the whole list, so the activity keeps only the last list this tab sent.
                this@DocumentosEdicaoActivity.files = files
                validarBotaoAtualizar()
            }

            override fun atualizaDocumentos(doc: Documentos) {}
        })
    }

    private fun atualizarDocumentos(documentos: Documentos) {
        this.documentos = documentos
    }

    // Saving requires name, description and at least one attachment (existing or new)
    private fun validarBotaoAtualizar() {
        // Example: nome "A" with descricao "  " makes isNotBlank false, so the button is disabled
        // whatever attachments exist.
        val possuiDados = StringUtils.isNotBlank(documentos.nome) && StringUtils.isNotBlank(documentos.descricao)
        val possuiAnexos = !documentos.anexos.isNullOrEmpty() || files.isNotEmpty()
        val podeAtualizar = possuiDados && possuiAnexos
        if (podeAtualizar) binding.btnSalvar.ativar(true) else binding.btnSalvar.desativar(true)
    }

    private fun editarClick() {
        if (naoPossuiConexao()) return
        // The update is sent without the attachment list; new files travel in the separate upload.
        // From here on, validation counts only files as attachments.
        documentos.anexos = null
        // A local dialog shadowing the inherited loader, so the save flow shows its own message
        // independent of the fetch loader.
        val loading = Alertas.carregando(this, getString(R.string.editando_docuemntos))
        documentos.prepararSalvar()

        manger.atualizar(documentos,
            preExecute = { loading.show() },
            finished = { loading.dismiss() },
            success = {
                if (files.isEmpty()) {
                    salvoComSucesso(getString(R.string.documento_atualizado_sucesso))
                } else enviarAnexo()
            },
            failure = { msg -> Alertas.snackErro(window.decorView, msg) }
        )
    }

    private fun enviarAnexo() {
        val listFiles = arrayListOf<MultipartBody.Part>()
        // Entries without a prepared part are skipped; if none remain, no request is made and the
        // save still ends as a success.
        files.forEach { if (it.file != null) listFiles.add(it.file!!) }

        if (listFiles.isEmpty()) {
            salvoComSucesso(getString(R.string.documento_atualizado_sucesso))
            return
        }

        val loading = Alertas.carregando(this, getString(R.string.enviando_anexos))
        // Attachments are linked through idDocumentos from the intent, not through an id in the
        // returned record.
        UploadManger().enviarFiles(listFiles, idDocumentos, TipoAnexo.DOCUMENTOS,
            preExecute = { loading.show() },
            finished = { Upload.removerArquivosTemp(); loading.dismiss() },
            success = { salvoComSucesso(getString(R.string.documento_atualizado_sucesso)) },
            failure = { msg -> Alertas.snackErro(window.decorView, msg) }
        )
    }

    /**
     * Every call here uses the default isSalvar, so RESULT_OK is always set; the activity finishes
     * only once the snackbar is dismissed, so the message is seen first.
     */
    private fun salvoComSucesso(msg: String, isSalvar: Boolean = true) {
        Alertas.snackSucessoReturn(binding.btnSalvar, msg)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    if (isSalvar) setResult(RESULT_OK)
                    finish()
                }
            })
    }
}
