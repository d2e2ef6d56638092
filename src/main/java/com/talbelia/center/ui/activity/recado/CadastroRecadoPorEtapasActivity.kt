/*
 * Handles one step of building a Recado in which the user picks items from a list before moving
 * on. Subclasses call setup() once their layout is set. That configures the toolbar, the
 * descriptive text and the advance button, then calls getItens(). getItens() loads the data and
 * hands it to setItens or reports failure through msgFalha. Selections from the adapter are
 * collected in itensId, which decides whether the advance button is enabled. A
 * REQUEST_CLOSE_ACTIVITY result from a later step is passed back up, so every step in the chain
 * closes.
 */
package com.talbelia.center.ui.activity.recado

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.setGone
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes
import com.talbelia.center.model.Recado
import com.talbelia.center.ui.adapter.RecadoSelecionaItensListAdapter

abstract class CadastroRecadoPorEtapasActivity : BaseActivity() {

    /**
     * The lookup runs lazily on first access and the !! throws if the current layout has no such
     * view, so it must not be read before the content view is set.
     */
    private val avancarButton by lazy { findViewById<FloatingActionButton>(R.id.avancarButton)!! }
    private val recadoSelecionaItensRecyclerView by lazy { findViewById<RecyclerView>(R.id.recadoSelecionaItensRecyclerView)!! }
    /**
     * Falls back to an empty Recado when the intent carries no "RECADO" extra.
     */
    protected val recado by lazy { intent.getParcelableExtra<Recado>("RECADO") ?: Recado() }
    protected val isPessoa by lazy { intent.getBooleanExtra("RECADO_PESSOA", false) }
    /**
     * Selected item ids; while it is empty the advance button stays disabled.
     */
    protected var itensId: MutableList<Int> = mutableListOf()

    /**
     * Implementations fetch the items and pass them to setItens, or call msgFalha when loading
     * fails.
     */
    abstract fun getItens()
    abstract fun getDescritivo(): String

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the close code is handled; any other result code leaves this activity open.
        when (resultCode) {
            Constantes.REQUEST_CLOSE_ACTIVITY -> {
                setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
                finish()
            }
        }
    }

    /**
     * The button is configured before getItens runs, so it starts disabled, or hidden for
     * isPessoa, before any items arrive.
     */
    protected fun setup() {
        setupToolbar()
        configuraTextoDescritivo()
        configuraBtnAvancar()
        getItens()
    }

    private fun validarBtnAvancar() {
        if (itensId.isEmpty())
            avancarButton.desativar()
        else avancarButton.ativar()
    }

    protected fun msgFalha() {
        Alertas.snackAlerta(
            recadoSelecionaItensRecyclerView,
            getString(R.string.erro_carregar_itens)
        )
    }

    /**
     * listenerId replaces itensId with just the clicked id, giving a single selection, and then
     * runs onClickListtener. trocaStatus adds or removes ids one at a time, so several can be
     * selected.
     */
    protected fun setItens(
        list: List<Any>,
        isPessoa: Boolean = false,
        onClickListtener: () -> (Unit) = {},
    ) {
        recadoSelecionaItensRecyclerView.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = RecadoSelecionaItensListAdapter(
                list,
                isPessoa,
                listenerId = {
                    itensId = mutableListOf()
                    setItensListaGruposId(true, it)
                    onClickListtener()
                },
                trocaStatus = { isChecked, idGrupo -> setItensListaGruposId(isChecked, idGrupo) }
            )
        }
    }

    /**
     * Checking always enables the button. Unchecking removes the id and re-checks emptiness: with
     * [3, 5] selected, unchecking 5 leaves [3] and the button stays on, while unchecking 3 after
     * that leaves [] and disables it.
     */
    private fun setItensListaGruposId(isChecked: Boolean, idGrupo: Int) {
        if (isChecked) {
            itensId.add(idGrupo)
            avancarButton.ativar()
        } else {
            itensId.remove(idGrupo)
            validarBtnAvancar()
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar?>(R.id.toolbar).also { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                title = getString(R.string.novo_recado)
            }
        }
    }

    /**
     * In the isPessoa case the button is hidden and never gets a click listener; otherwise it
     * starts disabled.
     */
    protected open fun configuraBtnAvancar() {
        if (isPessoa) {
            avancarButton.setGone()
        } else {
            avancarButton.desativar()
            avancarButton.setOnClickListener { avancarClick() }
        }
    }

    /**
     * Does nothing by default; subclasses override it to move to their next step.
     */
    protected open fun avancarClick() {
    }

    protected open fun configuraTextoDescritivo() {
        findViewById<TextView>(R.id.recadoSelecionaItensTextView)!!.run {
            addAnimateWithText(getDescritivo())
        }
    }
}
