/*
 * Immutable value holder whose fields all default to null when omitted.
 */
package com.prisarel.outman.shopoftheday

data class Store(
    val cost: Long? = null,
    val regularCost: Long? = null,
    val isFeatured: Boolean? = null,
    val isNew: Boolean? = null,
    val banner: Banner? = null
)
