/*
 * Builds Retrofit callbacks that route each call's outcome to success or error lambdas, or to a
 * ResponseRetrofit. Each builder runs preExecute as soon as it is called, not when the request
 * starts, and every outcome path calls finished after the success or failure handler.
 */
package com.talbelia.center.network.retrofit

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.ResponseRetrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> callback(
    preExecute: () -> Unit = {},
    finished: () -> Unit = {},
    response: (Response<T>) -> Unit = {},
    failure: (String?) -> Unit = {}
): Callback<T> {
    // Runs once, synchronously, when the callback is built.
    preExecute()

    return object : Callback<T> {
        override fun onResponse(call: Call<T>, result: Response<T>?) {
            // A successful response with a null body, such as a 204, goes to failure, not
            // response.
            if (result != null && result.isSuccessful && result.body() != null) {
                response(result)
            } else {
                // A null result gives failure(null); otherwise the message is parsed using a newly
                // built RetrofitClient's retrofit instance.
                failure(result?.let { NetworkUtils.parseError(RetrofitClient().retrofit, it) })
            }
            finished()
        }

        override fun onFailure(call: Call<T>, t: Throwable?) {
            failure(NetworkUtils.parseError(t?.message))
            finished()
        }
    }
}

fun <T> callback(ret: ResponseRetrofit<T>): Callback<T> {
    ret.preExecute()

    return object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>?) {
            val body = response?.body()
            if (body != null) {
                ret.success(body)
            } else {
                // A null response or a null parsed message becomes an empty string, because error
                // takes a non-null String.
                ret.error(response?.let { NetworkUtils.parseError(RetrofitClient().retrofit, it) } ?: "")
            }
            ret.finished()
        }

        override fun onFailure(call: Call<T>, t: Throwable?) {
            ret.error(NetworkUtils.parseError(t?.message) ?: "")
            ret.finished()
        }
    }
}

/**
 * Calls success only when both the response and its body are non-null; otherwise it does nothing.
 */
fun <T> Response<T>?.defaultResponse(success: (T) -> Unit) {
    this?.body()?.let {
        success(it)
    }
}

fun String?.defaultFailure(failure: (String) -> Unit) {
    if (this != null) {
        failure(this)
    }
}

/**
 * The JvmName annotations give these plain-function forms JVM names that differ from the
 * extensions, whose compiled signatures take the same parameters.
 */
@JvmName("defaultResponseOf")
fun <T> defaultResponse(response: Response<T>?, success: (T) -> Unit) = response.defaultResponse(success)

@JvmName("defaultFailureOf")
fun defaultFailure(message: String?, failure: (String) -> Unit) = message.defaultFailure(failure)

fun <T> callbackStatus(
    preExecute: () -> Unit = {},
    finished: () -> Unit = {},
    response: (Response<T>) -> Unit = {},
    failure: (ErrorStatus) -> Unit = {}
): Callback<T> {
    preExecute()

    return object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable?) {
            // A transport failure has no HTTP code, so status 0 is reported.
            failure(ErrorStatus(0, t?.message))
            finished()
        }

        override fun onResponse(call: Call<T>, result: Response<T>?) {
            // This branch checks only for a non-null body, not isSuccessful.
            if (result != null && result.body() != null) {
                response(result)
                finished()
            } else {
                val errorStatus = errorStatus(result)
                val errorMsg = result?.let { NetworkUtils.parseError(RetrofitClient().retrofit, it) }
                val error = ErrorStatus(errorStatus, errorMsg)
                failure(error)
                finished()
            }
        }
    }
}

/**
 * Returns the HTTP code, or 0 when there is no response, the same status that onFailure reports.
 */
fun errorStatus(response: Response<*>?): Int {
    return response?.code() ?: 0
}
