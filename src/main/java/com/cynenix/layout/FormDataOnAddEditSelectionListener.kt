/*
 * A narrower listener than FormDataChangeListener, which has its own onAddEditRowClicked.
 */
package com.cynenix.layout

/**
 * Told when an add/edit row of a form is tapped, with the row's custom action.
 */
interface FormDataOnAddEditSelectionListener {
    fun onAddEditRowSelected(customAction: String?)
}
