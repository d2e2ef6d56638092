/*
 * Drives the documents feature through its screens against canned server answers. The documentos
 * extension answers the four endpoints that the list screen loads, and individual tests override
 * one of them. logado writes a login token carrying the given authorities, which decide what the
 * screens allow. seguir takes the intent that a screen started, checks its target and builds that
 * activity. escolherPrimeiro selects the first row of a category list and presses advance, so a
 * new document moves through identification, category, subcategory and attachments.
 */
package jobs.documentos

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.Documentos
import com.talbelia.center.ui.activity.documentos.CategoriasDocumentosActivity
import com.talbelia.center.ui.activity.documentos.DocumentosAnexoActivity
import com.talbelia.center.ui.activity.documentos.DocumentosEdicaoActivity
import com.talbelia.center.ui.activity.documentos.DocumentosVisualizarActivity
import com.talbelia.center.ui.activity.documentos.NovoDocumentoIdentificacaoActivity
import com.talbelia.center.ui.activity.documentos.SubCategoriasDocumentosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppServer
import start.AppStart

/** "Documents": the list with its categories, a new document step by step, and the deep link to one document. */
@RunWith(RobolectricTestRunner::class)
class DocumentosTest {

    /**
     * This is one category, id 3, with one subcategory, id 9. These ids are the ones that the
     * step-by-step test expects in the finished document.
     */
    private val categorias = """[{"id":3,"nome":"Atas","cor":"#FF0000","subCategorias":[{"id":9,"nome":"Assembleias"}]}]"""

    /**
     * apply returns the server so that calls can chain. With the default "[]" the filter answer is
     * a single empty page, because first and last are both true.
     */
    private fun AppServer.documentos(lista: String = "[]") = apply {
        answer("documentos/", "{}")
        // Page metadata is included because the list screen's paging reads first, last and
        // pageNumber.
        answer("documentos/filter/", """{"content":$lista,"first":true,"last":true,"pageable":{"pageNumber":0}}""")
        // This reports 1024 bytes used of a 1048576-byte limit, that is 1 KB of 1 MB.
        answer("documentos/armazenamento", """{"usado":{"bytes":1024,"readable":"1 KB"},"limite":{"bytes":1048576,"readable":"1 MB"}}""")
        answer("documentos/categorias", categorias)
    }

    /** The logged person's token carries these authorities, as the server's login token does. */
    private fun logado(vararg authorities: String) {
        // The JSON is built by hand, so "132_CRUD" gives {"authorities":["132_CRUD"]}. Authorities
        // are quoted but not escaped, so they must not contain quote marks.
        val payload = """{"authorities":[${authorities.joinToString(",") { "\"$it\"" }}]}"""
        // The token has three dot-separated parts, and only the middle one carries data. It is
        // encoded URL-safe, without padding or line breaks, as a JWT payload is. The outer parts
        // are the fixed letters h and s.
        val token = "h." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".s"
        SharedPreferencesHelper.sharedPreferences.edit().putString("token", token).commit()
    }

    /**
     * nextStartedActivity removes the intent it returns. If nothing was started, the null is
     * assigned to a non-null Intent and throws before the class check runs.
     */
    private fun seguir(from: Activity, cls: Class<out Activity>): Activity {
        val next: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        // The wait of 800 ms lets the new screen's requests get their answers before the caller
        // reads it.
        return Robolectric.buildActivity(cls, next).setup().get().also { AppStart.settle(800) }
    }

    /**
     * getView with a null convertView builds a fresh row from the adapter instead of using a
     * laid-out child. Clicking its card relies on the click listener that the adapter attaches
     * when it builds the row.
     */
    private fun escolherPrimeiro(screen: Activity) {
        val list = screen.findViewById<ListView>(R.id.categoriasListView)
        list.adapter.getView(0, null, list).findViewById<View>(R.id.rowCategoriaDocumentosCardView).performClick()
        screen.findViewById<View>(R.id.avancarButton).performClick()
    }

    @Test
    fun theListShowsTheCategoriesAndLatestDocuments() = AppServer().use { server ->
        server.documentos("""[{"id":7,"nome":"Ata de dezembro","categoria":{"id":3,"nome":"Atas","cor":"#FF0000"}}]""")
        val shown = AppStart.texts(AppStart.open("Documents", null).window.decorView)
        assertTrue(shown.toString(), "Ata de dezembro" in shown && "Atas" in shown)
    }

