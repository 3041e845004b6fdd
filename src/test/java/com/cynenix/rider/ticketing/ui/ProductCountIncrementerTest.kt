/*
 * Checks that ProductCountIncrementer's decrement view shows the trash-can glyph at a count of 1
 * and the decrement glyph above 1, and that the count view shows the number. The glyphs are set
 * before the count, so each count change can pick the right one.
 */
package com.cynenix.rider.ticketing.ui

import android.widget.TextView
import com.cynenix.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductCountIncrementerTest {

    @Test
    fun aSingleProductShowsTheTrashCanAndMoreShowTheDecrementGlyph() {
        val incrementer = ProductCountIncrementer(RuntimeEnvironment.getApplication())
        incrementer.decrementGlyph = "-"
        incrementer.trashCanGlyph = "x"
        val decrement = incrementer.findViewById<TextView>(R.id.tv_glyph_decrement)

        // At one product, decrementing would remove the product, so the trash can is shown.
        incrementer.productCount = 1
        assertEquals("x", decrement.text.toString())

        incrementer.productCount = 2
        assertEquals("-", decrement.text.toString())
        // The count view shows productCount as text.
        assertEquals("2", incrementer.findViewById<TextView>(R.id.tv_product_count).text.toString())
    }
}
