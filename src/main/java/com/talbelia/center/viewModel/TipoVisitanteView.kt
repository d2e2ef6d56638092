/*
 * Renders one visit-type menu card with the title, icon and type ordinal taken from `portariaMenu`
 * attributes. From the type, it asks `VisitanteHelper` whether quick and complete registration are
 * enabled. It records whether both are enabled and whether the card is for a service provider.
 * Click hooks for the main card and the two option cards, plus internal getters, let the caller
 * decide which option to open or show. `setPropertyType` must run before `setupComponents`,
 * because the latter reads the `lateinit` type.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeTipoVisitanteBinding
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.extension.setDrawable
import com.talbelia.center.helper.VisitanteHelper

class TipoVisitanteView(context: Context, private val attrs: AttributeSet? = null) :
    BaseViewBinding<IncludeTipoVisitanteBinding>(context, attrs, IncludeTipoVisitanteBinding::inflate) {

    /**
     * This is assigned only in `setPropertyType`. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var tipoPrevisao: TipoPrevisaoVisita
    private var rapido = false
    private var completo = false
    private var duplo = false

    private var prestador = false

    /**
     * This is exposed so callers can show or hide the option cards, for instance when `isDuplo()`
     * is true.
     */
    internal val opcoesCardView: View = binding.opcoesCardView

    /**
     * The helper is created on first use in `setupComponents`. Its delegate is initialized before
     * the init block because it is declared above it.
     */
    private val helper by lazy { VisitanteHelper() }

    init {
        setPropertyType()
        setupComponents()
    }

    private fun setPropertyType() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.portariaMenu)

        binding.apply {
            tituloTextView.text = array.getString(2)
            imageView.setDrawable(array.getDrawable(0))
        }

        // The attribute is read as an ordinal. Zero, the default, gives the first entry, and an
        // out-of-range value throws.
        tipoPrevisao = TipoPrevisaoVisita.entries[array.getInt(1, 0)]

        array.recycle()
    }

    private fun setupComponents() {
        // Only PRESTADOR passes `true` to the helper and sets `prestador`. VISITANTE and
        // CONVIDADOS make identical calls.
        when (tipoPrevisao) {
            TipoPrevisaoVisita.VISITANTE -> {
                rapido = helper.isCadastroRapido()
                completo = helper.isCadastroCompleto()
            }
            TipoPrevisaoVisita.PRESTADOR -> {
                rapido = helper.isCadastroRapido(true)
                completo = helper.isCadastroCompleto(true)
                prestador = true
            }
            TipoPrevisaoVisita.CONVIDADOS -> {
                rapido = helper.isCadastroRapido()
                completo = helper.isCadastroCompleto()
            }
        }

        // For example, rapido true and completo false gives duplo false, so the caller sees a
        // single registration path.
        duplo = rapido && completo
    }

    /**
     * Each call replaces the card's previous click listener, as `setOnClickListener` keeps only
     * one.
     */
    fun setOnClickListenerCard(listener: () -> Unit) {
        binding.cardView.setOnClickListener {
            listener()
        }
    }

    fun setOnClickListenerRapido(listener: () -> Unit) {
        binding.includeVisitanteOpcoes.rapidoCardView.setOnClickListener {
            listener()
        }
    }

    fun setOnClickListenerCompleto(listener: () -> Unit) {
        binding.includeVisitanteOpcoes.completoCardView.setOnClickListener {
            listener()
        }
    }

    internal fun getTipoPrevisao() = tipoPrevisao

    internal fun isRapido() = rapido

    internal fun isDuplo() = duplo

    internal fun getCardView(): MaterialCardView = binding.cardView

    internal fun isPrestador() = prestador

}
