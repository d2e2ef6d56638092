package com.talbelia.center.viewModel

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Once the failure message goes away, the view model forgets the camera that was selected, so
 * the next reload of the screen builds the camera list again instead of restarting that camera.
 */
class FalhaCarregarCamerasCallback(
    private val model: CameraViewModel
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        model.cameraSelecionada = null
        model.urlImagemPrincipal = ""
        model.posicaoLista = 0
    }
}
