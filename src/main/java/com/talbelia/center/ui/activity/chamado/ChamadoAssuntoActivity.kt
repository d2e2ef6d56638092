/*
 * Gathers a ticket's subject and description, and whether it is public, for the Chamado handed
 * over by the previous step. onCreate inflates the binding, applies window insets, sets up the
 * toolbar and then wires the components. Text listeners on the two fields keep the advance button
 * in step with their contents and update a remaining-characters counter. The advance click copies
 * the field values into the same Chamado and starts ChamadoAnexoActivity with it.
 */
package com.talbelia.center.ui.activity.chamado

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.databinding.ActivityChamadoAssuntoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.model.Chamado

class ChamadoAssuntoActivity : CadastroChamadoPorEtapa() {

    private val binding: ActivityChamadoAssuntoBinding by lazy {
        ActivityChamadoAssuntoBinding.inflate(layoutInflater)
    }

    private val chamado: Chamado by lazy {
        // If the extra is missing, a blank Chamado is used instead. Its categoria is then null, so
        // validarPublico leaves the public checkbox visible.
        intent.getParcelableExtra<Chamado>("CHAMADO") ?: Chamado()
    }

    /**
     * This is the counter's starting value. setarValorCaracteres subtracts the typed length from
     * it, so 120 characters show 2880.
     */
    private val totalCaracteres = 3000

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
        validarPublico()
        configuraBtnAvancar()
        binding.caracteresRestantes.caracterTextView.text = totalCaracteres.toString()
        observable()
    }

    private fun configuraBtnAvancar() {
        binding.chamadoSelecionaItensButton.avancarButton.setOnClickListener { avancarClick() }
        // The button starts disabled because both fields start empty. Only the text listeners set
        // up in observable can enable it.
        binding.chamadoSelecionaItensButton.avancarButton.desativar()
    }

    private fun observable() {
        binding.chamadoCadastroAssunto.afterTextChanged { validarBtnAvancar() }
        binding.chamadoCadastroEditText.afterTextChanged {
            validarBtnAvancar()
            setarValorCaracteres()
        }
    }

    private fun validarPublico() {
        chamado.categoria?.let {
            // The checkbox is hidden only when the category does not allow public opening and
            // isRoleChamadoUpdate() returns false. INVISIBLE keeps the checkbox's layout space.
            if (!it.abrirPublico && !isRoleChamadoUpdate())
                binding.chamadoPublicoCheck.visibility = View.INVISIBLE
        }
    }

    private fun validarBtnAvancar() {
        // Both fields must be non-empty. Text made only of spaces still counts as filled.
        if (binding.chamadoCadastroEditText.text.toString().isEmpty() || binding.chamadoCadastroAssunto.text.toString().isEmpty()) {
            binding.chamadoSelecionaItensButton.avancarButton.desativar()
        } else {
            binding.chamadoSelecionaItensButton.avancarButton.ativar()
        }
    }

    private fun setarValorCaracteres() {
        val totalAutalCaracteres = totalCaracteres - binding.chamadoCadastroEditText.text.toString().length
        binding.caracteresRestantes.caracterTextView.text = totalAutalCaracteres.toString()
    }

    private fun avancarClick() {
        // When naoPossuiConexao() returns true, nothing is copied and no navigation happens.
        if (naoPossuiConexao())
            return
        chamado.descricao = binding.chamadoCadastroEditText.text.toString()
        chamado.assunto = binding.chamadoCadastroAssunto.text.toString()
        chamado.publico = binding.chamadoPublicoCheck.isChecked
        val intent = Intent(this, ChamadoAnexoActivity::class.java)
        intent.putExtra("CHAMADO", chamado)
        // Request code 2, the same one this flow's first step uses.
        startActivityForResult(intent, 2)
    }
}
