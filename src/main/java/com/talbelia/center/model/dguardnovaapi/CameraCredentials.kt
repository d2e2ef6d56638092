/*
 * Immutable value that groups a stream URL with an auth token, a server GUID and a camera id, all
 * as plain strings.
 */
package com.talbelia.center.model.dguardnovaapi

data class CameraCredentials(
    val streamUrl: String,
    val authToken: String,
    val serverGuid: String,
    val cameraId: String
)
