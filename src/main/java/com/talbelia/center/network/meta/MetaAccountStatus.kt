/*
 * Response model for the tenant account status lookup in MetaService.
 */
package com.talbelia.center.network.meta

import com.google.gson.annotations.SerializedName

data class MetaAccountStatus(
    @SerializedName("filtroStatus")
    val filtroStatus: Boolean? = false
)
