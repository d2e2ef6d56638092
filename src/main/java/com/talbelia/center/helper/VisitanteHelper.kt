/*
 * Answers the visit-scheduling form's questions: which fields are required, how many days of lead
 * time and stay are allowed, which registration mode applies, and which validation type to use.
 * The answers come from the configPrevisaoVisita block of Configuracoes, and most methods pick the
 * visitor or the service-provider setting based on isPrestador. When no configuration is loaded,
 * every flag answers false and every day count answers 0. Some methods read a snapshot taken when
 * the helper is built, while others read Configuracoes on every call. The companion setFoto fills
 * an avatar view and needs no instance.
 */
package com.talbelia.center.helper

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.enums.TipoValidacaoPrevisaoVisita
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.viewModel.TelefoneLinearLayout
import de.hdodenhof.circleimageview.CircleImageView

class VisitanteHelper {
    /**
     * Read once when the helper is built, so methods that use it keep the values from that moment
     * even if Configuracoes changes later.
     */
    private val config = Configuracoes.get()?.configPrevisaoVisita

    private var telefoneInputLayout: TextInputLayout? = null
    private var telefoneEditText: EditText? = null
    private var emailInputLayout: TextInputLayout? = null
    private var emailEditText: TextInputEditText? = null

    constructor()

    /**
     * Takes the phone layout and its edit text out of TelefoneLinearLayout so the phone and email
     * views are kept as separate fields.
     */
    constructor(
        emailInputLayout: TextInputLayout,
        emailEditText: TextInputEditText,
        telefoneLinearLayout: TelefoneLinearLayout,
    ) {
        this.telefoneInputLayout = telefoneLinearLayout.textInputLayout
        this.telefoneEditText = telefoneLinearLayout.editText
        this.emailInputLayout = emailInputLayout
        this.emailEditText = emailEditText
    }

    /**
     * Same shape as the other required-field checks: pick the provider or the visitor flag, and
     * answer false if there is no configuration.
     */
    fun isSobrenomeObrigatorio(isPrestador: Boolean) = config?.let {
        if (isPrestador) {
            it.sobrenomePrestadorObrigatorio
        } else {
            it.sobrenomeObrigatorio
        }
    } ?: false

    fun isObservacaoObrigatorio(isPrestador: Boolean) = config?.let {
        if (isPrestador) {
            it.observacaoPrestadorObrigatoria
        } else {
            it.observacaoObrigatoria
        }
    } ?: false

    fun isCpfObrigatorio(isPrestador: Boolean, isEstrangeiro: Boolean = false): Boolean {
        // A foreign visitor is never required to give a CPF, whatever the configuration says.
        if (isEstrangeiro) return false
        return config?.let {
            if (isPrestador) {
                it.cpfPrestadorObrigatorio
            } else {
                it.cpfObrigatorio
            }
        } ?: false
    }

    fun isFotoObrigatoria(isPrestador: Boolean = false) = config?.let {
        if (isPrestador) {
            it.fotoPrestadorObrigatoria
        } else {
            it.fotoPrevisaoObrigatoria
        }
    } ?: false

    /**
     * Unlike the required-field checks, this reads Configuracoes on each call instead of using the
     * snapshot, and gives 0 days when there is no configuration.
     */
    fun diasAntecedencia(isPrestador: Boolean): Int =
        Configuracoes.get()?.configPrevisaoVisita?.run {
            if (isPrestador) {
                diasAntecedenciaPrestador
            } else {
                diasAntecedencia
            }
        } ?: 0

    fun diasPermanencia(isPrestador: Boolean): Int =
        Configuracoes.get()?.configPrevisaoVisita?.run {
            if (isPrestador) {
                diasPermanenciaPrestador
            } else {
                diasPermanencia
            }
        } ?: 0

    fun isCadastroRapido(isPrestador: Boolean = false): Boolean =
        Configuracoes.get()?.configPrevisaoVisita?.run {
            if (isPrestador) {
                cadastroRapidoPrestador
            } else {
                cadastroRapidoVisitante
            }
        } ?: false

    fun isCadastroCompleto(isPrestador: Boolean = false) =
        Configuracoes.get()?.configPrevisaoVisita?.run {
            if (isPrestador) {
                cadastroCompletoPrestador
            } else {
                cadastroCompletoVisitante
            }
        } ?: false

