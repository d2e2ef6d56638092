package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.facebook.react.ReactApplication
import com.gartedor.GarteDorModule
import com.talbelia.center.helper.UrlPreference
import com.talbelia.center.ui.activity.inicio.MainActivityK
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app as Android would (ScondApplication, then MainActivityK with the React Native
 * stand-in), then plays the JavaScript side's part: asks GarteDorModule for a native screen, and
 * follows the activities that open until one stays.
 */
object AppStart {

    /** Points the app at a server on this machine (the UrlPreference setting), on a connected device. */
    fun pointAt(server: String) {
        // Retrofit answers on the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(UrlPreference.PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(UrlPreference.URL_REQUEST, server).commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // FileProvider keeps each authority's folders for the process, while each test has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Material's SnackbarManager keeps the snackbar shown last for the process: an earlier test's never times out
        // here, and this test's snackbars would wait behind it.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    }

    fun open(screen: String, id: Int?): Activity {
        val main = Robolectric.buildActivity(MainActivityK::class.java).setup().get()
        val module = module()
        if (id == null) module.navigateToNativeScreen(screen) else module.navigateToNativeScreenWithId(screen, id.toDouble())
        var current: Activity = main
        repeat(6) {
            settle()
            val next = shadowOf(current).nextStartedActivity ?: return current
            current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        settle()
        return current
    }

    /** The GarteDor module that the React host holds once MainActivityK has started, as the JavaScript side reaches it. */
    fun module() = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost.getNativeModule("GarteDor") as GarteDorModule

    /** Lets the main looper run, with the time that network answers need to arrive. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            } catch (leftover: IllegalArgumentException) {
                // A Picasso started by an earlier test shuts down here and unregisters its receiver
                // from that test's context, which this one never registered.
                if (leftover.message?.startsWith("Receiver not registered: com.squareup.picasso") != true) throw leftover
            }
            Thread.sleep(10)
        }
    }

    /** Lays the window's views out on a 1080 x 1920 screen. */
    fun laidOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** A finger's touch on the laid-out window at (x, y), each action in turn. */
    fun touch(root: View, x: Float, y: Float, vararg actions: Int) =
        actions.forEach { root.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }

    /** A finger's tap at the centre of the view, on its laid-out window. */
    fun tap(view: View) {
        val corner = IntArray(2).also { view.getLocationInWindow(it) }
        touch(view.rootView, corner[0] + view.width / 2f, corner[1] + view.height / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
