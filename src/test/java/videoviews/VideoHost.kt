package videoviews

import android.app.Activity
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Plays the host's part for the video views: the app's React host (with the packages that
 * PackageList registers) hands out the view managers; props, commands and the event sink.
 */
class VideoHost {
    private val host = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost.apply { start() }
    val reactContext = host.currentReactContext as ReactApplicationContext
    val themed = ThemedReactContext(reactContext, reactContext)
    val events = CopyOnWriteArrayList<Pair<String, WritableMap?>>()

    init {
        reactContext.eventDispatcher.registerEventEmitter(0) { _, name, event -> events.add(name to event) }
    }

    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Creates the view through its manager and attaches it, as the host's view hierarchy does. */
    /** The view manager registered under that name. */
    @Suppress("UNCHECKED_CAST")
    fun <M : ViewManager<*, *>> manager(name: String): M = host.getViewManager(name) as M

    fun <T : View> create(manager: ViewManager<T, *>, tag: Int = 7): T =
        manager.createView(tag, themed).also { activity.setContentView(it) }

    fun <T : View> props(manager: ViewManager<T, *>, view: T, vararg props: Pair<String, Any?>) {
        val map = JavaOnlyMap()
        props.forEach { (k, v) ->
            when (v) {
                is String -> map.putString(k, v)
                is Boolean -> map.putBoolean(k, v)
                is Int -> map.putInt(k, v)
                null -> map.putString(k, null)
            }
        }
        manager.updateProperties(view, map)
    }

    fun names() = events.map { it.first }

    /** Runs the main looper until the condition holds, for at most [ms]. */
    fun waitFor(ms: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; events: ${names()}")
    }

    companion object {
        /** A small real JPEG of one colour, as the stand-in camera is given. */
        fun jpeg(rgb: Int): ByteArray {
            val image = BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 16) for (y in 0 until 12) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }
    }
}
