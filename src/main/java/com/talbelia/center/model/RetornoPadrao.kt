package com.talbelia.center.model

/**
 * Plain numeric answer of the server, e.g. the visitors still allowed in a month.
 */
class RetornoPadrao(
    var n1: Int? = null
)
