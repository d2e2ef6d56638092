/*
 * Final step of correspondence registration: the user attaches a photo, and the correspondence
 * received from the previous step is saved. On create the screen pads for system bars, sets the
 * toolbar, hides the photo preview and fetches settings; when a photo is mandatory, the save
 * button starts disabled. Choosing an image stores it as Base64 on correspondencia, shows the
 * preview and enables saving. A successful save shows a snackbar whose dismissal ends the whole
 * registration flow.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityRecadoImagemBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.network.configuracoes.ConfiguracaoManger
import com.talbelia.center.network.correspondencia.CorrespondenciaManager
import com.talbelia.center.ui.activity.BaseUploudBindingActivity

class CorrespondenciaAnexoActivity :
    BaseUploudBindingActivity<ActivityRecadoImagemBinding>(ActivityRecadoImagemBinding::inflate) {

    /**
     * The extra carries the data gathered in earlier steps, and the photo is written onto this
     * same instance before it is saved.
     */
    private val correspondencia: Correspondencia by lazy {
        intent.getParcelableExtra<Correspondencia>("CORRESPONDENCIA") ?: Correspondencia()
    }

    override fun setImagemSelecionada(bitmap: Bitmap) {
        // The Base64 string is what gets sent on save. The button is enabled here because a
        // mandatory-photo setting may have disabled it.
        correspondencia.foto = ImageHelper.bitmapToBase64(bitmap)
        setUpImageView(bitmap)
        binding.correspondenciaSalvarButton.ativar(true)
    }

    override fun abrirFile(data: Intent?) {
        nameFiles(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        setupToolbar()
        setUp()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    private fun setUpImageView(bitmap: Bitmap?) {
        binding.fotoCorrespondeciaView.let {
            it.setImageBitmap(bitmap)
            it.visibility = View.VISIBLE
        }
        // After the first pick, the add button is relabelled to offer changing the photo.
        binding.correspondenciaImagemAddCenterButton.text = getText(R.string.alterar_foto)
    }

    private fun setUp() {
        binding.fotoCorrespondeciaView.visibility = View.GONE
        checarConfiguracao()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        val bar = supportActionBar
        bar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.title = getString(R.string.nova_correspondencia)
        }
    }

    fun handlerImage(v: View) {
        showPictureDialog()
    }


    fun salvarClick(v: View) {
        // The button is disabled first to block repeated taps while saving. It is enabled again on
        // the no-connection early return and on failure, and stays disabled on success.
        binding.correspondenciaSalvarButton.desativar(true)
        if (naoPossuiConexao()) {
            binding.correspondenciaSalvarButton.ativar(true)
            return
        }

        val loading = Alertas.carregando(this, getString(R.string.salvando_correspondencia))
        // The loading dialog is shown in preExecute and dismissed through finished, separately
        // from the success and failure handlers.
        CorrespondenciaManager().salvar(correspondencia,
            preExecute = { loading.show() },
            finished = { fecharLoading(this, loading) },
            success = {
                msgSucesso()
            },
            failure = {
                Log.i("error", it)
                Alertas.snackErro(window.decorView, it)
                binding.correspondenciaSalvarButton.ativar(true)
            })
    }

    private fun msgSucesso() {
        val msg = getString(R.string.correspondencia_salva)
        Alertas.snackSucessoReturn(binding.correspondenciaSalvarButton, msg)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                // Closing the flow waits for the snackbar to be dismissed, so the success message
                // is visible before the screens close.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    fecharFluxoCadastro()
                }
            })
    }

    private fun checkDisabledSave(isFotoObrigatoria: Boolean) {
        // When the photo is optional, nothing changes. Otherwise the description text explains the
        // requirement, and saving stays off until setImagemSelecionada enables it.
        if (!isFotoObrigatoria) return
        binding.correspondenciaTexto.text = getString(R.string.foto_obrigatoria_correspondencia)
        binding.correspondenciaSalvarButton.desativar(true)
    }

    private fun checarConfiguracao() {
        ConfiguracaoManger().getConfiguracoes(
            preExecute = { loading.show() },
            finished = { fecharLoading(this, loading) },
            success = { checkDisabledSave(it.fotoCorrespondenciaObrigatorio) },
            failure = { })
    }

    companion object {
        /**
         * Exposed as internal so other classes in the module can dismiss a loading dialog the same
         * way, through DialogSafety with the owning activity.
         */
        internal fun fecharLoading(activity: Activity, dialog: Dialog) {
            DialogSafety.safeDismiss(activity, dialog)
        }
    }
}
