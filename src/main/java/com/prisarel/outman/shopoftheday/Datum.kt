/*
 * Pairs an item ID with its nullable Item and Store data.
 */
package com.prisarel.outman.shopoftheday

data class Datum  (
    val itemID: String? = null,
    val item: Item? = null,
    val store: Store? = null
)
