package com.talbelia.center.model.dguardnovaapi

import com.google.gson.annotations.SerializedName

/**
 * Period of the recording to export, as ISO date-time strings.
 */
data class DGuardExportRequest(
    @SerializedName("startTime")
    val startTime: String,

    @SerializedName("endTime")
    val endTime: String
)
