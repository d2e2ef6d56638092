/*
 * Treats CameraViewModel.isDoubleClick as a one-shot trigger: on true it clears the flag, then
 * calls the activity's fullScreenClick.
 */
package com.talbelia.center.ui.activity

import androidx.databinding.Observable
import com.talbelia.center.viewModel.CameraViewModel

class CameraActivityDoubleClickCallback(
    private val model: CameraViewModel,
    private val activity: CameraActivity

) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(observable: Observable, i: Int) {

        if (model.isDoubleClick.get()) {
            model.isDoubleClick.set(false)
            activity.fullScreenClick()
        }
    }
}
