/*
 * Treats CameraViewModel.istrocaImage as a one-shot trigger: on true it clears the flag, then has
 * the activity finish the current image before configuring the next one.
 */
package com.talbelia.center.ui.activity

import androidx.databinding.Observable
import com.talbelia.center.viewModel.CameraViewModel

class CameraActivityTrocaImagemCallback(
    private val model: CameraViewModel,
    private val activity: CameraActivity

) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(observable: Observable, i: Int) {
        if (model.istrocaImage.get()) {
            model.istrocaImage.set(false)
            activity.finalizaTrocaImagemAtual()
            activity.configuraProximaImagem()
        }
    }
}
