/*
 * Base LinearLayout for one document input field, either the CPF-style primary one or the
 * secondary one, as each subclass reports through isCpf. The init block picks and inflates the
 * layout. One of the execute overloads then hides the field or configures hint, mask, input type
 * and length limit through init(any). Then the subclass fills the text through setEditText, and
 * isDocValid computes `valid`, which a text watcher recomputes before calling the listener.
 * setEstrangeiro can later switch foreign mode, detaching or restoring the mask watcher.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.extension.addError
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.formattMask
import com.talbelia.center.extension.limitLength
import com.talbelia.center.extension.removerError
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.Mask.MaskEditText
import com.talbelia.center.helper.Mask.MaskEditUtil
import com.talbelia.center.model.ConfigPreCadastro
import com.talbelia.center.model.ConfigPsim
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaPreCadastro
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.model.Visitante

abstract class BaseDocumentoLinearLayout @JvmOverloads constructor(
    context: Context, private val attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    protected var isPessoaEstrangeira: Boolean = false
    protected lateinit var configPreCadastro : ConfigPreCadastro

    protected lateinit var previsao : PrevisaoVisita
    protected var isPrevisaoVisita: Boolean = false

    private var tipoDocumentoAdmin: TipoDocumentoAdmin? = null
    private var isPtBr: Boolean = false
    /**
     * Zero means no limit; set only from the XML maxLength attribute.
     */
    private var limitLength = 0
    /**
     * When true, the empty-required error message is suppressed; only execute(Pessoa) changes it,
     * defaulting it to false.
     */
    private var isMsgEmpty = true
    private var resIdDocumento = 0
    protected var modulo: ModuloDocumento? = null

    /**
     * getResId is an abstract call made while the base constructor runs, so subclass
     * implementations must not rely on their own initialized properties. setPropertyType runs
     * before inflate so the XML flag can replace that layout.
     */
    init {
        resIdDocumento = getResId()

        // propriedades do xml
        setPropertyType()

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(resIdDocumento, this)

    }

    /**
     * Kept so setEstrangeiro can detach the mask; null means no mask watcher is attached.
     */
    private var maskWatcher: TextWatcher? = null

    companion object {
        /**
         * Length cap used for foreign documents in place of any XML maxLength.
         */
        private const val LIMITE_DOCUMENTO_ESTRANGEIRO = 15
    }

    /*
    * atributos do xml
    * */
    private fun setPropertyType() {
        // atributo de importacao
        val att = context.obtainStyledAttributes(attrs, R.styleable.novoLayout)
        val attInput = context.obtainStyledAttributes(attrs, R.styleable.inputLayout)


        // The first attribute of novoLayout, read with default false and passed through
        // resultFalse, decides whether the fixed CPF or RG include replaces the layout from
        // getResId.
        if (!att.getBoolean(0, false).resultFalse()) {
            resIdDocumento = if (isCpf()) R.layout.include_campo_cpf_novo else R.layout.include_campo_rg_novo
        }
        att.recycle()

        // se possui em xml o numero maximo de caracteres
        val maxLength = attInput.getInt(4, 0)

        // A maxLength of 0 keeps limitLength at 0, which aplicarLimiteCaracteres treats as no
        // limit.
        if(maxLength != 0){
            limitLength = maxLength
        }
        attInput.recycle()
    }

    /*
    * metodos sobre carregados
    * */
    fun execute(pessoa: Pessoa, isMsgEmpty: Boolean = false) {
        // When the secondary field is hidden nothing else is configured, no watcher is added and
        // valid stays true.
        if (esconderCampos(pessoa.isEstrangeira())) return // ✅ já seta invisível, valid=true

        this.isMsgEmpty = isMsgEmpty
        this.isPessoaEstrangeira = pessoa.isEstrangeira()
        init(pessoa)
        setEditText(pessoa)
    }

    fun execute(
        preCadastro: PessoaPreCadastro,
        configPreCadastro: ConfigPreCadastro,
        listener: () -> Unit
    ) {
        if (esconderCampos(preCadastro.isEstrangeira)) return

        this.configPreCadastro = configPreCadastro
        isPessoaEstrangeira = preCadastro.isEstrangeira
        init(preCadastro)
        setEditText(preCadastro)

        // Agora sim calcula o valid ciente do isEstrangeira
        valid = isDocValid()

        getEditText().afterTextChanged {
            valid = isDocValid()
            listener.invoke()
        }

    }

    // esconde o campo secundario quando nao ha documento secundario
    private fun esconderCampos(isEstrangeiro: Boolean): Boolean {

        // Only the non-CPF field can be hidden, and only its edit text gets GONE, not the whole
        // layout.
        if (!isCpf() && TipoDocumentoAdmin.naoPossuiSecundario(isEstrangeiro)) {
            getEditText().visibility = GONE
            valid = true
            return true
        }
        return false
    }

    /**
     * Each text change writes the text back to visitante.documento and mirrors valid into
     * isCpfValido or isRgValido, depending on isCpf.
     */
    fun execute(previsao: PrevisaoVisita, listener: () -> Unit = {}) {

        val visitante = previsao.visitante

        this.previsao = previsao
        isPrevisaoVisita = true
        isPessoaEstrangeira = visitante.estrangeiro

        init(visitante)
        setEditText(visitante)
        valid = isDocValid()
        // cpfValido or rgValido is copied here. The watcher below updates documento, valid
        // and these flags.
        setDocumetValidPrevisao(previsao)
        getEditText().afterTextChanged {
            previsao.visitante.documento = it
            valid = isDocValid()
            setDocumetValidPrevisao(previsao)
            listener.invoke()
        }
    }

    /**
     * A blank PrevisaoVisita is created only to enter previsão mode; isPessoaEstrangeira is not
     * taken from the convidado and keeps its current value.
     */
    fun execute(convidado: Convidado, listener: () -> Unit = {}) {
        this.previsao = PrevisaoVisita()
        isPrevisaoVisita = true

        init(convidado)
        setEditText(convidado)
        valid = isDocValid()
        getEditText().afterTextChanged {
            valid = isDocValid()
            listener.invoke()
        }
    }


    private fun setDocumetValidPrevisao(previsao: PrevisaoVisita) {
        if (isCpf()) {
            previsao.visitante.isCpfValido = valid
        } else {
            previsao.visitante.isRgValido = valid
        }
    }

    /**
     * tipoDocumentoAdmin and isPtBr are read first because setupHint, setMask and setInputType
     * depend on them.
     */
    private fun init(any: Any) {
        tipoDocumentoAdmin = TipoDocumentoAdmin.tipoDocumentoByTipo(getNameDocumentoEnum())
        isPtBr = TipoDocumentoAdmin.isPtBr()

        setModulo(any)
        // hint campo
        setupHint()

        // mascara do campo
        setMask()

        //tipo de campo
        setInputType()

        aplicarLimiteCaracteres()
    }


    private fun aplicarLimiteCaracteres() {

        // Example: a foreign person gets 15; a non-foreign person with XML maxLength 11 gets 11;
        // without maxLength the limit is 0.
        val limite = when {
            isPessoaEstrangeira -> LIMITE_DOCUMENTO_ESTRANGEIRO
            else -> limitLength
        }

        if (limite == 0) {
            // Clearing the filters also removes any other InputFilter set on the field.
            getEditText().filters = emptyArray()
            return
        }

        getEditText().limitLength(limite)
    }
    /*
    * metodos internos
    * */

    private fun setModulo(any: Any) {
        // Pessoa maps to PESSOA, PessoaPreCadastro to PRE_CADASTRO, and Visitante or Convidado to
        // PREVISAO_VISITA; any other type leaves modulo unchanged.
        when (any) {
            is Pessoa -> {
                modulo = ModuloDocumento.PESSOA
            }

            is PessoaPreCadastro -> modulo = ModuloDocumento.PRE_CADASTRO
        }

        when (any) {
            is Visitante -> {
                modulo = ModuloDocumento.PREVISAO_VISITA
            }
             is Convidado -> modulo = ModuloDocumento.PREVISAO_VISITA
        }
    }

    private fun setupHint() {

        // Precedence runs from previsão with a foreign person, to previsão in pt-BR, to any
        // foreign person, to the admin description, to the plain "CPF"/"RG" fallback. Every branch
        // appends " *" when the document is required.
        if (isPrevisaoVisita && isPessoaEstrangeira){
            getInputLayout().hint = textPessoaEstrangeira()
            setHitObrigatorio()
        } else if (isPrevisaoVisita && isPtBr) {

                hintPrevisao()

        } else if (isPessoaEstrangeira) {  //todo antenção com novos hits e previsão de visita

            getInputLayout().hint = textPessoaEstrangeira()
            setHitObrigatorio()

        } else if (tipoDocumentoAdmin?.descricao != null) {

            getInputLayout().hint = tipoDocumentoAdmin?.descricao

            setHitObrigatorio()

        } else {

            getInputLayout().hint = if (isCpf()) "CPF" else "RG"
            setHitObrigatorio()

        }
    }

    /**
     * The hint is reassigned before this runs, so calling setupHint again does not stack
     * asterisks.
     */
    private fun setHitObrigatorio() {
        if (isDocumentObr()) getInputLayout().hint = getInputLayout().hint.toString() + " *"
    }

    private fun hintPrevisao() {
        getInputLayout().hint = getHintPtBrPrevisao()
        if (isDocumentObr()) getInputLayout().hint = getInputLayout().hint.toString() + " *"
    }

    private fun setMask() {

        // Foreign documents get no mask. Other fields get either the CPF mask or the admin mascara
        // converted by formattMask, and no mask when that conversion gives null.
        if (!isPessoaEstrangeira) {

            if (isCpf()) {
                maskWatcher = MaskEditText.insert(
                    getEditText(), maskPtBr()
                )
                getEditText().addTextChangedListener(maskWatcher)
            } else {
                val mascaraExibicao = tipoDocumentoAdmin?.mascara
                val formato = mascaraExibicao?.formattMask()

                if (formato != null) {
                    maskWatcher = MaskEditUtil.mask(getEditText(), formato)
                    getEditText().addTextChangedListener(maskWatcher)
                }
            }
        }
    }

    /**
     * A mask watcher is re-added only when none is attached, so repeated calls never stack
     * watchers. inputType is not recomputed here.
     */
    fun setEstrangeiro(isEstrangeiro: Boolean) {
        this.isPessoaEstrangeira = isEstrangeiro

        if (isEstrangeiro) {
            maskWatcher?.let { getEditText().removeTextChangedListener(it) }
            maskWatcher = null
        } else {
            if (maskWatcher == null) {
                setMask()
            }
        }

        aplicarLimiteCaracteres()
        setupHint()
        valid = isDocValid()
    }

    private fun setInputType() {



        // Outside these cases the inputType from the inflated layout is left unchanged.
        if (isPessoaEstrangeira || !isPtBr) {
            getEditText().inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        } else if (isPrevisaoVisita && !ConfigPsim.isSituator) {
                getEditText().inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
    }

    private fun maskPtBr(): String {

        // In previsão mode without ConfigPsim.isSituator, the named token goes to
        // MaskEditText.insert instead of the 11-placeholder CPF pattern.
        if (isPrevisaoVisita && !ConfigPsim.isSituator) {
            return "MASK_CPF_CNPJ"
        }

       return "###.###.###-##"
    }

    /**
     * The empty-required check runs first, so a required foreign field that is empty still fails.
     * A non-foreign field that is empty but optional falls through to the subclass rule.
     */
    fun isDocValid(): Boolean {
        // 1. Se é obrigatório e o campo está vazio -> Inválido
        if (isDocumentObr() && getEditText().text.toString().isEmpty()) {
            if (!isMsgEmpty) addError(R.string.erro_cpf_vazio)
            return false
        }

        // 2. Se é estrangeiro, obrigatório não está vazio.
        if (isPessoaEstrangeira) {
            removerError()
            return true
        }

        // 3. Se não é estrangeiro, roda a regra real de validação.
        return isDocumentValid()
    }


    /**
     * The resource string is formatted with label() as its single argument.
     */
    protected fun addError(resId: Int) {
        getInputLayout().addError(
            String.format(context.getString(resId), label())
        )
    }

    protected fun removerError() {
        getInputLayout().removerError()
    }

    /**
     * For a foreign person this uses the doc_principal or doc_secundario string. In pt-BR it uses
     * the subclass hint. Otherwise it looks up the admin description again, falling back to the
     * subclass hint.
     */
    private fun label(): String {
        val descricao: String = when {
            isPessoaEstrangeira -> textPessoaEstrangeira()

            isPtBr -> {
                if (isPrevisaoVisita) getHintPtBrPrevisao() else getHintPtBr()
            }

            else -> {
                TipoDocumentoAdmin.tipoDocumentoByTipo(getNameDocumentoEnum())?.descricao
                    ?: if (isPrevisaoVisita) getHintPtBrPrevisao() else getHintPtBr()
            }
        }

        return descricao
    }

    private fun textPessoaEstrangeira(): String {

        return if (isCpf()) {
            context.getString(R.string.doc_principal)
        } else {
            context.getString(R.string.doc_secundario)
        }
    }


    abstract fun getHintPtBr(): String
    abstract fun getHintPtBrPrevisao(): String
    abstract fun getResId(): Int
    abstract fun isCpf(): Boolean
    abstract fun getNameDocumentoEnum(): String
    abstract fun getInputLayout(): TextInputLayout
    abstract fun getEditText(): TextInputEditText
    abstract fun isDocumentObr(): Boolean
    abstract fun isDocumentValid(): Boolean
    abstract fun setEditText(any: Any)

    /**
     * False until an execute overload or setEstrangeiro computes it; set to true when the field is
     * hidden.
     */
    var valid = false
}
