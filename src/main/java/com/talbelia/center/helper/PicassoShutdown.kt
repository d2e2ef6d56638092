package com.talbelia.center.helper

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * The camera loads build one Picasso per request; this shuts each one down once its load ends, so
 * its threads and cache do not outlive the request.
 */
object PicassoShutdown {

    fun afterLoad(picasso: Picasso, callback: Callback): Callback = object : Callback {
        override fun onSuccess() {
            callback.onSuccess()
            picasso.shutdown()
        }

        override fun onError(e: Exception?) {
            callback.onError(e)
            picasso.shutdown()
        }
    }
}
