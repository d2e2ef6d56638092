/*
 * Immutable holder of one integer id, with data-class value equality.
 */
package com.talbelia.center.model

data class OpenBoxRequest(val id: Int)
