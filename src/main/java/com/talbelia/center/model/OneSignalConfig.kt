/*
 * Holds one optional appId string, which Gson reads from the key appId.
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

class OneSignalConfig(
    @SerializedName("appId") var appId: String? = null
)
