/*
 * Copies content-URI data into temporary files under the app's external cache so they can be
 * measured, wrapped as multipart upload parts, or reopened, and turns base64 attachments back into
 * files for a viewer. prepareFilePart, isTamanhoPermitido and addTamanhoAnexos all create their
 * copy through getFile. The size checks delete their copy at once. Copies returned as multipart
 * parts stay in the shared files list until removerArquivosTemp deletes them, so that call belongs
 * after the request body has been sent.
 */
package com.talbelia.center.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.talbelia.center.R
import com.talbelia.center.model.Configuracoes

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils

object Upload {

    private val files = mutableListOf<File>()
    /**
     * Cap in bytes on the summed attachment sizes; 20_000_000 / 1_000_000 gives the 20 shown in
     * the alert.
     */
    private const val MAX_SIZE_ANEXOS = 20_000_000

    /**
     * Função responsável por salvar o arquivo original em
     * uma pasta auxiliar para que o mesmo seja feito o upload
     */
    fun prepareFilePart(
        context: Context,
        fileUri: Uri,
        nomeArquivo: String,
    ): MultipartBody.Part? {
        val file: File = getFile(context, fileUri, nomeArquivo)
        // An empty copy yields null before the MIME check, and the file is not added to files.
        if(FileUtils.sizeOf(file) == 0.toLong()){
            return null
        }
        // The type comes from the resolver for the source URI, not from the copy; a null type also
        // returns null without registering the file.
        val type = context.contentResolver.getType(fileUri)

        val nome = file.name

        if (type != null) {
            val requestBody = file.asRequestBody(type.toMediaType())

            files.add(file)

            // The copy's name, "temp_" plus the given name, serves as both the form field name and
            // the filename.
            return MultipartBody.Part.createFormData(nome, nome, requestBody)
        }
        return null
    }

    @JvmStatic
    fun getFile(
        context: Context,
        fileUri: Uri,
        nome: String
    ) : File {
        // The copy lands at <cache>/<nome>/temp_<nome>, so "a.pdf" becomes .../a.pdf/temp_a.pdf.
        // The path check throws IOException for names that escape the cache dir, and is skipped
        // when externalCacheDir is null.
        val file = File(context.externalCacheDir?.absolutePath, "/$nome")
        val nomeArquivo = File(file, "temp_$nome")
        verificarDentroDaPasta(context.externalCacheDir?.absolutePath, nomeArquivo)

        // The !! turns a null stream from the resolver into a NullPointerException.
        val inputStream: InputStream = context.contentResolver.openInputStream(fileUri)!!
        FileUtils.copyInputStreamToFile(inputStream, nomeArquivo)

        inputStream.close()

        return nomeArquivo
    }

    @JvmStatic
    fun isTamanhoPermitido(
        context: Context,
        fileUri: Uri,
        nomeArquivo: String,
        isFoto: Boolean = false
    ): Boolean {
        // The size is measured by making a full copy, reading its length and deleting it.
        val arquivo: File = getFile(context, fileUri, nomeArquivo)
        val length = arquivo.length()
        arquivo.delete()

        // The comparison is strict, so a file exactly at the limit fails; with no Configuracoes,
        // any size passes.
        Configuracoes.get()?.let { configuracoes ->
            return if (isFoto)
                length < configuracoes.limitUploadFoto.toInt()
            else
                length < configuracoes.limiteUpload.toInt()
        } ?: run {
            return true
        }
    }

    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String {
        // Only content URIs are queried for DISPLAY_NAME; other schemes or an empty result fall
        // back to the last path segment.
        val result: String = if (uri.scheme == "content") {
            capturarNomeDoArquivoAtravesDoCursor(context, uri)
        } else {
            "";
        }

        if(result.isEmpty()) {
            return capturarNomeDoArquivoAtravesDoPath(uri)
        }

        return result
    }

