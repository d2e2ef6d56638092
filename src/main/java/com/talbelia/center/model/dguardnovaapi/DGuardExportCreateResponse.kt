/*
 * Response shape whose nested export object carries only the string GUID of a created export.
 */
package com.talbelia.center.model.dguardnovaapi

data class DGuardExportCreateResponse(
    val export: ExportGuid
) {
    data class ExportGuid(
        val guid: String
    )
}
