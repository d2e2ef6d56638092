/*
 * Gson model for a login reply whose top-level "login" JSON object is mapped into the nested
 * LoginData holding the user identifiers and token.
 */
package com.talbelia.center.model.dguardnovaapi

import com.google.gson.annotations.SerializedName

// Resposta de Login
data class LoginResponse(
    @SerializedName("login")
    val login: LoginData
) {
    /**
     * Server date and time stay as separate raw strings with no parsing here. The fields are
     * non-null Kotlin types, but Gson can still leave them null when a key is missing from the
     * JSON.
     */
    data class LoginData(
        @SerializedName("username")
        val username: String,

        @SerializedName("userGuid")
        val userGuid: String,

        @SerializedName("userGroupGuid")
        val userGroupGuid: String,

        @SerializedName("userToken")
        val userToken: String,

        @SerializedName("serverDate")
        val serverDate: String,

        @SerializedName("serverTime")
        val serverTime: String
    )
}