    private fun capturarNomeDoArquivoAtravesDoCursor(context: Context, uri: Uri):String {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } finally {
            cursor?.close()
        }
        return ""
    }

    private fun capturarNomeDoArquivoAtravesDoPath(uri: Uri): String {
        var result = uri.path
        if (result != null) {
            // "/storage/docs/a.pdf" gives "a.pdf"; a path without '/' is returned whole and a null
            // path gives "".
            val cut = result.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result ?: ""
    }

    fun removerArquivosTemp(){
        files.forEach {
            it.delete()
        }
    }

    @JvmStatic
    fun msgLimiteTamanho(context: Context): String{
        val configuracoes = Configuracoes.get()
        // Reports the photo limit in millions of bytes with two decimals, e.g. 5,000,000 → "5.00"
        // in the default locale. A null Configuracoes throws here.
        val limit = configuracoes?.limitUploadFoto!!.toFloat() / 1_000_000
        return String.format(context.getString(R.string.erro_limite_tamanho), String.format("%.2f", limit))
    }

    @JvmStatic
    fun getBase64FromPath(file: File): String {
        return try {
            // The buffer is 100 bytes larger than the file, and only the byte count returned by
            // the single read is encoded.
            val bytes = ByteArray(file.length().toInt() + 100)
            val lidos = FileInputStream(file).use { fis -> fis.read(bytes) }
            Base64.encodeToString(bytes, 0, lidos, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun abrirAnexo(context: Context, nome: String, base64: String) {
        val buffer = Base64.decode(base64, Base64.DEFAULT)
        val inputStream = ByteArrayInputStream(buffer)

        val file = File(context.externalCacheDir?.absolutePath, "/$nome")
        try {
            verificarDentroDaPasta(context.externalCacheDir?.absolutePath, file)
            val outputStream = FileOutputStream(file)
            IOUtils.copy(inputStream, outputStream)
            outputStream.close()
            // The authority is the package name; FileProvider throws IllegalArgumentException,
            // which this catch does not handle, if no provider covers that authority and path.
            val uriAnexo = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName,
                    file
            )

            // The extension is the text after the last dot of the URI; an unknown extension leaves
            // type null.
            val extension: String = uriAnexo.toString().split(".").last()
            val mime = MimeTypeMap.getSingleton()
            val type: String? = mime.getMimeTypeFromExtension(extension.lowercase())

            val openFile = Intent(Intent.ACTION_VIEW)
            openFile.setDataAndType(uriAnexo, type)
            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(openFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun reduzTamanhoNomeArquivo(str: String): String{
        // Names under 40 chars are kept. Longer ones become the first 30 chars, four dots and the
        // last dot-segment, or end in "...." when there is no dot.
        if(str.length < 40){
            return str
        }

        val extensao = str.split(".").toTypedArray()
        val nomeArquivo = str.substring(0,30)
        return "$nomeArquivo....${if (extensao.size > 1) extensao[extensao.size - 1] else ""}"
    }

    @JvmStatic
    fun validarTamanhoMaximoAnexos(context: Context, fileUri: Uri,
                                   nomeArquivo: String, tamanhos: MutableList<Long>
    ): Boolean {
        // The size is appended to the caller's list before validating, so the list keeps it even
        // when this returns false.
        addTamanhoAnexos(context, fileUri, nomeArquivo, tamanhos)
        return validarTamanhoMaximoAnexos(context, tamanhos)
    }

    @JvmStatic
    fun validarTamanhoMaximoAnexos(context: Context, tamanhos: MutableList<Long>): Boolean {
        // Exactly 20,000,000 bytes passes; above that the user is alerted and false is returned.
        if(tamanhos.sum() > MAX_SIZE_ANEXOS){
            Alertas.alerta(
                context,
                String.format(
                context.getString(R.string.erro_tamanho_maximo_anexos),
                    MAX_SIZE_ANEXOS/1_000_000
                )
            )
            return false
        }
        return true
    }

    private fun verificarDentroDaPasta(pasta: String?, file: File) {
        if (pasta == null) return
        // Canonical paths resolve ".." and symlinks; the separator suffix keeps a sibling like
        // "/cache2" from matching the base "/cache".
        val base = File(pasta).canonicalPath
        val destino = file.canonicalPath
        if (destino != base && !destino.startsWith(base + File.separator)) {
            throw IOException("Caminho de arquivo inválido: ${file.name}")
        }
    }

    private fun addTamanhoAnexos(
            context: Context, fileUri: Uri, nomeArquivo: String, tamanhos: MutableList<Long>
    ) {
        val arquivo: File = getFile(context, fileUri, nomeArquivo)
        tamanhos.add(
            arquivo.length()
        )
        arquivo.delete()
    }

}
