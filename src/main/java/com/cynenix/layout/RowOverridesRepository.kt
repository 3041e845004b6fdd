package com.cynenix.layout

import com.cynenix.configuration.model.Row

/**
 * Changes the app makes to configured form rows, looked up by row.
 */
interface RowOverridesRepository {
    /**
     * Null means the row is used exactly as configured.
     */
    fun getRowOverride(row: Row): RowOverride?
}
