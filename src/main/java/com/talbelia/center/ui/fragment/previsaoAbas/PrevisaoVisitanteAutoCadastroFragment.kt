/*
 * Shows a reduced visitor form for self-registration that edits only a phone and a name held in an
 * AutoCadastroVisitante. When the view is created, the fields are filled from the model and the
 * controls this form does not use are hidden. Each later edit writes the new text back into the
 * model and calls the delegate with the model and the current phone validity. An instance must
 * come from create, because both lateinit fields are read once the view exists.
 */
package com.talbelia.center.ui.fragment.previsaoAbas

import android.os.Bundle
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentPrevisaoVisitanteBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.ui.fragment.BaseBindingFragment

class PrevisaoVisitanteAutoCadastroFragment : BaseBindingFragment<FragmentPrevisaoVisitanteBinding>(FragmentPrevisaoVisitanteBinding::inflate) {

    //| -------------------------------------------------------------------------------------------------------------------------------------
    //| Variables
    //| -------------------------------------------------------------------------------------------------------------------------------------

    private lateinit var delegate: (AutoCadastroVisitante, Boolean) -> Unit
    /**
     * Set only by create. The same instance is changed in place by the text listeners and handed
     * to the delegate on every edit.
     */
    private lateinit var autoCadastroVisitante: AutoCadastroVisitante

    //| -------------------------------------------------------------------------------------------------------------------------------------
    //| Lifecycle
    //| -------------------------------------------------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are filled before setupEditText registers any afterTextChanged callback.
        setValores()
        setupEditText()
    }

    //| -------------------------------------------------------------------------------------------------------------------------------------
    //| Functions
    //| -------------------------------------------------------------------------------------------------------------------------------------

    private fun setValores() {
        binding.apply {
            celularLinearLayout.execute(autoCadastroVisitante.telefone)
            // The safe call skips setting the hint when textInputLayout is null.
            celularLinearLayout.textInputLayout?.hint = string(R.string.telefone_obrigatorio)
            previsaoNome.setText(autoCadastroVisitante.nome)
        }
    }

    private fun setupEditText() {
        binding.apply {
            // Hides the inputs this self-registration form does not edit, leaving only the phone
            // and name.
            setVisibles(arrayOf<View>(
                previsaoSobrenome, previsaoEmail, cpfLinearLayout, previsaoPlacaVeiculo,
                rgLinearLayout, fotoCircleView, previsaoTrocaVisitanteButton
            ), false)

            previsaoNome.isEnabled = true

            // Each phone change is stored in the model first, so the validity check and the
            // delegate both see the new number.
            celularLinearLayout.editText.afterTextChanged {
                autoCadastroVisitante.telefone = it
                atualizaValores(celularLinearLayout.validarTelefone())
            }

            previsaoNome.afterTextChanged {
                autoCadastroVisitante.nome = it
                // Reports the current phone validity along with the name edit.
                atualizaValores(celularLinearLayout.validarTelefone())
            }

        }
    }

    private fun atualizaValores(isTelefoneValido: Boolean = true) {
        // The delegate receives the shared model rather than a copy, so it always reflects the
        // latest telefone and nome.
        delegate(autoCadastroVisitante, isTelefoneValido)
    }

    //| -------------------------------------------------------------------------------------------------------------------------------------
    //| Companion
    //| -------------------------------------------------------------------------------------------------------------------------------------

    companion object {
        /**
         * Assigns both lateinit fields before returning. For example, while the typed phone fails
         * validarTelefone, every edit calls delegate(model, false).
         */
        fun create(autoCadastroVisitante: AutoCadastroVisitante, delegate: (AutoCadastroVisitante, Boolean) -> Unit): PrevisaoVisitanteAutoCadastroFragment {
            val dialog = PrevisaoVisitanteAutoCadastroFragment()
            dialog.autoCadastroVisitante = autoCadastroVisitante
            dialog.delegate = delegate
            return dialog
        }
    }
}
