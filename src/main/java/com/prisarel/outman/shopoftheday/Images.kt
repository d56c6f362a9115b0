/*
 * Four nullable image strings, each defaulting to null when absent.
 */
package com.prisarel.outman.shopoftheday

data class Images (
    val icon: String? = null,
    val background: String? = null,
    val featured: String? = null,
    val fbackground: String? = null
)
