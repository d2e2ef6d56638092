/*
 * Closed set of SistemaVMS identifiers, carrying no data beyond their names.
 */
package com.talbelia.center.enums

enum class SistemaVMS {
    DGUARD,
    DIGIFORTSIGMA,
    CFTV,
    BENUVEM,
    SIGMAIM,
    DGUARD_NOVA_API
}
