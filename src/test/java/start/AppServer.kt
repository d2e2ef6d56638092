package start

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The app's server for a test, on 127.0.0.1: answers each request whose path (query left out)
 * holds a registered part with that JSON, anything else with 404, and keeps the requests.
 */
class AppServer : AutoCloseable {
    private val answers = LinkedHashMap<String, MockResponse>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.requestUrl!!.encodedPath
                return answers.entries.lastOrNull { it.key in path }?.value ?: MockResponse().setResponseCode(404)
            }
        }
        start(java.net.InetAddress.getLoopbackAddress(), 0)
    }

    /** Points the app at this server. */
    init { AppStart.pointAt(server.url("/").toString()) }

    fun answer(pathPart: String, json: String, code: Int = 200) = apply {
        answers[pathPart] = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json)
    }

    fun paths() = requests.map { it.requestUrl!!.encodedPath }

    override fun close() = server.shutdown()
}