    /**
     * True if quick registration is on for visitors or for providers, so a screen can decide
     * whether to offer it at all.
     */
    fun isCadastroRapidoVisitantePrestador(): Boolean = config?.run {
        cadastroRapidoPrestador || cadastroRapidoVisitante
    } ?: false

    fun desabilitarCamposInstruAcesso(
        interfonar: View,
        entrarAcompanhado: View,
        isPrestador: Boolean,
    ) {
        // The intercom and "enter accompanied" views are shown or hidden together, according to
        // the access-instruction flag for this kind of guest.
        val visibility = if (isInstruAcesso(isPrestador)) View.VISIBLE else View.GONE
        interfonar.visibility = visibility
        entrarAcompanhado.visibility = visibility
    }

    private fun isInstruAcesso(isPrestador: Boolean) = config?.let {
        if (isPrestador) {
            it.habilitarInstruAcessoPrestador
        } else {
            it.habilitarInstruAcessoPrevVisita
        }
    } ?: false

    /**
     * True only when the guest is a visitor (null counts as false) and both the time-slot and the
     * period rules are on, meaning the user may choose between them.
     */
    fun isRegraValidacao(isVisitante: Boolean?) = isVisitante == true &&
            Configuracoes.get()?.configPrevisaoVisita?.run {
                porFaixaHorario && porPeriodo
            } == true

    /**
     * For example, a visitor with both rules on and isCheckPer=true gets PERIODO. With only
     * porPeriodo on, the visitor gets PERIODO regardless of isCheckPer. A non-visitor always gets
     * FAIXA_HORARIO.
     */
    fun getTipoValidacao(
        isVisitante: Boolean,
        isCheckPer: Boolean,
    ): TipoValidacaoPrevisaoVisita = if (isVisitante) {
        if (isRegraValidacao(isVisitante)) {
            if (isCheckPer) {
                TipoValidacaoPrevisaoVisita.PERIODO
            } else {
                TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
            }
        } else if (Configuracoes.get()?.configPrevisaoVisita?.run {
                porPeriodo
            } == true) {
            TipoValidacaoPrevisaoVisita.PERIODO
        } else {
            TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
        }
    } else {
        TipoValidacaoPrevisaoVisita.FAIXA_HORARIO
    }

    fun isRgObrigatorio(isPrestador: Boolean, isEstrangeiro: Boolean = false): Boolean {
        // The reverse of the CPF rule: a foreign visitor must always give an identity document.
        if (isEstrangeiro) return true
        return config?.let {
            if (isPrestador) {
                it.documentoPrestadorObrigatorio
            } else {
                it.documentoObrigatorio
            }
        } ?: false
    }

    fun isPlacaObrigatorio(isPrestador: Boolean): Boolean {
        return config?.let {
            if (isPrestador) {
                it.placaPrestadorObrigatorio
            } else {
                it.placaObrigatorio
            }
        } ?: false
    }

    fun isEmailObrigatorio(isPrestador: Boolean): Boolean {
        return config?.let {
            if (isPrestador) {
                it.emailPrestadorObrigatorio
            } else {
                it.emailObrigatorio
            }
        } ?: false
    }

    fun isTelefoneObrigatorio(isPrestador: Boolean): Boolean {
        return config?.let {
            if (isPrestador) {
                it.telefonePrestadorObrigatorio
            } else {
                it.telefoneObrigatorio
            }
        } ?: false
    }

    fun isPermiteVisitanteEstrangeiro(): Boolean {
        return config?.permiteVisitanteEstrangeiro ?: false
    }

    companion object {
        /**
         * If foto.resultFalse() is false, the string is decoded with ImageHelper.base64ToBitmap;
         * otherwise the foto_vazia placeholder is shown.
         */
        fun setFoto(fotoImageView: CircleImageView, foto: String?) {
            if (!foto.resultFalse()) {
                fotoImageView.setImageBitmap(ImageHelper.base64ToBitmap(foto!!))
            } else {
                fotoImageView.setImageResource(R.drawable.foto_vazia)
            }
        }
    }
}
