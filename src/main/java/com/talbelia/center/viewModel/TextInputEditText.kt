/*
 * Turns a document type, chosen by an XML attribute, into a configured Material text field: a
 * hint, an input mask and an input type. At construction it reads the attribute into an enum and
 * looks up that type's admin settings, and only then applies hint, mask and input type. The order
 * matters because every setup step reads those two fields. Masking rules differ between pt-BR and
 * other locales.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.talbelia.center.R
import com.talbelia.center.enums.DocumentoEnum
import com.talbelia.center.extension.formattMask
import com.talbelia.center.helper.Mask.MaskEditText
import com.talbelia.center.helper.Mask.MaskEditUtil
import com.talbelia.center.model.TipoDocumentoAdmin

class TextInputEditText(context: Context, private val attrs: AttributeSet) :
    com.google.android.material.textfield.TextInputEditText(context, attrs) {

    private var tipoDocumentoAdmin: TipoDocumentoAdmin? = null
    private var documentoEnum = DocumentoEnum.PFPRINCIPAL

    init {
        setPropertyType()
        setupComponents()
    }

    private fun setPropertyType() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.documentView)
        // The attribute's integer is used as an enum ordinal. A missing attribute gives the first
        // entry, and a value past the last entry throws.
        documentoEnum = DocumentoEnum.values()[array.getInt(0, 0)]

        // The lookup is by enum name. When it finds nothing, the hint and the admin-mask path are
        // left untouched.
        tipoDocumentoAdmin = TipoDocumentoAdmin.tipoDocumentoByTipo(documentoEnum.name)
        array.recycle()
    }

    private fun setupComponents() {
        setHintTipo()
        setMask()
        setTypeDocumento()
    }

    private fun setHintTipo() {
        hint = tipoDocumentoAdmin?.descricao ?: this.hint
    }

    private fun setMask() {
        // In pt-BR, the enum's own mask applies, except for PFPRINCIPAL, which gets none. The
        // early return keeps the admin mask from also being attached.
        if (TipoDocumentoAdmin.isPtBr()) {
            if (documentoEnum != DocumentoEnum.PFPRINCIPAL) {
                documentoEnum.mascaraAtual?.let {
                    addTextChangedListener(MaskEditText.insert(this, it))
                }
            }
            return
        }

        // Outside pt-BR, a mask string that `formattMask` turns into null adds no listener. CEP
        // uses `MaskEditText` and every other type uses `MaskEditUtil`.
        tipoDocumentoAdmin?.mascara?.let {
            val mask = it.formattMask()
            if (mask != null) {
                if (DocumentoEnum.CEP == documentoEnum)
                    addTextChangedListener(MaskEditText.insert(this, mask))
                else
                    addTextChangedListener(MaskEditUtil.mask(this, mask))
            }

        }
    }

    private fun setTypeDocumento() {
        // This replaces any inputType set in XML with uppercase text.
        if (!TipoDocumentoAdmin.isPtBr() && DocumentoEnum.CEP != documentoEnum)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }
}
