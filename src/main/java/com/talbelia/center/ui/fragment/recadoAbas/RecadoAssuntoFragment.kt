/*
 * Shows and edits the subject and the HTML description of one Recado, and reports each edit to a
 * delegate. create stores the recado and the delegate before any view exists. onViewCreated then
 * fills the fields, applies the read-only mode, attaches the watchers and shows the remaining
 * characters. The description is parsed twice, once for the editable field and once for the
 * read-only TextView. Its images are loaded by Glide through HtmlImageGetter into UrlDrawable
 * placeholders, whose spans are refreshed in place when each load finishes.
 */
package com.talbelia.center.ui.fragment.recadoAbas

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talbelia.center.databinding.FragmentRecadoAssuntoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.interfaces.RecadoDelegate
import com.talbelia.center.model.Recado

class RecadoAssuntoFragment : Fragment() {
    /**
     * Inflated once, on first access, and kept for the life of the fragment, so each onCreateView
     * returns this same root view.
     */
    private val binding by lazy {
        FragmentRecadoAssuntoBinding.inflate(layoutInflater)
    }
    private var delegate: RecadoDelegate? = null

    private var recado: Recado = Recado()
    /**
     * The counter subtracts the length of the description's HTML string, so markup counts as well.
     * For example, 4990 characters of HTML show 10.
     */
    private val totalCaracteres = 5000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are filled before setupEditText attaches its watchers, so the initial text is
        // not reported to the delegate as an edit.
        inicializarComponents()
        setupEditText()
        // The counter starts at the full 5000, and setarValorCaracteres replaces it only when a
        // description exists.
        binding.includeCaracteresRestantes.caracterTextView.text = totalCaracteres.toString()
        setarValorCaracteres()
    }

    private fun inicializarComponents() {
        setValores()
        configurarPermissoes()
    }

    private fun setValores() {
        binding.recadoEdicaoAssunto.setText(recado.assunto)
        // Both parses use this getter. Each parse gets its own placeholder, and each load callback
        // looks for its own placeholder in both views.
        val getter = HtmlImageGetter(
            requireContext(),
            binding.recadoEdicaoDescricao,
            binding.recadoEdicaoTextView
        )
        binding.recadoEdicaoDescricao.setText(
            RecadoLinkify.comLinks(
                Html.fromHtml(recado.descricao ?: "", getter, null)
            )
        )
        binding.recadoEdicaoDescricao.movementMethod = EditTextLinkMovementMethod()

        binding.recadoEdicaoTextView.text = RecadoLinkify.comLinks(
            Html.fromHtml(recado.descricao ?: "", getter, null)
        )
        binding.recadoEdicaoTextView.movementMethod = RecadoLinkMovementMethod()
    }

    private fun configurarPermissoes() {
        // The read-only mode disables the subject, swaps the editable description for the TextView
        // and hides the counter. When editing is allowed, the layout's own visibility is left as
        // it is.
        if (recado.naoPodeEditar) {
            binding.recadoEdicaoAssunto.isEnabled = false
            binding.recadoEdicaoDescricao.visibility = View.GONE
            binding.recadoEdicaoTextView.visibility = View.VISIBLE
            binding.includeCaracteresRestantes.caracterLayout.visibility = View.GONE
        }
    }

    private fun setupEditText() {
        binding.recadoEdicaoAssunto.afterTextChanged {
            recado.assunto = it
            atualizaValores()
        }
        binding.recadoEdicaoDescricao.afterTextChanged {
            // On each edit, link spans are rebuilt on the live text. The whole text is then turned
            // back into HTML, which becomes the stored description.
            RecadoLinkify.atualizarLinks(binding.recadoEdicaoDescricao.text as Spannable)
            recado.descricao = RecadoLinkify.paraHtml(binding.recadoEdicaoDescricao.text as Spanned)
            atualizaValores()
            setarValorCaracteres()
        }
    }

    private fun atualizaValores() {
        // The same Recado instance, changed in place, is passed on every call.
        delegate?.atualizaRecado(recado)
    }

    private fun setarValorCaracteres() {
        // A null description leaves the counter at its previous value.
        recado.descricao?.let { descrica ->
            val caracteres = totalCaracteres - descrica.length
            binding.includeCaracteresRestantes.caracterTextView.text = caracteres.toString()
        }
    }

    internal class HtmlImageGetter(
        private val context: Context,
        val editText: EditText,
        val textView: TextView
    ) : Html.ImageGetter {

        /**
         * The empty placeholder is returned at once and Html wraps it in an ImageSpan. Its bounds
         * stay at zero until the image arrives, so it takes up no space.
         */
        override fun getDrawable(source: String): Drawable {
            val urlDrawable = UrlDrawable()

            // get the actual source
            Glide.with(context)
                .asDrawable()
                .load(source)
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // Coloca a imagem carregada no placeholder e redesenha os textos
                            resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                            // The placeholder takes the image's intrinsic size, so the span
                            // reserves that space when the text is laid out again.
                            urlDrawable.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                            urlDrawable.drawable = resource
                            // Setting the image's span again lays each text out anew; setting the
                            // text again would run the description's watcher as an edit.
                            for (texto in listOf(editText.text, textView.text)) (texto as? Spannable)?.run {
                                // Matching by identity picks only the spans built for this image.
                                // They are set again with their same start, end and flags.
                                getSpans(0, length, ImageSpan::class.java).filter { it.drawable === urlDrawable }
                                    .forEach { setSpan(it, getSpanStart(it), getSpanEnd(it), getSpanFlags(it)) }
                            }
                        }

                        // Nothing is cleared here, so the placeholder keeps the last image it
                        // received.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )
            return urlDrawable
        }
    }

    /**
     * Forwards drawing, alpha and color filter to the loaded image. While that image is null, it
     * draws nothing and reports itself as transparent.
     */
    internal class UrlDrawable : Drawable() {

        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = drawable?.opacity ?: PixelFormat.TRANSPARENT
    }

    companion object {
        /**
         * The recado and the delegate are kept only in this instance's fields, not in the
         * fragment's arguments.
         */
        fun create(recado: Recado, delegate: RecadoDelegate): RecadoAssuntoFragment {

            val fragment = RecadoAssuntoFragment()
            fragment.recado = recado
            fragment.delegate = delegate
            return fragment
        }
    }
}
