package com.talbelia.center.enums

/**
 * The account's PSIM system. It travels by name (Gson and ConfigPsim's parcel), so renaming a
 * constant breaks values already stored.
 */
enum class SistemaPSIM {
    SITUATOR,
    SITUATOR_NOVA_API,
    HAGANA40,
    CICLOPE,
    SIGMA
}
