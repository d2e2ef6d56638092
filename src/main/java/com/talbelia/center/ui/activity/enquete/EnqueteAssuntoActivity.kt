/*
 * Handles the poll's title and description step. It keeps a remaining-characters counter for the
 * description and copies both fields into the shared `enquete` before the base class moves to
 * `EnqueteVotoEnumActivity`.
 */
package com.talbelia.center.ui.activity.enquete

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.databinding.ActivityEnqueteAssuntoBinding

class EnqueteAssuntoActivity: EnquetePorEtapa<ActivityEnqueteAssuntoBinding>(ActivityEnqueteAssuntoBinding::inflate) {

    private val totalCaracteres = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inicializarComponents()
    }

    private fun inicializarComponents() {
        binding.caracteresRestantes.caracterTextView.text = totalCaracteres.toString()
        // The base class calls `onEditText` on text changes, so the counter is recomputed on each
        // edit.
        onEditText = { setarValorCaracteres() }
    }

    private fun setarValorCaracteres() {
        // The count is 3000 minus the current length; for example, a 120-character description
        // shows 2880.
        val qtdRestante = totalCaracteres - binding.descricaoEditText.text.toString().length
        binding.caracteresRestantes.caracterTextView.text = qtdRestante.toString()
    }

    override val proximaClasse: Class<*>
        get() = EnqueteVotoEnumActivity::class.java

    override fun setCamposObrigatorios() {
        // Both fields are required, so the step can't advance while either is empty.
        editTexts = arrayListOf<EditText>(binding.tituloEditText, binding.descricaoEditText)
    }

    override fun prepararObjeto() {
        enquete.titulo = binding.tituloEditText.text.toString()
        enquete.descricao = binding.descricaoEditText.text.toString()
        // Fields are copied before `super`, so the base class works on the updated `enquete`.
        super.prepararObjeto()
    }

    override val button: FloatingActionButton get() = binding.includeAvancar.avancarButton

    override val animationTextViews: Array<TextView> get() =
        arrayOf(binding.tituloTextView, binding.conteudoTextView)

}
