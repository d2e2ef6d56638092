/*
 * Retrofit endpoints for documents and their categories and subcategories: documents are listed
 * through Content for a filter string and are read, created, updated or deleted by an id sent as
 * path text; the category levels have their own create, edit and delete calls, and storage usage
 * and attachments are read separately.
 */
package com.talbelia.center.network.documentos

import com.talbelia.center.model.Anexo
import com.talbelia.center.model.CategoriaDocumentos
import com.talbelia.center.model.Content
import com.talbelia.center.model.Documentos
import com.talbelia.center.model.SubCategoriaDocumentos
import com.talbelia.center.model.UsoArmazenamento
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DocumentosService {
    @GET("documentos/filter/{filter}")
    fun get(@Path("filter") filter: String): Call<Content>

    @GET("documentos/{id}")
    fun getDocumento(@Path("id") id: String): Call<Documentos>

    @POST("documentos")
    fun save(@Body documentos: Documentos): Call<Documentos>

    /**
     * An update sends the body plus the id in the path and gets an untyped reply, whereas save
     * returns the stored Documentos.
     */
    @PUT("documentos/{id}")
    fun update(@Body documentos: Documentos, @Path("id") id: String): Call<ResponseBody>

    @DELETE("documentos/{id}")
    fun delete(@Path("id") id: String): Call<ResponseBody>

    @GET("documentos/{id}/anexo/{nomeArquivo}")
    fun getAnexo(@Path("id") id: String, @Path("nomeArquivo") nomeArquivo: String): Call<Anexo>

    /**
     * Deleting an attachment takes a single id in the path, while reading one needs the document
     * id and the file name.
     */
    @DELETE("documentos/anexo/{id}")
    fun deleteAnexo(@Path("id") id: String): Call<ResponseBody>

    @GET("documentos/armazenamento")
    fun getArmazanamento(): Call<UsoArmazenamento>

    @GET("documentos/categorias")
    fun getCategorias(): Call<List<CategoriaDocumentos>>

    @POST("documentos/categorias")
    fun saveCategoria(@Body categoria: CategoriaDocumentos): Call<CategoriaDocumentos>

    @PUT("documentos/categorias/{id}")
    fun editarCategoria(@Body categoria: CategoriaDocumentos, @Path("id") id: String): Call<CategoriaDocumentos>

    @DELETE("documentos/categorias/{id}")
    fun deleteCategoria(@Path("id") id: String): Call<ResponseBody>

    /**
     * SubCategoriaDocumentos.prepararSalvar reduces the parent category to its id; calling it
     * before this post or editarSubcategoria keeps the category's nested lists out of the body.
     */
    @POST("documentos/subcategorias")
    fun saveSubcategoria(@Body subcategoria: SubCategoriaDocumentos): Call<SubCategoriaDocumentos>

    @PUT("documentos/subcategorias/{id}")
    fun editarSubcategoria(@Body subcategoria: SubCategoriaDocumentos, @Path("id") id: String): Call<SubCategoriaDocumentos>

    @DELETE("documentos/subcategorias/{id}")
    fun deleteSubcategoria(@Path("id") id: String): Call<ResponseBody>
}
