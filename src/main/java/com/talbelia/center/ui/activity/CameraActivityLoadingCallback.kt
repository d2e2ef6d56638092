/*
 * Shows a non-cancelable, indeterminate progress dialog while CameraViewModel.loadingState is true
 * and dismisses it when the flag turns false. The current dialog is stored in the activity's
 * progressDialog field.
 */
package com.talbelia.center.ui.activity

import android.app.ProgressDialog
import androidx.databinding.Observable
import com.talbelia.center.R
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.viewModel.CameraViewModel

class CameraActivityLoadingCallback(
    private val model: CameraViewModel,
    private val activity: CameraActivity

) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(observable: Observable, i: Int) {

        if (model.loadingState.get()) {
            // Any earlier dialog is dismissed first, so repeated true notifications do not stack
            // dialogs; the new dialog then replaces the stored reference.
            DialogSafety.safeDismiss(activity, activity.progressDialog)

            ProgressDialog(activity).apply {
                setTitle(activity.getString(R.string.carregamdo_cameras))
                setMessage(activity.getString(R.string.aguarde))
                isIndeterminate = true

                setCancelable(false)
                activity.progressDialog = this

            }.also {
                DialogSafety.safeShow(activity, it)
            }
        } else {
            DialogSafety.safeDismiss(activity, activity.progressDialog)
        }
    }
}
