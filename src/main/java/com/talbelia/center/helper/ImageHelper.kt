package com.talbelia.center.helper

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.media.ExifInterface
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.widget.Toast
import com.talbelia.center.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object ImageHelper {

    /** JPEG de qualidade 90 em Base64 (sem quebras de linha). */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Aceita também o prefixo "data:image/...;base64,". Texto que não é base64 lança
     * IllegalArgumentException; bytes que não formam uma imagem dão null. O tipo vem de
     * BitmapFactory sem anotação, como as telas o usam: umas como Bitmap, outras testando null.
     */
    fun base64ToBitmap(base64: String) = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        .let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }

    /** Gira a foto conforme a orientação gravada no EXIF da imagem de origem. */
    fun rotate(context: Context, uri: Uri, bitmap: Bitmap): Bitmap {
        val orientacao = try {
            context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val graus = when (orientacao) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(graus) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Uma imagem por página do PDF em Base64, gravado antes no cache com o nome dado. */
    fun pdfToBitmap(context: Context, base64: String?, nome: String?): List<Bitmap> {
        val arquivo = File(context.cacheDir, File(nome ?: "anexo.pdf").name)
        arquivo.writeBytes(Base64.decode(base64 ?: "", Base64.DEFAULT))
        val paginas = mutableListOf<Bitmap>()
        ParcelFileDescriptor.open(arquivo, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                for (i in 0 until renderer.pageCount) {
                    renderer.openPage(i).use { pagina ->
                        val bitmap = Bitmap.createBitmap(pagina.width, pagina.height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        pagina.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        paginas.add(bitmap)
                    }
                }
            }
        }
        return paginas
    }

    /** Baixa a imagem em segundo plano; falha dá null. */
    fun downloadImageView(url: String): Deferred<Bitmap?> =
        CoroutineScope(Dispatchers.IO).async {
            try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
        }

    fun copiarLink(link: String, context: Context, mensagem: Int = R.string.core_data_link_copiado) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        Toast.makeText(context, context.getString(mensagem), Toast.LENGTH_SHORT).show()
    }

    /** A tela atual da atividade reduzida e ampliada de novo, o que a desfoca. */
    fun blur(activity: Activity): Bitmap? {
        val view = activity.window?.decorView ?: return null
        if (view.width <= 0 || view.height <= 0) return null
        val tela = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(tela))
        val pequena = Bitmap.createScaledBitmap(tela, maxOf(1, tela.width / 16), maxOf(1, tela.height / 16), true)
        return Bitmap.createScaledBitmap(pequena, tela.width, tela.height, true)
    }
}
