/*
 * Loads one recado by the id passed in the intent and shows it in two tabs, one for the subject
 * and one for attachments, then saves the edits. onCreate sets up the insets and toolbar, records
 * a view, and starts the fetch. A successful fetch sets the edit permission and builds the tabs.
 * The tab fragments send changes back through delegates: the subject tab replaces `recado` and
 * updates the save button, and the attachment tab replaces `files`. Saving sends the recado first,
 * then uploads any attachment parts, and closes the screen once the success snackbar goes away.
 */
package com.talbelia.center.ui.activity.recado

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.ActivityViewPagerRecadoBinding
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Upload
import com.talbelia.center.interfaces.RecadoDelegate
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.model.Recado
import com.talbelia.center.network.recado.RecadoManger
import com.talbelia.center.network.upload.UploadManger
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.recadoAbas.RecadoAnexoFragment
import com.talbelia.center.ui.fragment.recadoAbas.RecadoAssuntoFragment
import okhttp3.MultipartBody
import org.apache.commons.lang3.StringUtils

class RecadoEdicaoActivity : BaseBindingActivity<ActivityViewPagerRecadoBinding>(ActivityViewPagerRecadoBinding::inflate) {

    private val manger by lazy { RecadoManger() }
    private var recado = Recado()
    /**
     * Shown when the fetch starts; dismissed by the error callback or, on success, at the end of
     * setupAbas.
     */
    private val dialog by lazy { Alertas.carregando(this, getString(R.string.carregando_recado)) }
    /**
     * The attachment tab's delegate replaces this whole list; editarClick and enviarAnexo read it.
     */
    private var files = mutableListOf<AnexoTemp>()
    /**
     * Becomes 0 when the extra is missing; the fetch, the view record and the upload all use it.
     */
    private val idRecado by lazy { intent.getIntExtra("RECADO_ID", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        setupToolbar()
        // Runs separately from the fetch, so a failure here only shows a snackbar and does not
        // stop loading.
        registrarVisualizacao()
        getRecado()
        binding.recadoEdicaoBtn.setOnClickListener { editarClick() }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // While the keyboard is open, its inset replaces the system bar inset, so content
            // stays above it; for example an ime bottom of 800 with a nav bar of 48 gives a
            // padding of 800.
            val bottomPadding = if (imeInsets.bottom > 0) imeInsets.bottom else insets.bottom
            view.setPadding(insets.left, insets.top, insets.right, bottomPadding)
            windowInsets
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.includeToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.editando_recado)
        }
    }

    /**
     * Get
     */
    private fun getRecado() {
        if (naoPossuiConexao()) return
        manger.getRecado(
            idRecado,
            { dialog.show() },
            {},
            { configuraRecado(it) },
            {
                dialog.dismiss()
                Alertas.alerta(this, it)
            })
    }

    private fun registrarVisualizacao() {
        RecadoManger().registrarVisualizacao(idRecado, {}, {},
            {}) {
            Alertas.snackErro(window.decorView, it)
        }
    }

    private fun configuraRecado(recado: Recado) {
        this.recado = recado
        binding.recadoEdicaoDestinatario.text = recado.destinatarios
        // Overwrites whatever flag the fetched recado carried; it must run before
        // configurarPermissoes and setupAbas so both the button and the fragments see it.
        recado.naoPodeEditar = !Permission.hasPermission("121_C")
        configurarPermissoes()
        setupAbas()
    }

    private fun configurarPermissoes() {
        // Only hides the button, so a later change never shows it again.
        if (recado.naoPodeEditar) binding.recadoEdicaoBtn.visibility = View.GONE
    }

    /**
     * Configura
     */
    private fun setupAbas() {
        val adapter = PortariaAbasAdapter(supportFragmentManager)
        adapter.addItem(fragmentAssunto(), getString(R.string.recado))
        adapter.addItem(fragmentAnexo(), getString(R.string.anexos))
        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewPagerProgressBar.visibility = View.GONE
        // After a successful fetch the loading dialog is closed here rather than in the fetch
        // callbacks, so it stays up until both tabs are built.
        dialog.dismiss()
    }

    /**
     * The fragment gets the recado as it is when the tabs are built.
     */
    private fun fragmentAssunto() = RecadoAssuntoFragment.create(recado,
        object : RecadoDelegate {
            override fun atualizaRecado(recado: Recado) {
                atualizarRecado(recado)
                // Runs after the field is replaced, so the check uses the values just sent by the
                // tab.
                validarBotaoAtualizar()
            }

            override fun atualizaFiles(files: MutableList<AnexoTemp>) {}
        })

    private fun fragmentAnexo() = RecadoAnexoFragment.create(recado, object : RecadoDelegate {
        override fun atualizaFiles(files: MutableList<AnexoTemp>) {
            this@RecadoEdicaoActivity.files = files
        }

        override fun atualizaRecado(recado: Recado) {}
    })

    private fun atualizarRecado(recado: Recado) {
        this.recado = recado
    }

    private fun validarBotaoAtualizar() {
        // The button is enabled only when both fields hold non-whitespace text; an assunto of "  "
        // disables it.
        if (!StringUtils.isBlank(recado.assunto) && !StringUtils.isBlank(recado.descricao)) {
            binding.recadoEdicaoBtn.ativar(true)
        } else {
            binding.recadoEdicaoBtn.desativar(true)
        }
    }

    /**
     * Atualizar
     */
    private fun editarClick() {
        if (naoPossuiConexao()) return
        // The update request carries no anexos list; new attachments go through enviarAnexo only
        // after the update succeeds.
        recado.anexos = null

        // This local dialog hides the lazy field, so the loading dialog is not reused here.
        val dialog = Alertas.carregando(this, getString(R.string.editando_recado_ponto))

        RecadoManger().atualizar(
            recado,
            { dialog.show() },
            { dialog.dismiss() },
            {
                // With no pending files the success path runs at once, with no upload call.
                if (files.isEmpty()) salvoComSucesso(getString(R.string.recado_atualizado_sucesso))
                else enviarAnexo()
            }
        ) { Alertas.snackErro(window.decorView, it) }
    }

    /**
     * Anexo
     */
    private fun enviarAnexo() {
        val files = mutableListOf<MultipartBody.Part>()
        // Entries with a null file are skipped; if every entry is null, the save counts as
        // complete with no upload.
        this.files.forEach { it.file?.let { part -> files.add(part) } }
        if (files.isEmpty()) {
            salvoComSucesso(getString(R.string.recado_atualizado_sucesso))
            return
        }

        val dialog = Alertas.carregando(this, getString(R.string.enviando_anexos))
        UploadManger().enviarFiles(files,
            idRecado,
            TipoAnexo.RECADO,
            { dialog.show() },
            {
                // Temporary files are removed in the same callback that dismisses the dialog.
                Upload.removerArquivosTemp()
                dialog.dismiss()
            },
            {
                salvoComSucesso(getString(R.string.recado_atualizado_sucesso))
            }
        ) { Alertas.snackErro(window.decorView, it) }
    }

    /**
     * Helper
     */
    private fun salvoComSucesso(msg: String, isSalvar: Boolean = true) {
        Alertas.snackSucessoReturn(binding.recadoEdicaoBtn,
            msg).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            // Any dismissal, including a swipe or a timeout, closes the activity.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Closes the screen once the success message goes away
                if (isSalvar) setResult(RESULT_OK)
                finish()
            }
        })
    }
}
