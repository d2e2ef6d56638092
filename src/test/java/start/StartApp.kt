package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command: -Dscreen=NAME[,NAME...] [-Did=ID] [-Dserver=http://127.0.0.1:8080/]. Opens the
 * screen, prints the texts it shows and saves target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val id = System.getProperty("id")?.toIntOrNull()
        AppStart.pointAt(System.getProperty("server", "http://127.0.0.1:8080/"))
        System.getProperty("screen", "Visits").split(",").forEach { show(it, id) }
    }

    private fun show(screen: String, id: Int?) {
        val activity = AppStart.open(screen, id)
        println("SCREEN $screen${id?.let { " #$it" } ?: ""} -> ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        AppStart.texts(root).forEach { println("  | $it") }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens/$screen${id?.let { "-$it" } ?: ""}.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG ${png.path}")
    }
}
