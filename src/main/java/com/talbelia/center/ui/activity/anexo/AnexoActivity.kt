/*
 * Base class for a screen that gathers up to five files and uploads them. openFolder opens the
 * system document picker. Each result in onActivityResult goes through addAnexoNaLista, which
 * rejects repeated names, oversized files and too large a total before wrapping the file as a
 * multipart part. Three lists move together: anexos holds the parts to send, tamanhos holds the
 * running sizes for the total check, and adapter.listaAnexos drives the list and the five-item
 * cap. Removal goes through a confirmation dialog. enviarAnexo sends every part for the given
 * idAnexo and ends the flow once the success snackbar is dismissed.
 */
package com.talbelia.center.ui.activity.anexo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityAnexoBinding
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Upload
import com.talbelia.center.model.AnexoTemp
import com.talbelia.center.network.upload.UploadManger
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.AnexoListAdapter
import okhttp3.MultipartBody

abstract class AnexoActivity : BaseBindingActivity<ActivityAnexoBinding>(ActivityAnexoBinding::inflate){
    /**
     * Request code that links openFolder's picker to the onActivityResult handler.
     */
    private val codigoIntent = 101
    var anexos: MutableList<AnexoTemp> = mutableListOf()
    /**
     * Sizes in bytes, in the order they were added. Upload.validarTamanhoMaximoAnexos reads and
     * extends it.
     */
    var tamanhos : MutableList<Long> = arrayListOf()
    /**
     * Called after every add and remove, so subclasses can react to the new count.
     */
    abstract fun validadarQtdAnexos()
    abstract val titulo: String
    abstract val tipoAnexo: TipoAnexo
    abstract val msgSalvar : String
    /**
     * Created lazily because its constructor reads tipoAnexo, which a subclass gives.
     */
    protected val adapter: AnexoListAdapter by lazy {
        AnexoListAdapter(tipoAnexo, deletar = ::confirmarRemocaoAnexo)
    }


