/*
 * Base for the step-by-step visitor screens. It holds one of three models (self-registration,
 * visit forecast or guest list), chosen by the subclass's tipoAutoCadastro. That model is loaded
 * before the base onCreate runs, is persisted in prepararObjeto by the same choice, and also
 * drives the toolbar title. The root view is padded by the system bar insets.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.talbelia.center.R
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.extension.isTrue
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.ui.activity.BaseBindingPorEtapa

abstract class AutoCadastroVisitantePorEtapa<VB : ViewBinding>(
    bindingInflater: (
        LayoutInflater
    ) -> VB
) :
    BaseBindingPorEtapa<VB>(bindingInflater = bindingInflater),
    BaseBindingPorEtapa.BasePorEtapaDelegate {
    /**
     * Only the field matching tipoAutoCadastro is loaded from storage; the other two stay as fresh
     * defaults.
     */
    protected var autoCadastro: AutoCadastroVisitante = AutoCadastroVisitante()
    protected var previsao: PrevisaoVisita = PrevisaoVisita()
    protected var listaConvidados: ListaConvidados = ListaConvidados()

    override fun onCreate(saveInstance: Bundle?) {
        // The delegate is set and the model loaded before super.onCreate, so base-class setup and
        // the subclass's own onCreate steps already see the stored object.
        delegate = this
        delegate!!.inicializaObjeto()

        super.onCreate(saveInstance)

        setupWindowInsets()
    }

    override fun inicializaObjeto() {
        when (tipoAutoCadastro()) {
            TipoAutoCadastro.AUTO_CADASTRO -> autoCadastro = AutoCadastroVisitante.get()
            TipoAutoCadastro.VISITANTE -> previsao = PrevisaoVisita.get()
            TipoAutoCadastro.CONVIDADOS -> listaConvidados = ListaConvidados.get()
        }
    }

    // Pads the root view so content is not drawn under the system bars
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    override val titleToolbar: String get() {
        return getString(geTitle())
    }

    /**
     * Subclasses copy their fields first and then call this to persist the model matching
     * tipoAutoCadastro.
     */
    override fun prepararObjeto() {
        when (tipoAutoCadastro()) {
            TipoAutoCadastro.AUTO_CADASTRO -> autoCadastro.salvar()
            TipoAutoCadastro.VISITANTE -> previsao.salvar()
            TipoAutoCadastro.CONVIDADOS -> listaConvidados.salvar()
        }
    }

    private fun geTitle(): Int {
        // When tipoVisitante on autoCadastro is one of the three listed values it decides the
        // title, even on forecast or guest-list screens; any other value falls back to the screen
        // type.
        return when (autoCadastro.tipoVisitante) {
            TipoPrevisaoVisita.VISITANTE -> R.string.previsao_visita
            TipoPrevisaoVisita.PRESTADOR -> R.string.tipo_prestador
            TipoPrevisaoVisita.CONVIDADOS -> R.string.lista_convidados

            else -> {
                getTitleByTipoAutoCadastro()
            }
        }
    }

    private fun getTitleByTipoAutoCadastro(): Int {
        return when (tipoAutoCadastro()) {
            TipoAutoCadastro.VISITANTE -> {
                // For example, with no matching tipoVisitante on a VISITANTE screen,
                // tipoPrevisao.isPrestador true gives tipo_prestador; otherwise the result is
                // previsao_visita.
                when (isTrue(previsao.tipoPrevisao?.isPrestador)) {
                    true -> R.string.tipo_prestador
                    else -> R.string.previsao_visita
                }
            }

            TipoAutoCadastro.CONVIDADOS -> R.string.lista_convidados
            else -> R.string.visita
        }
    }

    protected fun getTitleVisitante(): Int {
        // Unlike getTitleByTipoAutoCadastro, this reads previsao.prestador instead of
        // tipoPrevisao; anything other than true yields previsao_visita.
        return when (previsao.prestador) {
            true -> R.string.tipo_prestador
            else -> R.string.previsao_visita
        }
    }

    abstract fun tipoAutoCadastro(): TipoAutoCadastro

    enum class TipoAutoCadastro {
        AUTO_CADASTRO, VISITANTE, CONVIDADOS
    }
}
