/*
 * Two nullable Long update values and a note, all defaulting to null.
 */
package com.prisarel.outman.shopoftheday

data class General(
    val featuredStoreUpdate: Long? = null,
    val dailyStoreUpdate: Long? = null,
    val note: String? = null
)
