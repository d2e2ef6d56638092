/*
 * Final step of creating a Recado, built on AnexoActivity's attachment handling. It shows the
 * attachment list using the inherited adapter. On save it marks whether the Recado has
 * attachments, sends it through RecadoManger, and only after the server returns the saved Recado
 * uploads the attachments with its idRecado. The save button is disabled while the request runs
 * and re-enabled only on failure.
 */
package com.talbelia.center.ui.activity.recado

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.enums.TipoAnexo
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.Recado
import com.talbelia.center.network.recado.RecadoManger
import com.talbelia.center.ui.activity.anexo.AnexoActivity
import org.apache.commons.collections4.CollectionUtils

class RecadoAnexoActivity : AnexoActivity() {

    private val recado by lazy { intent.getParcelableExtra<Recado>("RECADO") ?: Recado() }
    private val descritivo get() = getString(R.string.recado_anexo)

    override val titulo get() = getString(R.string.novo_recado)
    override val msgSalvar: String get() = getString(R.string.recado_salvo_sucesso)
    override val tipoAnexo get() = TipoAnexo.RECADO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        setupWindowInsets()
        setupToolbar()
        findViewById<TextView>(R.id.anexoTituloTextView)!!.run {
            addAnimateWithText(descritivo)
        }
        configuraRecyclerViewAnexo()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun configuraRecyclerViewAnexo() {
        findViewById<RecyclerView>(R.id.anexosRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(this@RecadoAnexoActivity)
            adapter = this@RecadoAnexoActivity.adapter
        }
    }

    /**
     * The view must be a Button, or the cast throws. The method returns early with no connection,
     * before the loading dialog is shown or the button is disabled.
     */
    fun salvarClick(view: View) {
        if (naoPossuiConexao())
            return

        val dialog = Alertas.carregando(this, getString(R.string.salvando_recado))
        (view as Button).desativar(true)

        // Runs before salvar so the Recado sent to the server already carries the attachment flag.
        setPossuiAnexo()

        RecadoManger().salvar(recado,
            preExecute = {
                dialog.show()
            },
            finished = {
                dialog.dismiss()
            },
            success = {
                if (anexos.isEmpty()) {
                    // With no attachments the save is complete. Otherwise the id returned by the
                    // server is needed to link the uploads, and the !! throws if it is missing.
                    salvoComSucesso(view)
                } else {
                    enviarAnexo(it.idRecado!!)
                }
            },
            failure = {
                view.ativar(true)
                Alertas.snackErro(window.decorView, it)
            }
        )
    }

    private fun setPossuiAnexo() {
        // CollectionUtils.isNotEmpty is false for both a null and an empty collection.
        recado.possuiAnexo = CollectionUtils.isNotEmpty(anexos)
    }

    /**
     * Left empty, so this screen does not check how many attachments were added.
     */
    override fun validadarQtdAnexos() {}
}
