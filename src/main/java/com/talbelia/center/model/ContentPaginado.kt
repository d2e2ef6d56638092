package com.talbelia.center.model

/**
 * One page of a paged API answer; only the items are read.
 */
class ContentPaginado<T>(
    val content: List<T & Any> = emptyList()
)