    private fun confirmarRemocaoAnexo(anexoTemp: AnexoTemp) {

        val msgGeral = getString(R.string.confirmacao_anexo_removido)

        Alertas.confirmaRemocao(this, msgGeral) {
            if (it) {
                anexoTemp.idAnexo?.let { idAnexo ->
                    return@confirmaRemocao
                }
                anexos.remove(anexoTemp)
                // Removes one entry equal to this part's content length. The size is matched by
                // value, not by position.
                anexoTemp.file?.body?.contentLength()?.let { tamanhos.remove(it) }
                adapter.remover(anexoTemp)
                // With no files left, the list and corner button are hidden and only the centered
                // add button shows.
                if (anexos.size == 0) {
                    binding.anexosRecyclerView.visibility = View.GONE
                    binding.anexoAddButton.visibility = View.GONE
                    binding.anexoAddCenterButton.visibility = View.VISIBLE
                }
                // Going below the cap of five, e.g. from 5 to 4, hides the warning and turns the
                // add button back on.
                if (anexos.size < 5) {
                    binding.anexoAvisoTextView.visibility = View.INVISIBLE
                    binding.anexoAddButton.ativar()
                }
                validadarQtdAnexos()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A cancelled picker or any other request code is ignored without an alert.
        if (requestCode == codigoIntent && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                mostraAlertaDeErroAoAnexarArquivo()
                return
            }

            if (data.data == null) {
                mostraAlertaDeErroAoAnexarArquivo()
                return
            }

            addAnexoNaLista(data)
        }
    }

    /**
     * Checks run in order: duplicate name, size of this file, then total size. Only after all
     * three pass is the multipart part built.
     */
    private fun addAnexoNaLista(data: Intent) {
        data.data?.let { uri ->
            val displayName = Upload.getFileName(this, uri)
            // An alert has already been shown for a duplicate, so this just returns.
            if (!verificaSeNaoTemEsteItemNaLista(displayName)) return
            if (!Upload.isTamanhoPermitido(this, uri, displayName)) {
                mostraAlertaDeErroAoAnexarArquivo(Upload.msgLimiteTamanho(this))
                return
            }

            if (!Upload.validarTamanhoMaximoAnexos(this, uri, displayName, tamanhos)) {
                // The rejected file's size was appended by the check, so it is taken out again.
                tamanhos.removeAt(tamanhos.lastIndex)
                return
            }

            val part = Upload.prepareFilePart(this, uri, displayName)

            // The item goes into the adapter before anexos, and the cap check in
            // addItemRecyclerView counts the adapter's list.
            part?.let {
                val anexo = AnexoTemp(file = part, nome = displayName)
                addItemRecyclerView(anexo)
                anexos.add(anexo)
                validadarQtdAnexos()
            } ?: mostraAlertaDeErroAoAnexarArquivo()
        } ?: mostraAlertaDeErroAoAnexarArquivo()
    }

    private fun mostraAlertaDeErroAoAnexarArquivo(msg: String = getString(R.string.erro_carregar_arquivo)) {
        Alertas.alerta(this, msg)
    }

    private fun addItemRecyclerView(anexo: AnexoTemp) {
        binding.anexosRecyclerView.visibility = View.VISIBLE
        binding.anexoAddButton.visibility = View.VISIBLE
        binding.anexoAddCenterButton.visibility = View.GONE
        adapter.add(anexo)

        // The cap is reached at exactly five: the add button is disabled and the warning shown.
        if (adapter.listaAnexos.size == 5) {
            binding.anexoAddButton.desativar()
            binding.anexoAvisoTextView.visibility = View.VISIBLE
        }
    }

    protected fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = titulo
        }
    }

    /**
     * Compares by display name only, so two different files with the same name count as
     * duplicates.
     */
    private fun verificaSeNaoTemEsteItemNaLista(nome: String): Boolean {
        val resultado = adapter.listaAnexos.filter { it.nome == nome }

        if (resultado.isNotEmpty()) {
            Alertas.alerta(this, String.format(getString(R.string.anexo_ja_adicionado), nome))
            return false
        }

        return true
    }

    fun openFolder(v : View){
        val mineTypes = arrayOf(
            "image/*",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel",
            "text/plain",
        )
        val intent = Intent()
        // The broad type plus EXTRA_MIME_TYPES limits the picker to the listed types.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mineTypes)
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra("return-data", true)
        // Always show the chooser (if there are multiple options available)
        val intent5 = Intent.createChooser(intent, "Complete action using")
        // The picked document comes back to onActivityResult under codigoIntent.
        startActivityForResult(intent5, codigoIntent)
    }

    protected fun salvoComSucesso(v: View) {
        // fecharFluxoCadastro runs whenever the snackbar is dismissed, for any dismissal event.
        Alertas.snackSucessoReturn(v, msgSalvar).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                fecharFluxoCadastro()
            }
        })
    }

    private fun error(value: String) {
        Alertas.snackErro(binding.anexosRecyclerView, value)
    }

    protected fun enviarAnexo(idAnexo: Int) {
        val progressDialog = Alertas.carregando(this, getString(R.string.enviando_arquivos))
        val enviados = mutableListOf<MultipartBody.Part>()
        // Attachments whose file is null are left out of the upload.
        anexos.forEach {
            it.file?.let { fileEnviar ->
                enviados.add(fileEnviar)
            }
        }
        // The lambdas show the progress dialog, remove temporary files and close the dialog,
        // report success through salvoComSucesso, or show the error on the window's decor view.
        UploadManger().enviarFiles(
            enviados,
            idAnexo,
            tipoAnexo = tipoAnexo,
            { progressDialog.show() },
            {
                Upload.removerArquivosTemp()
                progressDialog.dismiss()
            },
            {
                salvoComSucesso(binding.anexoSalvarButton)
            },
            { error -> Alertas.snackErro(window.decorView, error) },
        )
    }

}
