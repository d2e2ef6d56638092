/*
 * A phone input that pairs a text field with a country code picker and reformats the digits as the
 * user types. The constructor inflates one of two layouts, chosen by a styled attribute. A caller
 * must then call one of the execute overloads, which set the hint, pick the starting country from
 * the given number or the account, configure the picker and attach the masking watcher. On each
 * edit the watcher gets a mask and an expected length from libphonenumber for the picker's
 * selected country, then rewrites the field. These values later feed validarTelefone, while
 * getTelefone and setTelefone read the full number back from the picker.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hbb20.CountryCodePicker
import com.talbelia.center.R
import com.talbelia.center.extension.formattMask
import com.talbelia.center.extension.limparFormattedPhone
import com.talbelia.center.extension.validarTelefone
import com.talbelia.center.helper.Mask.MaskEditText
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaPreCadastro
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.model.Visitante

import java.util.Locale

class TelefoneLinearLayout @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Set by setMask; true when the selected country is BR, and both validarTelefone and the
     * watcher's 11-digit cap depend on it.
     */
    private var isBrazilianNumber = false
    /**
     * Pattern in which '#' marks a digit slot; empty until the first edit, and kept from an
     * earlier edit when setMask finds nothing newer.
     */
    private var mask = ""
    /**
     * Region name code of the starting country; also the default region for setMask and the
     * fallback in numberExampleSigla.
     */
    private var siglaPadrao = ""
    /**
     * Resolved on first use, so only after inflation in init; the !! throws if the inflated layout
     * lacks the id.
     */
    private val telefoneTextInputEditText by lazy { findViewById<TextInputEditText>(R.id.telefoneTextInputEditText)!! }
    private val telefoneTextInputLayout by lazy { findViewById<TextInputLayout>(R.id.telefoneTextInputLayout)!! }
    private val ccpCountryCodePicker by lazy { findViewById<CountryCodePicker>(R.id.ccpCountryCodePicker)!! }
    private var resId = R.layout.include_campo_telefone
    /**
     * Expected digit count passed to validarTelefone: 10 until the first edit, 11 for Brazil,
     * otherwise the digit count of the formatted typed number or of the example.
     */
    private var lengthNumberFormated: Int = 10

    /**
     * Called from the watcher for every text change, including the watcher's own reformatting
     * setText, so a keystroke that gets reformatted reaches it twice.
     */
    var afterTextChanged: ((text: String) -> Unit)? = null
    lateinit var editText: TextInputEditText
    var textInputLayout: TextInputLayout? = null

    init {
        // Must run before inflating, because it chooses resId.
        setPropertyType()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(resId, this)
        editText = telefoneTextInputEditText
        textInputLayout = telefoneTextInputLayout
    }

    private fun setPropertyType() {
        val a = context.obtainStyledAttributes(attrs, R.styleable.novoLayout)
        try {
            // Index 0 of the novoLayout styleable; when true the alternative layout replaces the
            // default one.
            if (a.getBoolean(0, false)) resId = R.layout.include_campo_telefone_novo
        } finally {
            a.recycle()
        }
    }

    fun execute(telefone: String? = null, isTelefone: Boolean = true, isPrevisaoVisita: Boolean = false) {
        setupHints(isTelefone, isPrevisaoVisita)
        init(telefone)
    }

    /**
     * Ignores Configuracoes and marks the field as required only when asked; otherwise the
     * layout's own hint stays.
     */
    fun execute(isObrigatorio: Boolean, telefone: String? = null) {
        if (isObrigatorio) telefoneTextInputLayout.hint = context.getString(R.string.telefone_obrigatorio)
        init(telefone)
    }

    /**
     * Order matters: siglaPadrao must be known before the picker is configured, and the watcher
     * must be attached before setText so the initial number gets masked.
     */
    private fun init(telefone: String?) {
        setSiglaPadrao(telefone)
        setupCountryCodePicker()
        telefoneTextInputEditText.addTextChangedListener(editTextTarget = telefoneTextInputEditText)
        if (telefone != null) telefoneTextInputEditText.setText(getTelefone(telefone))
    }

    /**
     * Reloads a number without re-attaching the watcher; when the number has no "+code " prefix
     * only siglaPadrao changes, so the reset returns to whichever default the picker already had.
     */
    fun setTelefonePrevisao(telefone: String?) {
        setSiglaPadrao(telefone)
        ccpCountryCodePicker.resetToDefaultCountry()
        if (telefone != null) telefoneTextInputEditText.setText(getTelefone(telefone))
    }

    /**
     * When neither required flag applies, a celular field gets the plain celular hint and a
     * telefone field keeps the layout's hint; visit forecasts always keep the layout's hint.
     */
    private fun setupHints(isTelefone: Boolean, isPrevisaoVisita: Boolean) {
        if (!isPrevisaoVisita) {
            val configuracoes = Configuracoes.get()
            if (configuracoes != null) {
                if (isTelefone && configuracoes.telefoneObrigatorio) {
                    telefoneTextInputLayout.hint = context.getString(R.string.telefone_obrigatorio)
                    return
                }
                if (!isTelefone && configuracoes.celularObrigatorio) {
                    telefoneTextInputLayout.hint = context.getString(R.string.celular_obrigatorio)
                    return
                }
            }
            if (!isTelefone) telefoneTextInputLayout.hint = context.getString(R.string.celular)
        }
    }

    // A number like "+<code> <number>" selects the country from its code; otherwise the account's country is used.
    private fun setSiglaPadrao(telefone: String? = null) {
        if (telefone.isNullOrEmpty() || !telefone.contains(" ") || !telefone.contains("+")) {
            this.siglaPadrao = TipoDocumentoAdmin.siglaConta()
            return
        }
        // Needs both a space and a '+': "+351 912345678" gives code 351, and the picker's name
        // code for it becomes siglaPadrao. A non-numeric first token makes toInt throw
        // NumberFormatException.
        telefone.split(" ").let {
            this.ccpCountryCodePicker.setDefaultCountryUsingPhoneCode(it[0].replace("+", "").toInt())
            this.siglaPadrao = this.ccpCountryCodePicker.defaultCountryNameCode
        }
    }

    private fun setupCountryCodePicker() {
        // Registering the field lets getTelefone read formattedFullNumber; the picker's own
        // auto-formatting is off because the watcher applies the mask.
        ccpCountryCodePicker.setDefaultCountryUsingNameCode(siglaPadrao)
        ccpCountryCodePicker.resetToDefaultCountry()
        ccpCountryCodePicker.registerCarrierNumberEditText(telefoneTextInputEditText)
        ccpCountryCodePicker.setNumberAutoFormattingEnabled(false)
    }

    private fun setMask(sigla: String = siglaPadrao, s: String) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val pairListNumber = numberExampleSigla(phoneUtil, sigla)
        // With no example number for this region or the default one, mask and length stay as they
        // were.
        if (pairListNumber.first.isEmpty()) return
        if (sigla != "BR") {
            this.isBrazilianNumber = false
            setMaskInternational(s, phoneUtil, pairListNumber)
        } else {
            this.isBrazilianNumber = true
            // Brazil uses the example mobile in national format for the mask and a fixed length of
            // 11, whatever was typed.
            val formattted = phoneUtil.format(
                    phoneUtil.parse(pairListNumber.first, pairListNumber.second),
                    PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            )
            lengthNumberFormated = 11
            mask = formattted.formattMask()
        }
    }

    private fun setMaskInternational(s: String, phoneUtil: PhoneNumberUtil, pairListNumber: Pair<String, String>) {
        // The typed digits are prefixed with the selected code and parsed with no region, so the
        // '+' decides the country.
        val codigo = "+${ccpCountryCodePicker.selectedCountryCode}"
        val telefone = s.limparFormattedPhone()
        try {
            val telefoneProntoTeste = "$codigo$telefone"
            val phoneNumber = phoneUtil.parse(telefoneProntoTeste, null)
            val valorMascarado = getFormattedPhoneInternational(phoneUtil, phoneNumber)
            // A valid number gives a mask shaped like itself. An invalid one whose format has
            // spaces leaves the previous mask, and one without spaces, or a parse failure, falls
            // back to the example number.
            if (phoneUtil.isValidNumber(phoneNumber)) {
                this.lengthNumberFormated = valorMascarado.limparFormattedPhone().length
                mask = valorMascarado.formattMask()
            } else if (!valorMascarado.contains(" ")) {
                setMaskInternationalDefault(phoneUtil, pairListNumber)
            }
        } catch (e: Exception) {
            setMaskInternationalDefault(phoneUtil, pairListNumber)
        }
    }

    private fun setMaskInternationalDefault(phoneUtil: PhoneNumberUtil, pairListNumber: Pair<String, String>) {
        val numberExample = phoneUtil.parse(pairListNumber.first, pairListNumber.second)
        val valorMascarado = getFormattedPhoneInternational(phoneUtil, numberExample)
        this.lengthNumberFormated = valorMascarado.limparFormattedPhone().length
        mask = valorMascarado.formattMask()
    }

    private fun getFormattedPhoneInternational(phoneUtil: PhoneNumberUtil, number: Phonenumber.PhoneNumber): String {
        val valorMascarado = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        // Strips the selected country's prefix, leaving the national part grouped as INTERNATIONAL
        // format groups it; a number from another region keeps its prefix.
        return valorMascarado.replace("+${ccpCountryCodePicker.selectedCountryCode}", "")
    }

    // Example mobile number for the region, falling back to the default region, then to an empty number.
    private fun numberExampleSigla(
            phoneUtil: PhoneNumberUtil,
            sigla: String): Pair<String, String> {
        val telefoneLocal = PhoneNumberUtil.PhoneNumberType.MOBILE
        return try {
            val exampleNumber = phoneUtil.getExampleNumberForType(sigla, telefoneLocal)
            // A region without an example gives null, and the resulting exception moves on to the
            // next fallback; the second element is the region used to parse the number.
            Pair(exampleNumber.nationalNumber.toString(), sigla)
        } catch (e: Exception) {
            try {
                val exampleNumberDefault = phoneUtil.getExampleNumberForType(this.siglaPadrao, telefoneLocal)
                Pair(exampleNumberDefault.nationalNumber.toString(), this.siglaPadrao)
            } catch (e: Exception) {
                Pair("", this.siglaPadrao)
            }
        }
    }

    private fun getTelefone(telefone: String): String {
        return when {
            // A '+55' joined to the digits is removed: "+5511987654321" becomes "11987654321".
            telefone.isNotEmpty() && telefone.contains("+55") && !telefone.contains("+55 ") -> telefone.replace("+55", "")
            telefone.contains("+") -> {
                val split = telefone.split(" ")
                if (split.size > 1) {
                    // Keeps everything from the first space on, space included: "+351 912345678"
                    // becomes " 912345678".
                    telefone.substring(
                            split[0].length,
                            telefone.length
                    )
                } else {
                    telefone
                }
            }
            else -> telefone
        }
    }

    /**
     * The masked text is written to editTextTarget, which init passes as this same field.
     */
    private fun EditText.addTextChangedListener(editTextTarget: EditText) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                afterTextChanged?.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Unmasked digits as of the last rewrite; comparing lengths with it tells whether the
            // user added or deleted.
            var old = ""
            var isUpdating = false
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = MaskEditText.unmask(s.toString())
                // Skip the change caused by our own setText below
                if (isUpdating) {
                    old = str
                    isUpdating = false
                    return
                }
                // Recomputed on every edit, since both the picker's country and the typed number
                // can change the mask.
                setMask(ccpCountryCodePicker.selectedCountryNameCode.uppercase(Locale.ROOT), s.toString())
                // Brazilian input longer than 11 digits is left as typed, without reformatting.
                if (isBrazilianNumber && str.length > 11) {
                    old = str
                    return
                }
                // Apply the mask: '#' takes the next digit, other characters are literals
                var str1 = ""
                var i = 0
                for (m in mask.toCharArray()) {
                    // Literals are copied when the text grew, and when it shrank only while digits
                    // remain, so deleting drops a trailing separator. With mask "## ####", old
                    // "12" and new "123", the loop gives 1, 2, space, 3, then str[3] is missing
                    // and it stops at "12 3".
                    if (m != '#' && str.length > old.length || m != '#' && str.length < old.length && str.length != i) {
                        str1 += m
                        continue
                    }
                    try {
                        str1 += str[i]
                    } catch (e: Exception) {
                        break
                    }
                    i++
                }
                // Set just before setText, because setText calls onTextChanged again at once and
                // that nested call should only record old.
                isUpdating = true
                editTextTarget.setText(str1)
                editTextTarget.setSelection(str1.length)
            }
        })
    }

    /**
     * Writes only when the field has text. Pessoa and PessoaPreCadastro take telefone or celular
     * by isTelefone, Visitante always takes telefone, and any other type is ignored.
     */
    fun setTelefone(any: Any, isTelefone: Boolean = true) {
        val telefone = this.telefoneTextInputEditText.text
        if (telefone?.isNotEmpty() == true) {
            val numeroTelefone = getTelefone()
            when (any) {
                is Pessoa -> {
                    if (isTelefone) any.telefone = numeroTelefone else any.celular = numeroTelefone
                }
                is PessoaPreCadastro -> {
                    if (isTelefone) any.telefone = numeroTelefone else any.celular = numeroTelefone
                }
                is Visitante -> any.telefone = numeroTelefone
            }
        }
    }

    fun getTelefone(): String {
        // An empty field gives an empty string; otherwise the picker builds the number from its
        // selected country and the field registered in setupCountryCodePicker.
        if (this.editText.text.toString().isEmpty()) return ""
        return ccpCountryCodePicker.formattedFullNumber
    }

    /**
     * Blocks both typing and changing the country.
     */
    fun desabilitar() {
        this.telefoneTextInputEditText.isEnabled = false
        this.ccpCountryCodePicker.setCcpClickable(false)
    }

    /**
     * Uses the length and Brazil flag from the last setMask; if textInputLayout is null, the
     * number counts as valid.
     */
    fun validarTelefone(): Boolean = this.textInputLayout?.validarTelefone(
            editText.text.toString(),
            this.lengthNumberFormated,
            isBrazilianNumber
    ) ?: true

    fun getText() = editText.text.toString()
}
