package com.cynenix.ticketing.menu

/**
 * Builds the lookup of the catalog's display items.
 */
interface DisplayItemModule {
    /** A lookup of the display items stored now. */
    fun generateDisplayItemDataLookup(): DisplayItemCache
}
