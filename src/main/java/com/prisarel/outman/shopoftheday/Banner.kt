/*
 * Holds a single nullable banner name, defaulting to null when absent.
 */
package com.prisarel.outman.shopoftheday

data class Banner(
    val name: String? = null
)
