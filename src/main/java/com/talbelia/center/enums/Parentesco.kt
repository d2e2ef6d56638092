/*
 * Holds one constant, AMIGO, so valueOf accepts only that name.
 */
package com.talbelia.center.enums

enum class Parentesco {
    AMIGO
}
