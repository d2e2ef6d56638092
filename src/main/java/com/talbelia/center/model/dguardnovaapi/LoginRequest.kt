package com.talbelia.center.model.dguardnovaapi

import com.google.gson.annotations.SerializedName

// Corpo do login
data class LoginRequest(
    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String
)
