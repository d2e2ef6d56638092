/*
 * A circular photo slot for a visitor or guest, whose current image is kept as a Base64 string in
 * foto. execute must run first: it stores the mode flag and callback, shows any existing photo
 * from the given model, and installs the tap handler. Tapping opens a camera-permission dialog and
 * then the bitmap result helper, and the returned image goes through setDadosFoto before the
 * callback fires. isValid and clearFoto work from the same foto and fotoObrigatoria state.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View

import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeFotoCircleBinding
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.setVisibles
import com.talbelia.center.extension.string
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.BitmapResultActivityHelper
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.PrevisaoVisita

class FotoCircleView(context: Context, attrs: AttributeSet? = null) : BaseViewBinding<IncludeFotoCircleBinding>(context, attrs, IncludeFotoCircleBinding::inflate) {
    private var isDesativar = false
    /**
     * Assigned in execute before the click handler is installed, so the handler never reads it
     * uninitialized.
     */
    private lateinit var listener: ((String) -> Unit)
    /**
     * Java callers get isFotoObrigatoria() instead of getFotoObrigatoria().
     */
    @get:JvmName("isFotoObrigatoria")
    var fotoObrigatoria = false
        private set
    /**
     * Base64 of the last bitmap given to setDadosFoto; it is null until then and after clearFoto.
     */
    var foto: String? = null
        private set

    fun execute(
        result: BitmapResultActivityHelper,
        any: Any? = null,
        isDesativar: Boolean = false,
        listener: ((String) -> Unit) = {}
    ) {
        this.listener = listener
        this.isDesativar = isDesativar
        with(binding) {
            setupComponents(any)
            setupBitmap(result)
        }
    }

    private fun setupComponents(any: Any?) {
        // Uses the same check as the tap handler, so in that mode the prompt label is hidden and
        // taps are ignored.
        if (!isDesativar.resultFalse()) binding.addVisitanteTextView.setGone()
        any?.let {
            when (it) {
                is PrevisaoVisita -> {
                    setFotoExistente(it.visitante.foto)
                    // The prestador flag is passed so the photo requirement depends on the visitor
                    // type.
                    setupVisitante(it.prestador)
                }
                is Convidado -> {
                    setFotoExistente(it.foto)
                    setupVisitante()
                }
                else -> {}
            }
        }
    }

    private fun setupVisitante(isPrestador: Boolean = false) {
        binding.addVisitanteTextView.text = R.string.adicionar_foto_visitante.string()
        // This is the only place fotoObrigatoria is set, and it is only ever set to true, so
        // calling execute again never clears it.
        if (!VisitanteHelper().isFotoObrigatoria(isPrestador).resultFalse()) {
            binding.fotoObrigatoriaTextView.setVisible()
            fotoObrigatoria = true
        }
    }

    private fun setFotoExistente(foto: String?) {
        if (foto.resultFalse()) return
        // If decoding returns null, the image and foto are left unchanged.
        setDadosFoto(ImageHelper.base64ToBitmap(foto!!) ?: return)
    }

    private fun setupBitmap(result: BitmapResultActivityHelper) {
        binding.fotoImageView.setOnClickListener {
            if (!isDesativar.resultFalse()) return@setOnClickListener
            PermissoesCameraAppDialog((context as BaseActivity)) {
                result.execute { photo ->
                    setDadosFoto(photo)
                    // foto was just filled by setDadosFoto, so the callback receives the Base64 of
                    // the new photo.
                    foto?.let { foto -> listener(foto) }
                }
            }.execute()
        }}

    fun setDadosFoto(bitmap: Bitmap) {
        with(binding) {
            fotoImageView.setImageBitmap(bitmap)
            // Both labels are hidden as soon as any image is shown.
            setVisibles(arrayOf<View>(addVisitanteTextView, fotoObrigatoriaTextView), false)
            this@FotoCircleView.foto = ImageHelper.bitmapToBase64(bitmap)
        }
    }

    /**
     * An optional photo is always valid, and a required one depends on foto.
     */
    fun isValid(): Boolean {
        if (!fotoObrigatoria) return true
        return foto.isTrue()
    }
    /**
     * Resets the displayed image and labels, and clears foto.
     */
    fun clearFoto() {
        foto = null
        with(binding) {
            fotoImageView.setImageResource(R.drawable.foto_vazia)
            addVisitanteTextView.setVisible()
            // The required-photo label comes back only when the photo is mandatory.
            if (!fotoObrigatoria.resultFalse()) fotoObrigatoriaTextView.setVisible()
        }
    }
}