    /**
     * This filter answer overrides the helper's one with a page whose last is false, so the list
     * believes more pages exist. Choosing a category must then ask again from page 0.
     */
    @Test
    fun aCategoryAfterAFirstPageListsItsDocumentsFromTheFirstPage() = AppServer().use { server ->
        server.documentos().answer("documentos/filter/", """{"content":[{"id":7,"nome":"Ata de dezembro"}],"first":true,"last":false,"pageable":{"pageNumber":0}}""")
        val screen = AppStart.open("Documents", null)
        val categorias = screen.findViewById<RecyclerView>(R.id.categoriasRecyclerView)
        // Laying out the list creates its view holders, without which
        // findViewHolderForAdapterPosition returns null.
        AppStart.laidOut(categorias)
        categorias.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowCategoriaDocumentosCardView).performClick()
        AppStart.settle(800)
        // The filter travels as URL-safe base64 JSON in the last path segment of the latest
        // request. It is decoded here to check, for example, that it contains "categoriaId":3 and
        // "page":0.
        val filtro = String(java.util.Base64.getUrlDecoder().decode(server.paths().last().substringAfterLast("/")))
        assertTrue(filtro, "\"categoriaId\":3" in filtro && "\"page\":0" in filtro)
    }

    /**
     * The storage answer is overridden with a limit of 0 bytes, and the document list must still
     * show its entry.
     */
    @Test
    fun aStorageWithNoLimitStillShowsTheList() = AppServer().use { server ->
        server.documentos("""[{"id":7,"nome":"Ata de dezembro","categoria":{"id":3,"nome":"Atas","cor":"#FF0000"}}]""")
            .answer("documentos/armazenamento", """{"usado":{"bytes":1024,"readable":"1 KB"},"limite":{"bytes":0,"readable":"0 B"}}""")
        val shown = AppStart.texts(AppStart.open("Documents", null).window.decorView)
        assertTrue(shown.toString(), "Ata de dezembro" in shown)
    }

    @Test
    fun aCategoriesErrorIsShownOnTheList() = AppServer().use { server ->
        server.documentos().answer("documentos/categorias", "{}", 500)
        val screen = AppStart.open("Documents", null)
        val shown = AppStart.texts(screen.window.decorView)
        assertTrue(shown.toString(), screen.getString(R.string.erro_carregar_categorias) in shown)
    }

    @Test
    fun aNewDocumentGoesStepByStepToItsAttachments() = AppServer().use { server ->
        server.documentos()
        // The authority must be in place before the list opens for the add button to start the
        // new-document flow.
        logado("132_CRUD")
        val lista = AppStart.open("Documents", null)
        lista.findViewById<View>(R.id.fab).performClick()

        val identificacao = seguir(lista, NovoDocumentoIdentificacaoActivity::class.java)
        identificacao.findViewById<EditText>(R.id.assuntoEditText).setText("Ata de dezembro")
        identificacao.findViewById<EditText>(R.id.descricaoEditText).setText("Reunião ordinária")
        // The subject and description typed here must reach the last step, as the final assertion
        // checks.
        identificacao.findViewById<View>(R.id.avancarButton).performClick()

        val categoriasScreen = seguir(identificacao, CategoriasDocumentosActivity::class.java)
        escolherPrimeiro(categoriasScreen)
        val subcategorias = seguir(categoriasScreen, SubCategoriasDocumentosActivity::class.java)
        // escolherPrimeiro picks category 3 on the first screen and subcategory 9 on the second.
        escolherPrimeiro(subcategorias)

        // The attachment screen is not built. The document carried by its intent is what gets
        // compared.
        val anexo = shadowOf(subcategorias).nextStartedActivity
        assertEquals(DocumentosAnexoActivity::class.java.name, anexo.component!!.className)
        val documento = anexo.getParcelableExtra<Documentos>("DOCUMENTOS")!!
        // The order is name, description, category id and subcategory id. A null category or
        // subcategory would show as null and fail the comparison.
        assertEquals(listOf("Ata de dezembro", "Reunião ordinária", 3, 9),
            listOf(documento.nome, documento.descricao, documento.categoria?.idCategoriaDocumentos, documento.subCategoria?.idSubCategoriaDocumentos))
    }

    @Test
    fun theDeepLinkShowsTheDocumentAndItsAttachments() = AppServer().use { server ->
        server.answer("documentos/7", """{"id":7,"nome":"Ata de dezembro","descricao":"Reunião ordinária","categoria":{"id":3,"nome":"Atas","cor":"#FF0000"},"subCategoria":{"id":9,"nome":"Assembleias"},"anexos":[{"idDocumentoAnexo":1,"nome":"ata.pdf"}]}""")
        // Passing id 7 opens the viewing screen directly. That screen loads "documentos/7" and
        // must list the category, subcategory and attachment name.
        val screen = AppStart.open("Documents", 7)
        assertTrue(screen is DocumentosVisualizarActivity)
        val shown = AppStart.texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ata de dezembro", "Reunião ordinária", "Atas", "Assembleias", "ata.pdf")))
    }

    @Test
    fun aDocumentWhoseCategoryHasNoColourStillOpens() = AppServer().use { server ->
        server.answer("documentos/7", """{"id":7,"nome":"Ata de dezembro","descricao":"Reunião ordinária","categoria":{"id":3,"nome":"Atas","cor":""}}""")
        val screen = AppStart.open("Documents", 7)
        assertTrue(screen is DocumentosVisualizarActivity)
        assertTrue("Atas" in AppStart.texts(screen.window.decorView))
    }

    @Test
    fun anAttachmentsDownloadOpensTheFile() = AppServer().use { server ->
        val pdf = "%PDF-1.4 aditivo".toByteArray()
        server.answer("documentos/58", """{"id":58,"nome":"Contrato","descricao":"Aditivo","anexos":[{"nome":"contrato.pdf"},{"nome":"aditivo_atlas.pdf"}]}""")
        // The answer for the file path is keyed by the second attachment's name. The file content
        // is the PDF bytes encoded in base64 without line wrapping.
        server.answer("documentos/58/anexo/aditivo_atlas.pdf", """{"nome":"aditivo_atlas.pdf","base64":"${Base64.encodeToString(pdf, Base64.NO_WRAP)}"}""")
        val screen = AppStart.open("Documents", 58)
        val lista = screen.findViewById<RecyclerView>(R.id.anexosRecyclerView)
        // A manual measure and a layout of 1000 by 2000 pixels give both attachment rows view
        // holders.
        lista.measure(0, 0); lista.layout(0, 0, 1000, 2000)
        // Position 1 is the second attachment, so only the file answered above can be downloaded.
        lista.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.anexoDownloadImageView).performClick()
        AppStart.settle(800)

        val aberto = shadowOf(screen).nextStartedActivity
        // The file must open through ACTION_VIEW as a content URI with the PDF type.
        assertEquals(listOf(Intent.ACTION_VIEW, "content", "application/pdf"), listOf(aberto.action, aberto.data!!.scheme, aberto.type))
        // Reading the URI back through the content resolver must give exactly the original bytes,
        // which shows that the base64 content was decoded and stored.
        assertEquals(pdf.toList(), screen.contentResolver.openInputStream(aberto.data!!)!!.readBytes().toList())
    }

    @Test
    fun withTheDeleteRightAloneADocumentIsDeleted() = AppServer().use { server ->
        server.documentos("""[{"id":7,"nome":"Ata de dezembro","categoria":{"id":3,"nome":"Atas","cor":"#FF0000"}}]""")
        // The token carries only the read-and-delete authority, yet the remove icon on the row
        // must still work.
        logado("132_RD")
        val lista = AppStart.open("Documents", null)
        lista.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.rowLinearEditarRemoverRemove).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(800)
        // The check passes if any request is a DELETE to "/documentos/7". On failure the message
        // lists every path requested.
        assertTrue(server.paths().toString(), server.requests.any { it.method == "DELETE" && it.path == "/documentos/7" })
    }

    @Test
    fun aCategoryChosenAfterTheEditScreenIsRecreatedIsSaved() = AppServer().use { server ->
        server.answer("documentos/categorias", """[{"id":3,"nome":"Atas","cor":"#FF0000"},{"id":4,"nome":"Contratos","cor":"#00FF00"}]""")
        server.answer("documentos/7", """{"id":7,"nome":"Ata de dezembro","descricao":"Reunião ordinária","categoria":{"id":3,"nome":"Atas","cor":"#FF0000"},"anexos":[{"idDocumentoAnexo":1,"nome":"ata.pdf"}]}""")
        // The edit screen is given document id 7 and loads that document itself.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), DocumentosEdicaoActivity::class.java).putExtra("DOCUMENTOS_ID", 7)
        val controller = Robolectric.buildActivity(DocumentosEdicaoActivity::class.java, intent).setup()
        AppStart.settle(800)
        // recreate rebuilds the activity as a configuration change does. The following settle lets
        // the rebuilt screen reload before the category is chosen.
        controller.recreate()
        AppStart.settle(800)
        val screen = controller.get()
        screen.findViewById<View>(R.id.categoriaTextInputEditText).performClick()
        val lista = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.dialogListView)
        // The dialog's rows are built through its adapter, as in escolherPrimeiro, and row 1
        // selects category 4.
        lista.adapter.getView(1, null, lista).findViewById<View>(R.id.rowCategoriaDocumentosCardView).performClick()
        screen.findViewById<View>(R.id.btnSalvar).performClick()
        AppStart.settle(800)
        // single fails unless exactly one PUT was sent. Its JSON body must name category id 4, the
        // one chosen after recreation.
        val put = server.requests.single { it.method == "PUT" }.body.readUtf8()
        assertTrue(put, "\"categoria\":{\"id\":4" in put)
    }
}
