/*
 * Lets a visitor pick an area from a searchable list during a step-by-step self-registration, and
 * also enter a name when the visitor type is a guest. onCreate starts keyboard detection, loads
 * areas through one of two request classes chosen by isConvidado, wires the focus listeners and,
 * for guests, the required name field. The loaded areas are kept in `areas`. Search filters them
 * and rebuilds the adapter. Tapping an item writes nomeArea, idArea and maxVisitanteMes into
 * autoCadastro. isRegras then decides whether the step is complete from the chosen area and, for
 * guests, the name text.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityVisitanteAmbienteBinding
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.postEditTexts
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.helper.KeyboardVisibilityDetector
import com.talbelia.center.model.Area
import com.talbelia.center.network.listaConvidados.ListaConvidadosRequest
import com.talbelia.center.network.previsaoVisita.VisitanteRequest
import com.talbelia.center.ui.adapter.ListaConvidadosAmbienteListAdapter

class AutoCadastroVisitanteAmbienteActivity :
    AutoCadastroVisitantePorEtapa<ActivityVisitanteAmbienteBinding>(
        ActivityVisitanteAmbienteBinding::inflate
    ) {
    /**
     * Read once, on first use, from autoCadastro. A null tipoVisitante counts as not a guest.
     */
    private val isConvidado: Boolean by lazy {
        autoCadastro.tipoVisitante?.isConvidado ?: false
    }

    /**
     * Set only when an area is tapped. It is passed to every rebuilt adapter so the selection
     * survives a search, and isRegras depends on it.
     */
    private var nomeArea: String? = null
    private lateinit var keyboardDetector: KeyboardVisibilityDetector
    /**
     * Full server list, empty until the request callback fires. Search filters a copy of it, and
     * limpar shows it again.
     */
    private var areas: List<Area> = emptyList()

    /**
     * Every branch also tests isConvidado, because only the guest flow shows the guest-list text
     * and name field alongside textoView.
     */
    private val onFocusChangeListenerBuscar =
        View.OnFocusChangeListener { _: View, isFocused: Boolean ->
            binding.apply {
                if (isFocused.resultFalse()){
                    if (isConvidado.resultFalse()){
                        textoView.setVisible()
                    } else {
                        listaConvidadostextoView
                            .setVisibles(
                                nomeTextInputLayoutView,
                                textoView
                            )
                        // Detaches itself after restoring the views. setupClickConstraintView
                        // reattaches it when it clears focus from this field.
                        buscarButtonLinearLayout.editText.onFocusChangeListener = null
                    }
                } else {
                    if (isConvidado.resultFalse()){
                        textoView.setGone()
                    } else {
                        arrayOf<View>(
                            listaConvidadostextoView,
                            nomeTextInputLayoutView,
                            textoView
                        ).setVisibles(false)
                    }
                }
            }
    }

    /**
     * Mirrors the search listener for the name field, with the same detach here and reattach in
     * setupClickConstraintView.
     */
    private val onFocusChangeListenerNome =
        View.OnFocusChangeListener { _: View, isFocused: Boolean ->
            if (isFocused.resultFalse()) {
                binding.listaConvidadostextoView.setVisible(true)
                binding.nomeTextInputLayoutView.editText.onFocusChangeListener = null
            } else {
                binding.listaConvidadostextoView.setVisible(false)
            }
        }

    override fun onPause() {
        super.onPause()
        // Detection runs only between onResume and onPause.
        keyboardDetector.stop()
    }

    override fun onResume() {
        super.onResume()
        keyboardDetector.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume calls start(), because keyboardDetector is lateinit.
        setupKeyboardDetector()
        getAreas()
        binding.clickOnFocusCampos()
        setupListaConvidados()
    }

    private fun setupKeyboardDetector() {
        // The callback calls clearView when resultFalse() holds for the visibility flag.
        keyboardDetector = KeyboardVisibilityDetector(this) { isShowing ->
            if (isShowing.resultFalse()) clearView()
        }
    }

    private fun ActivityVisitanteAmbienteBinding.clickOnFocusCampos() {
        buscarButtonLinearLayout.editText.onFocusChangeListener = onFocusChangeListenerBuscar
        // Any touch on the background clears field focus. Returning false leaves the touch
        // unconsumed.
        constraintLayout.setOnTouchListener { _, _ ->
            setupClickConstraintView(this@clickOnFocusCampos)
            false
        }
    }

    private fun getAreas() {
        // Both request paths end in the same three steps: store the areas, build the adapter, wire
        // the search.
        if (isConvidado) getAreasConvidados()
        else      getAreasNormal()
    }

    private fun getAreasNormal() {
        VisitanteRequest(binding.recyclerView)
            .getAreas(binding.progressbarLinearLayout) {
            areas = it
            setAdapter()
            setupBuscar()
        }
    }

    private fun getAreasConvidados() {
        ListaConvidadosRequest(binding.recyclerView)
            .getAreas(binding.progressbarLinearLayout) {
            areas = it
            setAdapter()
            setupBuscar()
        }
    }

    private fun setupListaConvidados() {
        // Guest-only: the name field becomes the single required field before
        // changesCamposObrigatorios runs, and it gets its own focus listener.
        if (!isConvidado.resultFalse()){
            binding.apply {
                scrollView.postEditTexts(*arrayOf(nomeTextInputLayoutView.editText))
                listaConvidadostextoView.setVisibles(nomeTextInputLayoutView)
                editTexts = arrayListOf(nomeTextInputLayoutView.editText)
                changesCamposObrigatorios()
                nomeTextInputLayoutView.editText.onFocusChangeListener = onFocusChangeListenerNome
            }
        }
    }

    /**
     * Hides the keyboard, then clears focus from whichever of the two fields holds it and
     * reattaches that field's listener. If neither field is focused, only the keyboard is hidden.
     */
    private fun setupClickConstraintView(binding: ActivityVisitanteAmbienteBinding) {
        esconderTeclado()
        when {
            binding.buscarButtonLinearLayout.editText.hasFocus() -> {
                binding.buscarButtonLinearLayout.editText.clearFocus()
                binding.buscarButtonLinearLayout.editText.onFocusChangeListener = onFocusChangeListenerBuscar
            }
            binding.nomeTextInputLayoutView.editText.hasFocus() -> {
                binding.nomeTextInputLayoutView.editText.clearFocus()
                binding.nomeTextInputLayoutView.editText.onFocusChangeListener = onFocusChangeListenerNome
            }
        }
    }

    private fun setupBuscar() {
        val semResultadoFramelayout = binding.includeSemResultado.semResultadoFramelayout
        binding.buscarButtonLinearLayout.apply {
            // Case-insensitive substring match on the area name, so "sal" matches "Salão".
            // `nome!!` throws if any area has a null name.
            listenerBuscar = { nome ->
                val filterList =
                    areas.filter { it.nome!!.contains(nome, true) }
                habilitarSemResultado(filterList, semResultadoFramelayout)
                setupAdapter(filterList)
            }
            // Clearing the search restores the unfiltered list.
            listenerLimpar = {
                esconderTeclado()
                setupAdapter(areas)
            }
        }
    }

    private fun setAdapter() {
        // Shows the list with a slide-from-right layout animation in a vertical linear layout.
        binding.recyclerView.apply {
            visibility = View.VISIBLE
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this.context,
                R.anim.layout_slide_from_right
            )
            layoutManager = LinearLayoutManager(this.context)
            setupAdapter()
        }
    }

    /**
     * The click lambda indexes the `areas` parameter, not the property, so positions refer to the
     * list currently shown. For example, filtering [A, B] down to [B] and tapping position 0
     * selects B.
     */
    private fun setupAdapter(areas: List<Area> = this.areas) {
        binding.recyclerView.adapter =
            ListaConvidadosAmbienteListAdapter(
                areas,
                { posicao ->
                    val area = areas[posicao.toInt()]
                    nomeArea = area.nome
                    // The area fields go to autoCadastro first, then validarButtons runs and focus
                    // is cleared.
                    autoCadastro.idArea = area.idArea
                    autoCadastro.maxVisitanteMes = area.maxVisitanteMes
                    validarButtons()
                    clearView()
                },
                true,
                nomeArea
            )
    }

    private fun clearView() {
        // Same effect as touching the background.
        setupClickConstraintView(binding)
    }

    override val proximaClasse: Class<*> get() {
        return AutoCadastroVisitanteDatasActivity::class.java
    }

    override fun prepararObjeto() {
        // Copied for every visitor type before the base class prepares the object.
        autoCadastro.nome = binding.nomeTextInputLayoutView.getText()
        super.prepararObjeto()
    }

    override fun proximaPagina() {
        // Drops focus and the keyboard before moving on.
        clearView()
        super.proximaPagina()
    }

    override val isRegras: Boolean get() {
        // Needs a chosen area; guests also need name text. For example, a guest with an area but
        // an empty name gets false.
        return nomeArea.isTrue() && ((!isConvidado)
                || (isConvidado && binding.nomeTextInputLayoutView.getText().isTrue()))
    }

    override val button: View get() {
        return binding.includeAvancar.avancarButton
    }

    override fun tipoAutoCadastro(): TipoAutoCadastro {
        return TipoAutoCadastro.AUTO_CADASTRO
    }

    override val isEsconderButton get() = true
}
