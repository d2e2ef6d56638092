/*
 * The MFA factor kinds; Gson maps JSON values to these by constant name.
 */
package com.talbelia.center.model

enum class MfaTipo {
    EMAIL,
    SMS,
}
