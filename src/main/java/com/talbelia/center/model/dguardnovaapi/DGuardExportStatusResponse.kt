/*
 * Response shape whose nested export object reports an integer status code and a Double progress
 * value.
 */
package com.talbelia.center.model.dguardnovaapi

data class DGuardExportStatusResponse(
    val export: ExportStatus
) {
    data class ExportStatus(
        val status: Int,
        val progress: Double
    )
}
