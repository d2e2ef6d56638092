/*
 * Drives each video view in turn against a camera server named by system properties, pumping the
 * main looper for a few seconds per view and printing the events reported, without asserting
 * anything. All views share one VideoHost's event list, which show clears after printing. A block
 * is therefore labelled by whichever section prints it, and an event that an earlier view emits
 * late appears under a later name.
 */
package videoviews

import com.elbebex.ElbeBexViewManager
import com.obrivio.ObriVioVideoViewManager
import com.quadanex.QuadaNexVideoViewManager
import com.telbemex.TelbeMexViewManager
import com.valtatix.ValtaTixViewManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * README's example: plays the React Native host's part against a running stand-in camera
 * (-Dcamera=http://127.0.0.1:8090 -Dtoken=t0k): creates each video view through its manager,
 * sets its props as the JavaScript side does, and prints the events that it reports.
 */
@RunWith(RobolectricTestRunner::class)
class VideoViewsExample {
    @Test
    fun run() {
        val camera = System.getProperty("camera", "http://127.0.0.1:8090")
        val token = System.getProperty("token", "t0k")
        val host = VideoHost()
        fun show(name: String, seconds: Long = 3) {
            // The condition never holds, so waitFor pumps the main looper for the whole span and
            // then fails; runCatching swallows that failure, which leaves a timed pump. With
            // seconds = 0 the deadline has already passed, the looper is not run at all, and only
            // events already queued are printed.
            runCatching { host.waitFor(seconds * 1000) { false } }
            host.events.forEach { (event, data) -> println("$name $event ${data ?: ""}") }
            host.events.clear()
        }
        host.manager<QuadaNexVideoViewManager>(QuadaNexVideoViewManager.NAME).let { m ->
            host.props(m, host.create(m, 1), "streamUrl" to "$camera/mjpeg?frames=5", "authToken" to token)
        }
        show("QuadaNexVideoView")
        host.manager<ObriVioVideoViewManager>(ObriVioVideoViewManager.NAME).let { m ->
            val view = host.create(m, 2)
            host.props(m, view, "streamUrl" to "$camera/mjpeg?frames=5&codec=h264", "authToken" to token)
            // The holder's surface callback is called directly, as VideoViewsTest does.
            view.surfaceCreated(view.holder)
        }
        show("ObriVioVideoView")
        host.manager<ValtaTixViewManager>(ValtaTixViewManager.NAME).let { m ->
            val view = host.create(m, 3)
            host.props(m, view, "snapshotUrl" to "$camera/snapshot.jpg", "authToken" to token, "intervalMs" to 500)
            show("ValtaTixView", 2)
            m.receiveCommand(view, "stopPolling", null)
        }
        show("ValtaTixView", 0)
        host.manager<TelbeMexViewManager>(TelbeMexViewManager.NAME).let { m ->
            val view = host.create(m, 4)
            host.props(m, view, "streamUrl" to "$camera/hls/index.m3u8", "authToken" to token)
            view.surfaceCreated(view.holder)
        }
        show("TelbeMexView")
        host.manager<ElbeBexViewManager>(ElbeBexViewManager.NAME).let { m ->
            val view = host.create(m, 5)
            host.props(m, view, "streamUrl" to "rtsp://127.0.0.1:8554/cam", "authToken" to token)
            m.receiveCommand(view, "startStream", null)
        }
        show("ElbeBexView", 1)
    }
}
