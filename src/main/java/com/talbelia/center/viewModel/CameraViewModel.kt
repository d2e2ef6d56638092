/*
 * Loads the camera configuration list from the server and exposes loading and result flags as
 * ObservableBooleans for binding. getCameras checks connectivity first, sets loadingState, and
 * asks CameraManager for the list. On success it stores the list and sets isLoginDone. On failure
 * it shows a snackbar and clears both flags.
 */
package com.talbelia.center.viewModel

import android.view.View
import androidx.databinding.ObservableBoolean
import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Camera
import com.talbelia.center.model.ConfigCameras
import com.talbelia.center.network.camera.CameraManager

class CameraViewModel {

    val loadingState: ObservableBoolean = ObservableBoolean()
    val isLoginDone: ObservableBoolean = ObservableBoolean()
    val istrocaImage: ObservableBoolean = ObservableBoolean()
    val isDoubleClick: ObservableBoolean = ObservableBoolean()
    val isFalha: ObservableBoolean = ObservableBoolean()
    /**
     * getCameras does not read or write these selection and image fields.
     */
    var cameraSelecionada: Camera? = null
    var camerasArrayList: List<ConfigCameras> = ArrayList()
    var posicaoLista: Int = 0
    var urlImagemPrincipal: String = ""

    fun getCameras(view: View?) {
        // A null view throws here. When the connectivity check returns false, the method returns
        // before changing any flag.
        if (!NetworkUtils.verificaConexaoMostraAlerta(view!!)) {
            return
        }

        loadingState.set(true)

        CameraManager().getConfigCameras(object : RetornoServidor<List<ConfigCameras>> {
            override fun sucesso(response: List<ConfigCameras>) {
                // The list is stored and the flags change only for a non-null response.
                response?.let {
                    camerasArrayList = it as List<ConfigCameras>
                    isLoginDone.set(true)
                    loadingState.set(false)
                }
            }

            override fun error(error: String) {
                // The failure snackbar gets a FalhaCarregarCamerasCallback that holds this view
                // model.
                Alertas.snackAlertaReturn(view!!, view.context.getString(R.string.falha_carregar_cameras))
                    .addCallback(FalhaCarregarCamerasCallback(this@CameraViewModel))

                loadingState.set(false)
                isLoginDone.set(false)
            }
        })

    }

}
