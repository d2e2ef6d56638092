/*
 * Second step of editing a poll voting option: the user can attach a file to the option received
 * in the intent, open it, remove it, and then store the option in the saved poll. The option and
 * its edit index come from the description step. A file picked through the inherited upload flow
 * arrives in abrirFile, where its base64 content and name are written onto the option and shown.
 * Saving appends or replaces the option in Enquete.get() and persists it. Once the success
 * snackbar is dismissed, the screen returns REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO and finishes, and
 * the previous screen forwards that code.
 */
package com.talbelia.center.ui.activity.enquete

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityEnqueteOpcaoVotoAnexoBinding
import com.talbelia.center.extension.animationLeft
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.Upload
import com.talbelia.center.helper.UploudPermissionsActivity
import com.talbelia.center.model.Enquete
import com.talbelia.center.model.EnqueteOpcaoVoto

class EnqueteOpcaoVotoAnexoActivity : UploudPermissionsActivity() {

    private val binding by lazy { ActivityEnqueteOpcaoVotoAnexoBinding.inflate(layoutInflater) }
    /**
     * Falls back to an empty option when no extra is passed, so there is still an object to write
     * the attachment into.
     */
    private val opcaoVoto by lazy {
        intent.getParcelableExtra<EnqueteOpcaoVoto>("OPCAO_VOTO") ?: EnqueteOpcaoVoto()
    }

    // -1 means a new option; otherwise the index of the option being edited
    private val posicao by lazy {
        intent.getIntExtra("OPCAO_VOTO_EDIT", -1)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child screen closing with this code closes this one too, passing the same code upward
        // so the whole option flow unwinds.
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO)
            finish()
        }
    }

    override fun abrirFile(data: Intent?) {
        // nameFiles yields a pair of base64 content and file name; a null result leaves both the
        // option and the screen unchanged.
        nameFiles(data)?.let {
            setAnexo(it.first, it.second)
            mostrarAnexo(it.second)
        }
    }

    /**
     * Bitmap selection is ignored here; only files reach the option, through abrirFile.
     */
    override fun setImagemSelecionada(bitmap: Bitmap) = Unit

    private fun setAnexo(base64: String, fileName: String) {
        opcaoVoto.anexo = base64
        // Every "temp_" occurrence is removed from the stored name, for example "temp_foto.pdf"
        // becomes "foto.pdf"; abrirAnexo adds the prefix back when opening.
        opcaoVoto.nomeAnexo = fileName.replace("temp_", "")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()
        initToolbar(getString(R.string.opcao_voto))
        inicializarComponents()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun inicializarComponents() = binding.apply {
        tituloTextView.animationLeft()
        anexoAddButton.animationLeft()
        // When an option that already has an attachment is edited, its name is shown at once.
        opcaoVoto.nomeAnexo?.let {
            mostrarAnexo(it)
        }


        anexoAddButton.setOnClickListener {
            openFolder()
        }

        baixarImageView.setOnClickListener {
            abrirAnexo()
        }

        deletarImageView.setOnClickListener {
            removerAnexo()
        }

        anexoSalvarButton.setOnClickListener {
            salvar()
        }
    }

    private fun mostrarAnexo(nome: String) = with(binding) {
        anexoLinearLayout.visibility = View.VISIBLE
        // Strips the prefix again, because abrirFile passes the raw picked name here rather than
        // the cleaned one.
        nomeAnexoTextView.text = nome.replace("temp_", "")
    }

    /**
     * Opens only when both the name and the content are non-empty, handing Upload the prefixed
     * name and the base64 data.
     */
    private fun abrirAnexo() = with(opcaoVoto) {
        if (!nomeAnexo.isNullOrEmpty()) {
            if (!anexo.isNullOrEmpty()) {
                Upload.abrirAnexo(this@EnqueteOpcaoVotoAnexoActivity, "temp_${nomeAnexo}", anexo!!)
            }
        }
    }

    private fun removerAnexo() {
        // The attachment is cleared only after the user confirms; INVISIBLE hides the row but
        // keeps its space in the layout.
        Alertas.confirmaRemocao(context, context.getString(R.string.delete_opcao_voto_anexo)) { confirmar ->
            if (!confirmar) return@confirmaRemocao
            opcaoVoto.apply {
                anexo = null
                nomeAnexo = null
            }

            binding.anexoLinearLayout.visibility = View.INVISIBLE
            Alertas.snackSucesso(binding.root, context.getString(R.string.ddelete_opcao_voto_anexo_sucesso))
        }
    }

    private fun salvar() {
        val enquete = Enquete.get()
        // A negative posicao appends a new option; otherwise the option at posicao is replaced, so
        // that index must exist in opcoesVoto or the list assignment throws.
        if (posicao < 0) {
            enquete.opcoesVoto.add(opcaoVoto)
            enquete.salvar()
            salvoComSucesso()
        } else {
            enquete.opcoesVoto[posicao] = opcaoVoto
            enquete.salvar()
            salvoComSucesso()
        }
    }

    private fun salvoComSucesso() {
        // Closing waits for the snackbar to be dismissed, for any reason, so the confirmation is
        // seen before the result code unwinds the flow.
        Alertas.snackSucessoReturn(binding.root, getString(R.string.opcao_voto_sucesso)).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                setResult(Constantes.REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO)
                finish()
            }
        })
    }
}
