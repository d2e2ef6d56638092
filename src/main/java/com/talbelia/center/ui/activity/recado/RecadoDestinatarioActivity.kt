/*
 * First step of the message wizard. It lists every RecadoDestinatarios entry, and a tap on one
 * starts a new Recado that records the chosen recipient type. It then opens the screen that type
 * leads to. The overrides give the description text and the list items. Tapping an item takes the
 * place of an advance button. Each next screen is started with request code 2 and gets the Recado
 * under the "RECADO" extra.
 */
package com.talbelia.center.ui.activity.recado

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityRecadoDestinatarioBinding
import com.talbelia.center.enums.RecadoDestinatarios
import com.talbelia.center.extension.AnimacaoTexto
import com.talbelia.center.model.Recado

class RecadoDestinatarioActivity : CadastroRecadoPorEtapasActivity() {

    /**
     * Inflated on first access, which happens in setContentView, so the views exist before setup()
     * runs.
     */
    private val binding by lazy { ActivityRecadoDestinatarioBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindowInsets()
        // Called last, once the layout and insets listener are in place.
        setup()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so the content is not drawn under the status
            // and navigation bars. The insets are returned unconsumed.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun configuraTextoDescritivo() {
        // Html.fromHtml renders the markup in the string resource, such as the font tags used by
        // the other steps.
        binding.recadoDestinatarioTextView.text = Html.fromHtml(getDescritivo())
        binding.recadoDestinatarioTextView.animation = AnimacaoTexto.animarComecandoPelaEsquerda(this)
    }

    override fun getItens() {
        // Entries go to the adapter in declaration order, so a list position maps straight back to
        // an enum entry in verificaQualTelaDeveIr.
        configuraAdapter(RecadoDestinatarios.entries.toTypedArray())
    }

    /**
     * Left empty because picking an item in the list moves the wizard forward.
     */
    override fun configuraBtnAvancar() {
        // Não faz nada!
    }

    override fun getDescritivo() = getString(R.string.recado_destinatario)

    private fun configuraAdapter(itens: Array<RecadoDestinatarios>) {
        val adaptador = ArrayAdapter(this, android.R.layout.simple_list_item_1, itens)
        adaptador.setDropDownViewResource(android.R.layout.simple_list_item_1)
        binding.recadoDestinatarioListView.adapter = adaptador
        binding.recadoDestinatarioListView.setOnItemClickListener { _, _, posicao, _ ->
            verificaQualTelaDeveIr(posicao)
        }
    }

    /**
     * Returns without navigating when there is no connection. Routing: GRUPOS goes to
     * RecadoGrupoActivity, and DIVISAO goes to RecadoDivisaoActivity with no flags. UNIDADE goes
     * to RecadoDivisaoActivity with RECADO_UNIDADE true and RECADO_PESSOA false. PESSOAS goes
     * there with both true. Any other entry keeps the default, RecadoAssuntoActivity.
     */
    private fun verificaQualTelaDeveIr(posicao: Int) {
        if (naoPossuiConexao()) {
            return
        }
        val tipoSelecionado = RecadoDestinatarios.entries[posicao]
        // Compares the nome property, not enum identity.
        val isPessoa = tipoSelecionado.nome == RecadoDestinatarios.PESSOAS.nome
        var intent = Intent(this, RecadoAssuntoActivity::class.java)
        if (tipoSelecionado == RecadoDestinatarios.GRUPOS) {
            intent = Intent(this, RecadoGrupoActivity::class.java)
        }
        if (tipoSelecionado == RecadoDestinatarios.DIVISAO) {
            intent = Intent(this, RecadoDivisaoActivity::class.java)
        }
        // People are also routed through division and unit selection, because the people list is
        // loaded per unit.
        if (tipoSelecionado == RecadoDestinatarios.UNIDADE || isPessoa) {
            intent = Intent(this, RecadoDivisaoActivity::class.java)
            intent.putExtra("RECADO_UNIDADE", true)
            intent.putExtra("RECADO_PESSOA", isPessoa)
        }
        intent.putExtra("RECADO", getRecado(tipoSelecionado))
        startActivityForResult(intent, 2)
    }

    private fun getRecado(tipoDestinatario: RecadoDestinatarios): Recado {
        val recado = Recado()
        // Stores the Kotlin constant name, not the nome property.
        recado.destinatarios = tipoDestinatario.name
        return recado
    }

}
