/*
 * Times each OkHttp call until its response or IOException, logs the request, the outcome and the
 * elapsed milliseconds to the telemetry helper, and rethrows failures unchanged.
 */
package com.talbelia.center.network.retrofit

import com.talbelia.center.helper.PostHogTelemetry
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

object PostHogNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()

        val response = try {
            chain.proceed(request)
        } catch (exception: IOException) {
            PostHogTelemetry.logHttpFailure(request, exception, elapsedMs(start))
            throw exception
        }
        PostHogTelemetry.logHttp(request, response, elapsedMs(start))
        return response
    }

    private fun elapsedMs(start: Long): Long {
        // Integer division truncates, so 1,999,999 ns reports as 1 ms.
        return (System.nanoTime() - start) / 1_000_000
    }
}
