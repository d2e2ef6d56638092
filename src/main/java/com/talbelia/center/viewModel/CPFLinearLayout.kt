/*
 * A CPF document field on top of BaseDocumentoLinearLayout. It supplies the layout, the views, the
 * enum name and the hints, and copies the CPF between the field and Pessoa, PessoaPreCadastro,
 * Visitante or Convidado. Validation passes foreign persons and blank text; otherwise it checks
 * the value as a CPF, or as a CPF or CNPJ in a visit forecast. Whether the field is required
 * depends on modulo.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.helper.Utils
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.ConfigPsim
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.MoradorValidacoes
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaPreCadastro
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.Visitante
import org.apache.commons.lang3.StringUtils

class CPFLinearLayout(context: Context, attrs: AttributeSet? = null) : BaseDocumentoLinearLayout(context, attrs) {


    /**
     * The !! throws if the inflated layout lacks this id.
     */
    override fun getEditText(): TextInputEditText {
        return findViewById<TextInputEditText>(R.id.cpfTextInputEditText)!!
    }

    override fun getInputLayout(): TextInputLayout {
        return findViewById<TextInputLayout>(R.id.cpfTextInputLayout)!!
    }

    override fun getNameDocumentoEnum(): String {
        return "PFPRINCIPAL"
    }

    override fun getHintPtBr(): String {
        return context.getString(R.string.cpf)
    }

    /**
     * Outside Situator the visit hint offers CPF or CNPJ; in Situator it offers CPF only. In both
     * cases the wording differs for a service provider and a visitor.
     */
    override fun getHintPtBrPrevisao(): String {
        return if (!ConfigPsim.isSituator) {
            if (previsao.prestador) {
                context.getString(R.string.cpf_cnpj_prestador)
            } else {
                context.getString(R.string.cpf_cnpj_visitante)
            }
        } else {
            if (previsao.prestador) {
                context.getString(R.string.cpf_prestador)
            } else {
                context.getString(R.string.cpf_visitante)
            }
        }
    }

    /**
     * Values of any other type leave the field unchanged.
     */
    override fun setEditText(any: Any) {
        when(any) {
            is Pessoa -> {
                getEditText().setText(any.getCpf())
            }
            is PessoaPreCadastro -> {
                getEditText().setText(any.cpfCnpj)
            }
            is Visitante -> {
                getEditText().setText(any.cpf)
            }
            is Convidado -> {
                getEditText().setText(any.cpf)
            }
        }
    }

    override fun getResId(): Int {
        return R.layout.include_campo_cpf
    }

    /**
     * The foreign-person check comes before any content check. Blank text passes here, because a
     * required field is handled through isDocumentObr.
     */
    override fun isDocumentValid(): Boolean {
        val cpf: String = getEditText().text.toString()
        if (isPessoaEstrangeira) {
            removerError()
            return true
        }
        if (StringUtils.isNotBlank(cpf) && !isValido(cpf)) {
            addError(R.string.error_cpf_invalido)
            return false
        }
        removerError()
        return true
    }

    // In a visit forecast the field also accepts a CNPJ: letters or more than 14 characters mean CNPJ
    private fun isValido(cpf: String): Boolean {
        if (isPrevisaoVisita) {
            // For example, "123.456.789-09" (14 characters, no letters) is checked as a CPF, while
            // "12.345.678/0001-95" (18 characters) is checked as a CNPJ. A CPF is valid when
            // Utils.isCpfFalso returns false.
            if (cpf.none { it.isLetter() } && cpf.length <= 14) return !Utils.isCpfFalso(cpf)
            return Utils.isCnpjValido(cpf)
        } else {
            return !Utils.isCpfFalso(cpf)
        }
    }

    /**
     * Any module other than these three is never required.
     */
    override fun isDocumentObr(): Boolean {
        return when (modulo) {
            ModuloDocumento.PESSOA -> {
                MoradorValidacoes(context).verificaSeCpfEhObrigatorio()
            }
            ModuloDocumento.PRE_CADASTRO -> {
                configPreCadastro.cpfObrigatorio
            }
            ModuloDocumento.PREVISAO_VISITA -> {
                VisitanteHelper().isCpfObrigatorio(PrevisaoVisita.isPrestador(previsao), isPessoaEstrangeira)
            }
            else -> false
        }
    }

    /**
     * Null or any other type is ignored. A PessoaPreCadastro passed with static type Any falls
     * here and is ignored too, since only its typed overload writes cpfCnpj.
     */
    fun setCPF(any: Any?) {
        when(any) {
            is Pessoa -> {
                any.setCpf(getEditText().text.toString())
            }
            is Visitante -> {
                any.cpf = getEditText().text.toString()
            }
            is Convidado -> {
                any.cpf = getEditText().text.toString()
            }
        }
    }

    fun setCPF(preCadastro: PessoaPreCadastro) {
        preCadastro.cpfCnpj = getEditText().text.toString()
    }
    override fun isCpf(): Boolean =
        true

}
