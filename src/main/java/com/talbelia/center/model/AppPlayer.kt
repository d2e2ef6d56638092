package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

/** O aparelho registrado no OneSignal. */
class AppPlayer(
    @SerializedName("playerId") var playerId: String? = null
)
