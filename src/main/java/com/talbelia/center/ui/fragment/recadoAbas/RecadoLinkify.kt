package com.talbelia.center.ui.fragment.recadoAbas

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import kotlin.text.Regex

/**
 * Detecção e reconciliação de links (URLSpans) no texto dos recados.
 *
 * Esquemas: allowlist http/https/mailto/tel; demais spans são preservados no texto
 * mas não executam.
 */
object RecadoLinkify {

    /** Pontuação final aparada do fim das URLs. */
    private val PONTUACAO_FINAL = ".,;:!?'"

    /**
     * Grupo 1: prefixo (http://, https:// ou www.); URLs sem esquema, como
     * "www.google.com", viram https://www.google.com.
     */
    private val URL_REGEX = Regex(
        """(?i)(?<![\w@./-])(https?://|www\.)[^\s\u00A0\uFFFC<>"]+"""
    )

    private val PARES = mapOf(')' to '(', ']' to '[', '}' to '{')

    /** Esquemas que podem ser abertos ao clicar num link. */
    private val ESQUEMAS_PERMITIDOS = setOf("http", "https", "mailto", "tel")
    private val ESQUEMA_REGEX = Regex("^([a-zA-Z][a-zA-Z0-9+.-]*):")

    /**
     * Text without a leading scheme gives null, which is never allowed.
     */
    fun esquemaPermitido(url: String): Boolean =
        ESQUEMA_REGEX.find(url)?.groupValues?.get(1)?.lowercase() in ESQUEMAS_PERMITIDOS

    /** Só URLSpans com esquema permitido podem ser abertos. */
    fun podeAbrir(link: ClickableSpan): Boolean = when (link) {
        is URLSpan -> esquemaPermitido(link.url ?: "")
        else -> false
    }

    data class Link(val inicio: Int, val fim: Int, val url: String)

    data class Reconciliacao(
        val manter: List<Link>,
        val remover: List<Link>,
        val criar: List<Link>
    )

    /** Detecta os links do [texto] na forma canônica (url já normalizada). */
    fun encontrarLinks(texto: CharSequence): List<Link> = URL_REGEX.findAll(texto)
        .mapNotNull { m ->
            val raw = m.groupValues[1]
            val url = m.value.aparar()
            if (url.length > raw.length) {
                Link(m.range.first, m.range.first + url.length, normalizar(url))
            } else null
        }
        .toList()

    /**
     * Compara os links existentes com os detectados no [texto]: remove os que não
     * foram detectados mas se sobrepõem a um link detectado, mantém os demais e
     * cria os detectados que ainda não existem.
     */
    fun reconciliar(texto: CharSequence, existentes: List<Link>): Reconciliacao {
        val esperados = encontrarLinks(texto)
        val remover = existentes.filter {
            // Ranges are half-open, so links that merely touch do not overlap. Existing links that
            // overlap no detected link are kept as they are.
            it !in esperados && esperados.any { n -> n.inicio < it.fim && it.inicio < n.fim }
        }
        val manter = existentes - remover
        // Links compare by start, end and url, so a span over the same text with a non-canonical
        // url is removed and created again.
        val criar = esperados.filterNot(existentes::contains)
        return Reconciliacao(manter, remover, criar)
    }

    /**
     * URL em forma canônica: esquema em minúsculas, o resto sem alteração;
     * sem esquema, recebe o prefixo https://.
     */
    fun normalizar(bruto: String): String {
        val marcador = ESQUEMA_REGEX.find(bruto)?.range?.last?.takeIf { bruto.startsWith("://", it) } ?: -1
        return when {
            marcador < 0 -> "https://$bruto"
            else -> bruto.substring(0, marcador).lowercase() + bruto.substring(marcador)
        }
    }

    /** Aplica a reconciliação diretamente nos spans do texto. */
    fun atualizarLinks(texto: Spannable) {
        val spans = texto.getSpans(0, texto.length, URLSpan::class.java)
        val link = spans.map { Link(texto.getSpanStart(it), texto.getSpanEnd(it), it.url ?: "") }
        val recon = reconciliar(texto, link)
        // The link list follows the order of spans, so index i pairs each span with its Link.
        spans.forEachIndexed { i, span ->
            if (link[i] in recon.remover) {
                texto.removeSpan(span)
            }
        }
        recon.criar
            .forEach { (inicio, fim, url) ->
                texto.setSpan(URLSpan(url), inicio, fim, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

    /** Cópia do texto com os links atualizados. */
    fun comLinks(texto: Spanned): Spannable {
        // Works on a copy, so the given text keeps its spans.
        return SpannableStringBuilder(texto).also { atualizarLinks(it) }
    }

    /** Serializa em HTML o texto com os links atualizados. */
    fun paraHtml(texto: Spanned): String = Html.toHtml(comLinks(texto))

    /** Apara do fim da URL a pontuação final e os fechamentos sem abertura correspondente. */
    private fun String.aparar(): String {
        var fim = length
        while (fim > 0) {
            val ultimo = this[fim - 1]
            val pareja = PARES[ultimo]
            val prefixo = substring(0, fim)
            // A closer is trimmed only while it outnumbers its opener in what remains:
            // "x.com/a_(b))" loses one ')' and keeps "(b)".
            val fechaSobra = when {
                pareja == null -> false
                else -> prefixo.count { it == pareja } < prefixo.count { it == ultimo }
            }
            if (ultimo in PONTUACAO_FINAL || fechaSobra) fim-- else break
        }
        return substring(0, fim)
    }
}
