/*
 * First step of opening a ticket: it fetches the ticket categories through CategoriaChamadoManager
 * and shows them in a RecyclerView. The advance button stays disabled until a row is tapped.
 * Tapping a row stores that category on a Chamado owned by this screen. The advance click passes
 * that Chamado to ChamadoAssuntoActivity, which reads the category to decide whether the public
 * checkbox is shown.
 */
package com.talbelia.center.ui.activity.chamado

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityChamadoCategoriaBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.model.CategoriaChamado
import com.talbelia.center.model.Chamado
import com.talbelia.center.network.categoriaChamado.CategoriaChamadoManager
import com.talbelia.center.ui.adapter.CategoriaChamadoListAdapter

class ChamadoCategoriaActivity : CadastroChamadoPorEtapa() {

    private val binding: ActivityChamadoCategoriaBinding by lazy {
        ActivityChamadoCategoriaBinding.inflate(layoutInflater)
    }
    private val chamado: Chamado by lazy {
        // Each instance of this screen starts from a fresh, empty Chamado.
        Chamado()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()
        setupToolbar()
        inicializarComponents()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun inicializarComponents() {
        desativarBtnAvancar()
        configuraBtnAvancar()
        getCategoriaChamado()
    }

    private fun getCategoriaChamado() {
        // Without a connection, the categories are never requested. The button then stays
        // disabled, and this code does not hide the progress bar.
        if (naoPossuiConexao())
            return
        // Of the four lambdas, the first does nothing and the second hides the progress bar. The
        // third converts the response with CategoriaChamado.get and shows the list, and the fourth
        // shows an error snackbar.
        CategoriaChamadoManager().get(
            { },
            {
                binding.chamadoSelecionaItensProgressBar.visibility = View.GONE
            },
            { setAdapter(CategoriaChamado.get(it)) },
            {
                msgFalha()
            }
        )
    }

    private fun msgFalha() {
        Alertas.snackAlerta(binding.chamadoSelecionaItensRecyclerView, getString(R.string.erro_carregar_itens))
    }

    private fun setAdapter(list: List<CategoriaChamado>) {
        binding.chamadoSelecionaItensRecyclerView.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            // The callback receives the tapped position. Tapping another row replaces the stored
            // category and leaves the button enabled.
            adapter = CategoriaChamadoListAdapter(list) {
                chamado.categoria = list[it]
                ativarBtnAvancar()
            }

        }
    }

    private fun configuraBtnAvancar() {
        binding.chamadoCategoriaButton.avancarButton.setOnClickListener { avancarClick() }
    }

    private fun avancarClick() {
        if (naoPossuiConexao())
            return
        val intent = Intent(this@ChamadoCategoriaActivity, ChamadoAssuntoActivity::class.java)
        intent.putExtra("CHAMADO", chamado)
        // Request code 2. The same Chamado instance is sent, now carrying the chosen categoria.
        startActivityForResult(intent, 2)
    }

    private fun ativarBtnAvancar() = binding.chamadoCategoriaButton.avancarButton.ativar()

    private fun desativarBtnAvancar() = binding.chamadoCategoriaButton.avancarButton.desativar()
}
