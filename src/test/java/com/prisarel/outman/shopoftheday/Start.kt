/*
 * Runs the app under Robolectric against store_url and prints one line per item: name, cost,
 * whether the new badge shows, and the card colour in hex.
 */
package com.prisarel.outman.shopoftheday

import android.graphics.drawable.ColorDrawable
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app against store_url and prints each card (mvn test -Dtest=Start); not a test. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val list = startShop()
        val adapter = list.adapter as ItemAdapter
        for (position in 0 until adapter.itemCount) {
            // Each position is bound into a fresh view holder, not read from the list's children,
            // so items outside the laid-out rows are printed too.
            val card = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(card, position)
            println(card.name.text.toString() + " | " + card.cost.text + " | new: " + (card.newImage.visibility == View.VISIBLE)
                + " | #" + Integer.toHexString((card.view.background as ColorDrawable).color))
        }
    }
}
