/*
 * Runs each video view as the React host would. Each test gets a fresh VideoHost and a camera
 * server serving two one-colour JPEG frames. The view is created and given props through its
 * manager, and waitFor pumps the main looper until the expected events or per-path request counts
 * appear. The retry test instead drives ObriVioVideoManager directly, with the looper's clock held
 * still.
 */
package videoviews

import android.graphics.drawable.BitmapDrawable
import com.elbebex.ElbeBexViewManager
import com.obrivio.ObriVioVideoManager
import com.obrivio.ObriVioVideoViewManager
import com.quadanex.QuadaNexVideoViewManager
import com.telbemex.TelbeMexViewManager
import com.valtatix.ValtaTixViewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import standin.StandInCamera

/** Each video view as the React Native host drives it: created by its manager, props, commands, events. */
@RunWith(RobolectricTestRunner::class)
class VideoViewsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty event list and
     * its own camera server.
     */
    private val host = VideoHost()
    /**
     * The tests treat "t0k" as a working token, while "wrong" is expected to draw a 401.
     */
    private val camera = StandInCamera(0, "t0k", 50, listOf(VideoHost.jpeg(0xff0000), VideoHost.jpeg(0x0000ff))).start()

    @After
    fun stopCamera() = camera.stop()

    @Test
    fun quadaNexShowsMjpegFramesAndReportsTheEnd() {
        val manager = host.manager<QuadaNexVideoViewManager>(QuadaNexVideoViewManager.NAME)
        val view = host.create(manager)
        host.props(manager, view, "streamUrl" to camera.url("/mjpeg?frames=3"), "authToken" to "t0k")
        // With frames=3 the stream is finite, and its end is expected to arrive as onStreamError.
        host.waitFor(what = "the stream's end") { "onStreamError" in host.names() }
        // indexOf gives -1 for a missing name, so this fails unless onStreamStarted was seen
        // before the first onStreamError; for [onLog, onStreamStarted, onStreamError], 1 lies in 0
        // until 2.
        assertTrue(host.names().indexOf("onStreamStarted") in 0 until host.names().indexOf("onStreamError"))
        assertTrue(view.drawable is BitmapDrawable)
        assertTrue(host.events.any { it.first == "onLog" })
    }

    @Test
    fun obriVioReadsTheCodecStreamAndReportsAWrongToken() {
        val manager = host.manager<ObriVioVideoViewManager>(ObriVioVideoViewManager.NAME)
        val view = host.create(manager)
        host.props(manager, view, "streamUrl" to camera.url("/mjpeg?frames=2&codec=h264"), "authToken" to "t0k")
        view.surfaceCreated(view.holder)
        host.waitFor(what = "stream start") { "onStreamStarted" in host.names() }
        host.waitFor(what = "the stream's end") { "onStreamError" in host.names() }
        host.events.clear()
        // Only authToken is sent, so the 401 has to come from the token change alone.
        host.props(manager, view, "authToken" to "wrong")
        // JavaOnlyMap's toString prints its values, so this matches a 401 anywhere in the payload.
        host.waitFor(what = "the 401") { host.events.any { it.first == "onStreamError" && it.second.toString().contains("401") } }
    }

    @Test
    fun obriVioManagerRetriesWithDoublingDelaysAndGivesUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = ObriVioVideoManager(activity, activity)
        // The stream thread reports; the test reads.
        val attempts = CopyOnWriteArrayList<Int>()
        val errors = CopyOnWriteArrayList<String>()
        manager.setEventListener(object : ObriVioVideoManager.EventListener {
            override fun onStreamStarted(cameraId: String) {}
            override fun onStreamError(cameraId: String, message: String) { errors += message }
            override fun onStreamStopped(cameraId: String) {}
            override fun onReconnecting(cameraId: String, attempt: Int) { attempts += attempt }
        })
        // With the token "wrong", each request is expected to fail, which drives the retries.
        val view = manager.addCamera(ObriVioVideoManager.CameraConfig("cam1", camera.url("/mjpeg"), "wrong"))
        // As in a layout: startAll before the surface exists, then the surface starts the one stream.
        manager.startAll()
        view.surfaceCreated(view.holder)
        val looper = shadowOf(Looper.getMainLooper())
        /** Waits for what the stream thread does, the main looper's clock held still. */
        fun stillClock(what: String, condition: () -> Boolean) {
            // Unlike waitFor, this only sleeps and never idles the main looper, so the looper's
            // clock stays put while the stream thread works.
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for $what; attempts $attempts, errors $errors")
                Thread.sleep(10)
            }
        }
        // Attempt n is posted 2 s × 2^(n-1) ahead; the clock moves only once it is posted: nothing before it is due, one request when it is.
        for ((n, delay) in longArrayOf(2_000, 4_000, 8_000, 16_000, 32_000).withIndex()) {
            // Taken from the held clock, so it equals the due time of a retry posted now with this
            // delay.
            val due = Duration.ofMillis(SystemClock.uptimeMillis() + delay)
            stillClock("attempt ${n + 1} posted $delay ms ahead") { attempts.size == n + 1 && looper.lastScheduledTaskTime == due }
            looper.idleFor(Duration.ofMillis(delay - 1))
            // For n = 0 and delay 2000, the count is still 1 (the first request) after 1999 ms.
            // The next idleFor reaches the due time, and the retry's request makes it 2 before
            // attempt 2 is awaited.
            assertEquals(n + 1, camera.requests("/mjpeg"))
            looper.idleFor(Duration.ofMillis(1))
        }
        // After the fifth retry fails, the manager is expected to report giving up instead of
        // posting attempt 6.
        stillClock("giving up") { "Max retries reached" in errors }
        // Two idle minutes, far past a next doubled delay of 64 s, would expose any further
        // scheduled request.
        looper.idleFor(Duration.ofMinutes(2))
        assertEquals(listOf(1, 2, 3, 4, 5), attempts)
        assertEquals(6, camera.requests("/mjpeg"))
    }

    @Test
    fun valtaTixPollsSnapshotsOnlyWhileUrlAndTokenAreSet() {
        val manager = host.manager<ValtaTixViewManager>(ValtaTixViewManager.NAME)
        val view = host.create(manager)
        // No authToken yet, and no snapshot may be fetched during the 200 ms sleep, four polling
        // intervals.
        host.props(manager, view, "snapshotUrl" to camera.url("/snapshot.jpg"), "intervalMs" to 50, "autoPlay" to true)
        Thread.sleep(200)
        assertEquals(0, camera.requests("/snapshot.jpg"))
        host.props(manager, view, "authToken" to "t0k")
        // Setting the token alone is expected to start polling; at 50 ms per poll, two requests
        // follow quickly.
        host.waitFor(what = "polling") { "onPollingStarted" in host.names() && camera.requests("/snapshot.jpg") >= 2 }
        assertTrue(view.drawable is BitmapDrawable)
        manager.receiveCommand(view, "stopPolling", null)
        val fetched = camera.requests("/snapshot.jpg")
        Thread.sleep(300)
        // One extra fetch is allowed for a request already under way when stopPolling ran; with
        // fetched = 5, the count may reach 6 but no more.
        assertTrue(camera.requests("/snapshot.jpg") <= fetched + 1)
        assertTrue("onPollingStopped" in host.names())
    }

    @Test
    fun telbeMexLoadsTheHlsPlaylistAndReportsWhatItCannotPlay() {
        val manager = host.manager<TelbeMexViewManager>(TelbeMexViewManager.NAME)
        val view = host.create(manager)
        host.props(manager, view, "streamUrl" to camera.url("/hls/index.m3u8"), "authToken" to "t0k")
        view.surfaceCreated(view.holder)
        // Robolectric has no video decoder: the playlist is fetched, its JPEG segments can't be played.
        host.waitFor(what = "the player's error") { "onStreamError" in host.names() }
        assertTrue(camera.requests("/hls/index.m3u8") >= 1)
    }

    @Test
    fun elbeBexStartsRtspAndReportsTheStandInsFailure() {
        val manager = host.manager<ElbeBexViewManager>(ElbeBexViewManager.NAME)
        val view = host.create(manager)
        // Unlike the next test, the stream is started by command after the props, with a token
        // set.
        host.props(manager, view, "streamUrl" to "rtsp://127.0.0.1:8554/cam", "authToken" to "t0k")
        manager.receiveCommand(view, "startStream", null)
        host.waitFor(what = "the stream error") { "onStreamError" in host.names() }
    }

    @Test
    fun elbeBexAutoPlaysAStreamUrlThatCarriesNoToken() {
        val manager = host.manager<ElbeBexViewManager>(ElbeBexViewManager.NAME)
        val view = host.create(manager)
        // With no token and no command, setting streamUrl alone is expected to start the stream
        // and so produce the error.
        host.props(manager, view, "streamUrl" to "rtsp://127.0.0.1:8554/cam")
        host.waitFor(what = "the stream error") { "onStreamError" in host.names() }
    }

    @Test
    fun telbeMexPlaysANewStreamUrlThatCarriesNoToken() {
        val manager = host.manager<TelbeMexViewManager>(TelbeMexViewManager.NAME)
        val view = host.create(manager)
        host.props(manager, view, "streamUrl" to camera.url("/raw"))
        view.surfaceCreated(view.holder)
        host.waitFor(what = "the first stream") { camera.requests("/raw") >= 1 }
        host.props(manager, view, "streamUrl" to camera.url("/hls/index.m3u8"))
        host.waitFor(what = "the new stream") { camera.requests("/hls/index.m3u8") >= 1 }
    }
}
