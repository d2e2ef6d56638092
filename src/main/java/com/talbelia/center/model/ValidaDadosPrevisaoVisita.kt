/*
 * Checks a PrevisaoVisita against the form rules and the visit settings in Configuracoes, and
 * shows snackbar alerts through Alertas in the checks that take a View. The required-field flags
 * for sobrenome, CPF, observacao, photo and access instructions come from configPrevisaoVisita.
 * CPF, photo and instruction flags each have a separate prestador variant.
 * validarCamposObrigatorios runs isPrevisaoValida first and then the field checks in a fixed
 * order, stopping at the first failure so only one alert appears.
 */
package com.talbelia.center.model

import android.content.Context
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.extension.isEmailValido
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Utils
import org.apache.commons.lang3.StringUtils

class ValidaDadosPrevisaoVisita(
    val context: Context,
    val previsaoVisita: PrevisaoVisita
) {
    /**
     * Configuracoes.get() is called once, on first use, and the result is reused;
     * isFotoObrigatoria instead calls it on every check.
     */
    private val configuracoes: Configuracoes? by lazy { Configuracoes.get() }

    /**
     * Only presence is checked: each of the four strings must be non-null and non-empty, and their
     * format and order are not compared.
     */
    fun validaDatas(): Boolean {
        if (previsaoVisita.dataFim.isNullOrEmpty()) return false
        if (previsaoVisita.dataInicio.isNullOrEmpty()) return false
        if (previsaoVisita.horaInicio.isNullOrEmpty()) return false
        return !previsaoVisita.horaFim.isNullOrEmpty()
    }

    /**
     * All four results are computed before they are combined, so the sobrenome setting is read
     * even when another field already fails. Email and placa are optional, while nome is always
     * required.
     */
    fun validaVisitante(): Boolean {
        val visitante = previsaoVisita.visitante
        val validarEmail = validarEmail(visitante.email)
        val validaNome = visitante.nome?.isNotEmpty() ?: false
        val validarSobrenome = validaSobrenome(visitante.sobrenome)
        val validarPlaca = validarPlaca(visitante.placa)
        return validarEmail && validaNome && validarSobrenome && validarPlaca
    }

    /**
     * An absent email passes; only one that is present is checked for format.
     */
    private fun validarEmail(email: String?): Boolean {
        return if (email.isNullOrEmpty()) true else email.isEmailValido()
    }

    /**
     * A null or whitespace-only plate passes; otherwise Utils.validarPlaca decides.
     */
    private fun validarPlaca(placa: String?): Boolean {
        if (StringUtils.isBlank(placa)) return true
        return Utils.validarPlaca(placa)
    }

    /**
     * With no prestadorServico the check passes. With one, at least one of the flags isSegunda
     * through isDomingo must be true.
     */
    fun validaDiasTrabalhandos(): Boolean {
        val prestador = previsaoVisita.prestadorServico
        val isNotNull = null != prestador
        var result = true
        if (isNotNull) result = prestador.isSegunda ||
                prestador.isTerca ||
                prestador.isQuarta ||
                prestador.isQuinta ||
                prestador.isSexta ||
                prestador.isSabado ||
                prestador.isDomingo
        return result
    }

    private fun validaSobrenome(sobrenome: String?): Boolean {
        return if (configSobrenomeObrigatorio()) {
            !sobrenome.isNullOrEmpty()
        } else {
            true
        }
    }

    /**
     * The configuration, its configPrevisaoVisita and this flag must all be non-null, or the !!
     * throws NullPointerException; the other config readers below follow the same rule.
     */
    fun configSobrenomeObrigatorio(): Boolean {
        return configuracoes?.configPrevisaoVisita?.sobrenomeObrigatorio!!
    }

    fun validaCpf(): Boolean {
        val cpf = previsaoVisita.visitante.cpf
        return if (configCpfObrigatorio()) {
            !cpf.isNullOrEmpty()
        } else {
            true
        }
    }

    /**
     * Visits that PrevisaoVisita.isPrestador treats as prestador read cpfPrestadorObrigatorio; all
     * others read cpfObrigatorio.
     */
    fun configCpfObrigatorio(): Boolean {
        return if (PrevisaoVisita.isPrestador(previsaoVisita)) {
            configuracoes?.configPrevisaoVisita?.cpfPrestadorObrigatorio!!
        } else {
            configuracoes?.configPrevisaoVisita?.cpfObrigatorio!!
        }
    }

    fun validaObservacao(obs: String?): Boolean {
        return if (configObservacaoObrigatoria()) {
            !obs.isNullOrEmpty()
        } else {
            true
        }
    }

    private fun configObservacaoObrigatoria(): Boolean {
        return configuracoes?.configPrevisaoVisita?.observacaoObrigatoria!!
    }

    /**
     * Only the VISITANTE type gets the visit title; any other value, null included, gets the
     * prestador title.
     */
    fun titleToolbar(): String {
        return if (TipoPrevisaoVisita.VISITANTE == previsaoVisita.tipoPrevisao) {
            context.getString(R.string.previsao_visita)
        } else context.getString(R.string.tipo_prestador)
    }

    /**
     * Returns false when a photo is required but missing. Passing isAlert as false skips the
     * snackbar, so the check runs silently.
     */
    fun validarFotoObrigatoria(v: View, isAlert: Boolean = true): Boolean {
        if (isFotoObrigatoria()) {
            if (isAlert) {
                Alertas.snackAlerta(v, context.getString(R.string.foto_visitante_obrigatoria))
            }
            return false
        }
        return true
    }

    /**
     * With no configuration or no configPrevisaoVisita, the photo is treated as optional.
     */
    private fun isFotoObrigatoria(): Boolean {
        Configuracoes.get()?.let {
            it.configPrevisaoVisita?.let { configPrevisaoVisita ->
                return isFotoObrigatoria(previsaoVisita, configPrevisaoVisita)
            }
        }
        return false
    }

    companion object {
        /**
         * A photo that is already set always satisfies the rule. Otherwise
         * tipoPrevisao.isPrestador picks which flag is read, and the prestador field is used when
         * tipoPrevisao is null. For example, no photo, a null tipoPrevisao and prestador true
         * return fotoPrestadorObrigatoria.
         */
        fun isFotoObrigatoria(
            previsaoVisita: PrevisaoVisita,
            configPrevisaoVisita: ConfigPrevisaoVisita
        ): Boolean {
            val configObrigatoriedade: Boolean
            if (previsaoVisita.visitante.foto.isNullOrEmpty()) {
                configObrigatoriedade = if (previsaoVisita.tipoPrevisao?.isPrestador ?: previsaoVisita.prestador) {
                    configPrevisaoVisita.fotoPrestadorObrigatoria!!
                } else {
                    configPrevisaoVisita.fotoPrevisaoObrigatoria!!
                }
                return configObrigatoriedade
            }
            return false
        }
    }

    /**
     * Checks run in this order: general validity, observacao, nome, sobrenome, CPF, documento.
     * Blank here means null, empty or whitespace-only, which is stricter than the isNullOrEmpty
     * checks above.
     */
    fun validarCamposObrigatorios(view: View): Boolean {

        if(isPrevisaoValida(view)){

            val obs = previsaoVisita.observacao
            if (StringUtils.isBlank(obs) && configObservacaoObrigatoria()){
                Alertas.snackAlerta(view, view.context.getString(R.string.campo_obs_obrigatorio))
                return false
            }

            val visitante = previsaoVisita.visitante
            val nome = visitante.nome
            if (StringUtils.isBlank(nome)) {
                Alertas.snackAlerta(view, view.context.getString(R.string.campo_nome_obrigatorio))
                return false
            }

            val sobrenome = visitante.sobrenome
            if (StringUtils.isBlank(sobrenome) && configSobrenomeObrigatorio()) {
                Alertas.snackAlerta(view, view.context.getString(R.string.campo_sobrenome_obrigatorio))
                return false
            }

            val cpf = visitante.cpf
            // For foreigners the CPF check is skipped and documento is required instead, whatever
            // the configuration says.
            if (!visitante.estrangeiro && StringUtils.isBlank(cpf) && configCpfObrigatorio()) {
                Alertas.snackAlerta(view, view.context.getString(R.string.campo_cpf_obrigatorio))
                return false
            }

            if(visitante.estrangeiro && StringUtils.isBlank(visitante.documento)){
                Alertas.snackAlerta(view, view.context.getString(R.string.campo_documento_obrigatorio))
                return false
            }

            return true
        }
        return false
    }

    fun isPrevisaoValida(view: View): Boolean {
        if (!previsaoVisita.isPrevisaoValida()) {
            Alertas.snackAlerta(view, view.context.getString(R.string.verificar_dados_previsao))
            return false
        }
        return true
    }

    /**
     * Both views always get the same visibility. GONE removes them from the layout, and the
     * prestador or visit flag is chosen as in configCpfObrigatorio.
     */
    fun desabilitarCamposInstruAcesso(interfonar: View, entrarAcompanhado: View){
        val mostrarInstruAcesso = if (habilitarInstruAcesso()) View.VISIBLE else View.GONE
        interfonar.visibility = mostrarInstruAcesso
        entrarAcompanhado.visibility = mostrarInstruAcesso
    }

    private fun habilitarInstruAcesso(): Boolean {
        return if (PrevisaoVisita.isPrestador(previsaoVisita)) {
            configuracoes?.configPrevisaoVisita?.habilitarInstruAcessoPrestador!!
        } else {
            configuracoes?.configPrevisaoVisita?.habilitarInstruAcessoPrevVisita!!
        }
    }
}
