/*
 * One MFA factor as Gson reads it from the JSON keys "tipo" and "identificador".
 */
package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

data class MfaFactor(
    @SerializedName("tipo") val type: MfaTipo,
    @SerializedName("identificador") val identifier: String
)
