package com.cynenix.ticketing.persistence

import com.cynenix.ticketing.model.Menu

/**
 * Storage of the product menu; saving replaces the stored menu whole.
 */
interface MenuDao {

    /** The stored menu, or null when none is stored. */
    fun menu(): Menu?

    fun saveMenu(menu: Menu)
}
