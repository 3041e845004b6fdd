/*
 * Callback that the header of a searchable selection page reports to.
 */
package com.cynenix.ticketing.selection.ui

/**
 * Told when the rider types in a list's filter field or closes it.
 */
interface OnFilterChanged {
    fun onTextChanged(filterValue: String)

    fun onFilterCanceled()
}
