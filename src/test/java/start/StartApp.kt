/*
 * Runs the app outside a test suite. It reads its settings from system properties, points the app
 * at a server and, when given a data file, starts StandInServer on that port and signs in the way
 * the JavaScript side would. For each requested screen, show opens it, prints the visible texts
 * and draws the window into a PNG. Native graphics mode is set so that the drawn bitmap holds real
 * pixels.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.gson.JsonParser
import com.talbelia.center.ui.activity.inicio.MainActivityK
import java.io.File
import java.net.URI
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * README's start command: -Dscreen=NAME[,NAME...] [-Did=ID] [-Dserver=http://127.0.0.1:8080/]. Opens the
 * screen, prints the texts it shows and saves target/screens/NAME.png. With -Ddata=FILE it first starts
 * the stand-in server with that data at -Dserver's port and signs in as -Duser / -Dpassword (default:
 * the data's first user), as the JavaScript side does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // An id that is not a number becomes null, so the screen opens as its list.
        val id = System.getProperty("id")?.toIntOrNull()
        val server = System.getProperty("server", "http://127.0.0.1:8080/")
        AppStart.pointAt(server)
        val data = System.getProperty("data")?.let { File(it).readText() }
        val standIn = data?.let { StandInServer(URI(server).port, it).start() }
        try {
            data?.let { signIn(server, it) }
            // Every screen named in the comma-separated list opens with the same id.
            System.getProperty("screen", "Visits").split(",").forEach { show(it, id) }
        } finally {
            standIn?.stop()
        }
    }

    /** The JavaScript side's sign-in: the session it gets back, stored through the GarteDor module. */
    private fun signIn(server: String, data: String) {
        // Starting MainActivityK first is needed so that the React host holds the GarteDor module
        // fetched next.
        Robolectric.buildActivity(MainActivityK::class.java).setup()
        val module = AppStart.module()
        // Reads the first entry of "usuarios" in the data; a data file without it fails here.
        val first = JsonParser.parseString(data).asJsonObject["usuarios"].asJsonArray[0].asJsonObject
        val email = System.getProperty("user") ?: first["email"].asString
        val password = System.getProperty("password") ?: first["senha"].asString
        val http = OkHttpClient()
        val form = FormBody.Builder().add("username", email).add("password", password).build()
        val answer = http.newCall(Request.Builder().url(server + StandInServer.SIGN_IN).post(form).build()).execute()
        val body = answer.body!!.string()
        println("SIGN-IN $email -> ${answer.code}${if (answer.isSuccessful) "" else " $body"}")
        // A failed sign-in stores nothing, so the screens then open without a session.
        if (!answer.isSuccessful) return
        val session = JsonParser.parseString(body).asJsonObject
        val token = session["access_token"].asString
        // Authenticated GET returning the body as text, used for the profile data stored below.
        fun get(path: String) = http.newCall(Request.Builder().url(server + path).header("Authorization", "Bearer $token").build()).execute().body!!.string()
        val conta = session["contas"].asJsonArray[0].asJsonObject
        module.setStorageItem("token", token)
        module.setStorageItem("token_refresh", session["refresh_token"].asString)
        module.setStorageItem("sp_contas", session["contas"].toString())
        module.setStorageItem("sp_conta", conta.toString())
        module.setStorageItem("sp_pessoa_logada", get("pessoas/pessoa_logada"))
        module.setStorageItem("SP_CONFIGURACOES", get("configuracoes"))
        // The profile is fetched by the pessoaId of the first account in the session.
        val perfil = get("perfis/pessoa/" + conta["pessoaId"].asString)
        module.setStorageItem("perfil", perfil)
        // Stored only when the profile has a tipoDocumentos field.
        JsonParser.parseString(perfil).asJsonObject["tipoDocumentos"]?.let { module.setStorageItem("SP_TIPO_DOCUMENTO_ADMIN", it.toString()) }
    }

    private fun show(screen: String, id: Int?) {
        val activity = AppStart.open(screen, id)
        println("SCREEN $screen${id?.let { " #$it" } ?: ""} -> ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        AppStart.texts(root).forEach { println("  | $it") }
        // Layout must happen before drawing, and it uses the same 1080 x 1920 size as the bitmap.
        AppStart.laidOut(root)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The name is the screen, plus "-id" when an id is given, under target/screens relative to
        // the working directory. The folder is created if it is missing.
        val png = File("target/screens/$screen${id?.let { "-$it" } ?: ""}.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG ${png.path}")
    }
}
