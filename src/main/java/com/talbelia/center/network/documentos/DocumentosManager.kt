/*
 * Wraps the remote documents service so screens can list, create, edit and delete documents, their
 * categories and subcategories and their attachments, and read storage usage. Each method turns
 * its arguments into a request body or a string path qualifier, asks the shared RetrofitClient for
 * the documents service, and enqueues the resulting call asynchronously. Results come back only
 * through the caller's lambdas, which are handed to callback in the order preExecute, finished,
 * response handler, failure handler. Responses that carry data go through defaultResponse,
 * failures through defaultFailure, and no state is kept between calls except the client.
 */
package com.talbelia.center.network.documentos

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.Anexo
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.Content
import com.talbelia.center.model.Documentos
import com.talbelia.center.model.SubCategoriaDocumentos
import com.talbelia.center.model.UsoArmazenamento
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

/**
 * All methods return immediately. Callers must react inside the success or failure lambdas,
 * because the request completes after the method has returned.
 */
class DocumentosManager {

    /**
     * Each manager creates one client, and every method asks it for the documents service on each
     * request.
     */
    private val retrofit = RetrofitClient()

    fun get(
        page: Int,
        nome: String? = null,
        categoriaId: Int? = null,
        subcategoriaId: Int? = null,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (content: Content) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Page and the optional filters are passed as given, including nulls.
        // NetworkUtils.getApiFilter decides how absent filters appear in the query string.
        val qualifier = NetworkUtils.getApiFilter(page, nome, categoriaId, subcategoriaId)
        val call = retrofit.documentosService().get(qualifier)

        // This enqueue pattern repeats in every method below. The four lambdas must stay in this
        // order because callback takes them by position, so swapping two would run the wrong hook.
        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }

    /**
     * Turns the loosely typed items of a Content page into Documentos by round-tripping them
     * through Gson. The whole list is serialized to a JsonArray, then each element is deserialized
     * on its own, so order is kept: two map entries give two Documentos in the same order. An
     * empty list gives an empty result. JSON fields with no matching property are ignored by Gson,
     * and missing ones keep the Documentos defaults.
     */
    fun convertContentParaLista(contentList: List<Any>): List<Documentos> {
        val list: MutableList<Documentos> = mutableListOf()
        val gson = Gson()
        val objects: JsonArray = gson.toJsonTree(contentList).asJsonArray
        for (element in objects) {
            list.add(gson.fromJson(element, Documentos::class.java))
        }
        return list
    }
    
    //Categorias
    fun getCategorias(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (categorias: List<CategoriaDocumentos>) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Takes no filter or page, and success receives the category list produced by
        // defaultResponse.
        val call = retrofit.documentosService().getCategorias()

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun saveCategoria(
        categoria: CategoriaDocumentos,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (categoria: CategoriaDocumentos) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The category travels as the request body. success gets the category object from the
        // response, which the caller needs before editing because editing requires its id.
        val call = retrofit.documentosService().saveCategoria(categoria)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun editarCategoria(
        categoria: CategoriaDocumentos,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (categoria: CategoriaDocumentos) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The category is sent both as the body and, through its id, as the path qualifier. The !!
        // throws NullPointerException before any request is made if the category has no id yet.
        val call = retrofit.documentosService().editarCategoria(categoria, categoria.idCategoriaDocumentos!!.toString())

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun deletarCategoria(
        idCat: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val qualifier = idCat.toString()
        // Only the id travels, converted to a string path qualifier.
        val call = retrofit.documentosService().deleteCategoria(qualifier)

        // The response body is not read here. success runs with no argument whenever callback
        // takes its response branch.
        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { success() },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    // Subcategorias
    fun saveSubcategoria(
        sub: SubCategoriaDocumentos,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (subcategoria: SubCategoriaDocumentos) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Mirrors saveCategoria. The subcategory is the body, and the stored subcategory returned
        // by the server reaches success.
        val call = retrofit.documentosService().saveSubcategoria(sub)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun editarSubcategoria(
        sub: SubCategoriaDocumentos,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (subcategoria: SubCategoriaDocumentos) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // As with categories, the subcategory must already carry an id, or the !! throws before
        // the call is enqueued.
        val call = retrofit.documentosService().editarSubcategoria(sub, sub.idSubCategoriaDocumentos!!.toString())

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun deletarSubcategoria(
        idSub: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val qualifier = idSub.toString()
        // Same pattern as deletarCategoria: an id-only path qualifier, and success takes no
        // argument.
        val call = retrofit.documentosService().deleteSubcategoria(qualifier)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { success() },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    //Metodos do documento
    fun save(
        documentos: Documentos,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (documento: Documentos) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The new document is the body, and success gets the document returned by the server via
        // defaultResponse.
        val call = retrofit.documentosService().save(documentos)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }

    fun atualizar(
        documentos: Documentos,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val qualifier = documentos.idDocumentos.toString()
        // The document is sent whole, with its idDocumentos turned into text as the path
        // qualifier. success takes no argument, so the caller keeps its local copy rather than a
        // server version.
        val call = retrofit.documentosService().update(documentos, qualifier)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { success() },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }

    fun delete(
        idDoc: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val qualifier = idDoc.toString()
        // Deletion is keyed only by the document id as a string.
        val call = retrofit.documentosService().delete(qualifier)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { success() },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun getDocumento(
        idDoc: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (documento: Documentos) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val qualifier = idDoc.toString()
        // Fetches one document by id, decoded through defaultResponse into a Documentos for
        // success.
        val call = retrofit.documentosService().getDocumento(qualifier)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun download(
        idDoc: Int,
        nomeArquivo: String,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (anexo: Anexo) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val qualifier = idDoc.toString()
        // The attachment is addressed by both the document id and the file name, so both must
        // match what the server stored.
        val call = retrofit.documentosService().getAnexo(qualifier, nomeArquivo)

        // The response branch bypasses defaultResponse and force-unwraps both the response and its
        // body. A null response or an empty body therefore throws NullPointerException inside the
        // callback instead of reaching failure.
        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { res -> success(res!!.body()!!) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun removerAnexo(
        idDoc: Int,
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: () -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        val qualifier = idDoc.toString()
        // Only the document id is sent, with no file name, so the removal targets the attachment
        // tied to that document.
        val call = retrofit.documentosService().deleteAnexo(qualifier)

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { success() },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
    
    fun getArmazenamento(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (armazanamento: UsoArmazenamento) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // Takes no arguments. success receives the UsoArmazenamento value decoded by
        // defaultResponse.
        val call = retrofit.documentosService().getArmazanamento()

        call.enqueue(
            callback(
                { preExecute() },
                { finished() },
                { defaultResponse(it, success) },
                { msg -> defaultFailure(msg, failure) }
            )
        )
    }
}
