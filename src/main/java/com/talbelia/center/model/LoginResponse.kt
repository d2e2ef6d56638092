package com.talbelia.center.model

import com.google.gson.Gson

private const val REFRESH = "refresh"
private const val TOKEN = "token"

/**
 * Both keys are always emitted: null factors become an empty list and null hashMfa an empty
 * string.
 */
fun LoginResponse.toMfaParamsJson(): String {
    val factors = this.factors?.map {
        mapOf(
            "type" to it.type,
            "identity" to it.identifier
        )
    } ?: emptyList()
    val params = mapOf(
        "hashMfa" to (this.hashMfa ?: ""),
        "factors" to factors
    )
    return Gson().toJson(params)
}
