/*
 * Backpack name, rarity, type and images, each nullable and defaulting to null.
 */
package com.prisarel.outman.shopoftheday

data class Backpack (
    val name: String? = null,
    val rarity: String? = null,
    val type: String? = null,
    val images: Images? = null
)
