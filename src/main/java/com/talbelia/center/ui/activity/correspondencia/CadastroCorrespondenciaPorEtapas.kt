/*
 * Base for step-by-step correspondence registration screens that list selectable items and advance
 * on each pick. A subclass calls setup from onCreate. setup prepares the insets, the toolbar, the
 * animated descritivo text and the optional title, then calls getItens, whose results go to
 * setItens. A close result from a later step finishes this screen as well.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.extension.addAnimateWithText
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.Skin.SkinUtils
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.CorrespondenciaSelecionaItensListAdapter

abstract class CadastroCorrespondenciaPorEtapas<VB : ViewBinding>(
    bindingInflater: (LayoutInflater) -> VB
) : BaseBindingActivity<VB>(bindingInflater) {

    protected val cor: Int by lazy {
        ContextCompat.getColor(
            this,
            SkinUtils.getCorPrincial(this)
        )
    }

    /**
     * Read once from the "CORRESPONDENCIA" extra and then reused, so every step works on the same
     * object. A missing extra yields a fresh empty Correspondencia.
     */
    protected val correspondencia: Correspondencia by lazy {
        intent.getParcelableExtra<Correspondencia>("CORRESPONDENCIA") ?: Correspondencia()
    }

    /**
     * Null until the user taps an item; proximaTela implementations read it to pass the chosen id
     * forward.
     */
    protected var itemId: Int? = null

    protected fun setup() {
        setupWindowInsets()
        setupToolbar()
        configuraTextoDescritivo()
        setTitulo()
        getItens()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom padding is applied and side insets are ignored. The insets are
            // returned unconsumed, so child views still receive them.
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    protected fun setItens(list: List<Any>) {
        findViewById<RecyclerView>(R.id.correspondenciaSelecionaItensRecyclerView).let { recycler ->
            recycler.visibility = View.VISIBLE
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            // The adapter reports the tapped id, and it must be stored before proximaTela runs
            // because that method reads itemId.
            recycler.adapter = CorrespondenciaSelecionaItensListAdapter(list) { id ->
                setIdItem(id)
                proximaTela()
            }
        }
    }

    private fun setIdItem(id: Int?) {
        itemId = id
    }

    private fun setTitulo() {
        if (mostrarTitulo())
            findViewById<TextView>(R.id.correspondenciaSelecionaItensTituloTextView).visibility =
                View.VISIBLE
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        val bar = supportActionBar
        bar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.title = getString(R.string.nova_correspondencia)
        }
    }

    protected open fun configuraTextoDescritivo() {
        findViewById<TextView>(R.id.correspondenciaSelecionaItensTextView).addAnimateWithText(
            descritivo
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 5 closes the whole registration flow
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
        }
    }

    abstract fun getItens()
    abstract fun proximaTela()
    abstract fun mostrarTitulo(): Boolean
    abstract val descritivo: String
}
