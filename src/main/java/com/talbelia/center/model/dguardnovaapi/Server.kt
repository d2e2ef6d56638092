/*
 * Gson-mapped model of a server record, with a nested wrapper for the list response that holds the
 * servers under a "servers" key.
 */
package com.talbelia.center.model.dguardnovaapi

import com.google.gson.annotations.SerializedName

/**
 * Server da dGuardNova API
 */
data class Server(
    @SerializedName("name") val name: String,
    @SerializedName("guid") val guid: String,
    @SerializedName("parentGuid") val parentGuid: String?,
    @SerializedName("hasChildren") val hasChildren: Boolean,
    @SerializedName("active") val active: Boolean,
    @SerializedName("connected") val connected: Boolean
) {
    /**
     * Strips every brace from guid, so "{A1}" becomes "A1"; a guid without braces comes back
     * unchanged.
     */
    val cleanGuid: String get() = guid.replace("{", "").replace("}", "")

    data class ListResponse(
        @SerializedName("servers") val servers: List<Server>
    )
}
