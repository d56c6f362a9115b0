/*
 * Describes an item by name, rarity and type, with its images and an optional Backpack.
 */
package com.prisarel.outman.shopoftheday

data class Item (
    val name: String? = null,
    val description: String? = null,
    val rarity: String? = null,
    val type: String? = null,
    val typeName: String? = null,
    val images: Images? = null,
    val backpack: Backpack? = null
)
