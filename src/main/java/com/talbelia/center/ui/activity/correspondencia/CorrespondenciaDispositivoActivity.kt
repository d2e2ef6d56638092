/*
 * A step of the mail flow whose list comes from memory rather than a request. The devices are
 * parsed lazily from the intent's JSON. getItens hides the progress bar and shows them.
 * proximaTela puts the chosen device on correspondencia and starts the compartment size step for a
 * result. That step receives the device id and the locker login password extra handed to this
 * screen.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCorrespondenciaSelecionaItensBinding
import com.talbelia.center.model.Dispositivo

/**
 * Lists the locker devices handed over as JSON in "DISPOSITIVO_LIST" and opens the compartment
 * size step for the chosen one.
 */
class CorrespondenciaDispositivoActivity
    : CadastroCorrespondenciaPorEtapas<ActivityCorrespondenciaSelecionaItensBinding>(
    ActivityCorrespondenciaSelecionaItensBinding::inflate
) {

    private val dispositivos: List<Dispositivo> by lazy {
        // A missing extra is read as "[]" and gives an empty list.
        Gson().fromJson(intent.getStringExtra("DISPOSITIVO_LIST") ?: "[]", Array<Dispositivo>::class.java).toList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun getItens() {
        binding.correspondenciaSelecionaItensProgressBar.visibility = View.GONE
        setItens(dispositivos)
    }

    override fun proximaTela() {
        // Without a connection, the step stays where it is.
        if (naoPossuiConexao()) return
        // When no device has itemId, dispositivo becomes null and the next step still opens.
        correspondencia.dispositivo = dispositivos.firstOrNull { it.idDispositivo == itemId }
        val proxima = Intent(this, CorrespondenciaTamanhoCompartimentoActivity::class.java)
        proxima.putExtra("CORRESPONDENCIA", correspondencia as Parcelable)
        // A null itemId is passed as 0.
        proxima.putExtra("DISPOSITIVO_ID", itemId ?: 0)
        proxima.putExtra("SENHA_LOGIN_LOCKER", intent.getStringExtra("SENHA_LOGIN_LOCKER"))
        // Request code 2 for the compartment size step.
        startActivityForResult(proxima, 2)
    }

    override val descritivo: String
        get() = getString(R.string.correspondencia_dispositivo)

    override fun mostrarTitulo(): Boolean = false
}
