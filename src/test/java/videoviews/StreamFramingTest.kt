/*
 * Feeds in-memory byte streams to the two MJPEG readers and checks how they split frames.
 * QuadaNexReader is tested with a boundary, where headers and an optional Content-Length decide
 * each body, and without one, where the JPEG markers do. MultipartStreamReader is tested for
 * lowercased header names and for stopping at the closing boundary.
 */
package videoviews

import com.obrivio.MultipartStreamReader
import com.quadanex.QuadaNexReader
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The framing rules the MJPEG readers rest on. */
class StreamFramingTest {
    private val a = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 0x0D, 0x0A, 2, 0xFF.toByte(), 0xD9.toByte())
    private val b = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 3, 0xFF.toByte(), 0xD9.toByte())

    /**
     * Builds one multipart part: the "--frame" line, a JPEG content type, an optional
     * Content-Length, the blank line, the body and a trailing CRLF.
     */
    private fun part(body: ByteArray, length: Boolean) =
        ("--frame\r\nContent-Type: image/jpeg\r\n" + (if (length) "Content-Length: ${body.size}\r\n" else "") + "\r\n").toByteArray() +
            body + "\r\n".toByteArray()

    /**
     * Collects frames synchronously, since they are returned right after readFrames finishes.
     */
    private fun quadaNex(bytes: ByteArray, boundary: String?): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        QuadaNexReader(ByteArrayInputStream(bytes), boundary).readFrames(object : QuadaNexReader.FrameCallback {
            override fun onFrame(jpegData: ByteArray) { frames += jpegData }
            // Any error the reader reports fails the test instead of being dropped.
            override fun onError(e: Exception) = throw AssertionError(e)
            override fun onComplete() {}
        })
        return frames
    }

    @Test
    fun quadaNexSplitsPartsWithAndWithoutContentLength() {
        // The preamble before the first boundary must be skipped, and the closing "--frame--" must
        // not produce a frame.
        val stream = "preamble\r\n".toByteArray() + part(a, true) + part(b, false) + "--frame--\r\n".toByteArray()
        val frames = quadaNex(stream, "frame")
        assertEquals(2, frames.size)
        assertArrayEquals(a, frames[0])
        // Without a length the body runs to the next boundary, less the CRLF before it.
        assertArrayEquals(b, frames[1])
    }

    @Test
    fun quadaNexRawModeCutsFramesAtTheJpegMarkers() {
        // A null boundary selects raw mode. The leading bytes and the byte between the two images
        // are not part of either frame.
        val frames = quadaNex(byteArrayOf(9, 9) + a + byteArrayOf(7) + b, null)
        assertEquals(2, frames.size)
        assertArrayEquals(a, frames[0])
        assertArrayEquals(b, frames[1])
    }

    @Test
    fun obriVioReaderHandsOnPartsWithLowercasedHeadersAndStopsAtTheClosingBoundary() {
        // A full part after the closing boundary must never be delivered.
        val stream = part(a, true) + part(b, true) + "--frame--\r\n".toByteArray() + part(a, true)
        val parts = mutableListOf<Pair<Map<String, String>, ByteArray>>()
        var completed = 0
        MultipartStreamReader(ByteArrayInputStream(stream), "frame").readParts(object : MultipartStreamReader.PartCallback {
            override fun onPart(headers: Map<String, String>, body: ByteArray) { parts += headers to body }
            override fun onComplete() { completed++ }
            override fun onError(e: Exception) = throw AssertionError(e)
        })
        assertEquals(2, parts.size)
        assertEquals("image/jpeg", parts[0].first["content-type"])
        assertArrayEquals(b, parts[1].second)
        // onComplete fires exactly once, at the closing boundary.
        assertEquals(1, completed)
    }
}
