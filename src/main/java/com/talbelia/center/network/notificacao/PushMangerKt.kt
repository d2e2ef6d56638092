/*
 * Decorates a Retrofit callback for the extension answer report. Every response or failure is
 * first written to CallLoggerService, together with the extension and a flag telling whether the
 * device id was blank. The outcome is then passed to the delegate unchanged.
 */
@file:JvmName("PushMangerKt")

package com.talbelia.center.network.notificacao

import com.talbelia.center.notification.CallLoggerService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Wraps the delegate so every answer report outcome is logged before being forwarded
fun answerReportCallback(
    ramal: String,
    deviceIdBlank: Boolean,
    delegate: Callback<ResponseBody>,
): Callback<ResponseBody> {
    return object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // A non-2xx response is logged as a failure but still goes to delegate.onResponse; the
            // status falls back to 0 when response is null.
            CallLoggerService.log(
                if (response?.isSuccessful == true) "call_answer_reported" else "call_answer_report_failed",
                mapOf(
                    "status" to (response?.code() ?: 0),
                    "ramal" to ramal,
                    "device_id_blank" to deviceIdBlank
                )
            )
            // Because forwarding happens after logging, the log entry is written even if the
            // delegate throws.
            delegate.onResponse(call, response)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Transport errors carry no HTTP status, so only the exception's simple class name is
            // logged.
            CallLoggerService.log(
                "call_answer_report_failed",
                mapOf(
                    "error" to (t.javaClass.simpleName ?: "unknown"),
                    "ramal" to ramal,
                    "device_id_blank" to deviceIdBlank
                )
            )
            delegate.onFailure(call, t)
        }
    }
}
