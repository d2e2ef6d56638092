package com.talbelia.center.helper

import android.util.Base64
import com.google.gson.Gson

/**
 * Paging and sorting of a list request. The server reads it from the path as Base64 of its JSON
 * form, e.g. {"page":0,"sortBy":"id","sortAsc":false}.
 */
class APIFilter {
    var page: Int = 0
    var sortBy: String? = null
    var sortAsc: Boolean = true

    fun base64(): String =
        Base64.encodeToString(Gson().toJson(this).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
