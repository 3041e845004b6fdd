/*
 * Collects the callbacks of a form's rows. RowToAgreementCheckAdapter, for one, reports link taps
 * through onDeepLinkRequested and check changes through onRowDataChanged, with the value "true" or
 * "false".
 */
package com.cynenix.layout

import com.cynenix.configuration.model.Row

/**
 * Told of what the user does in a form's rows and actions.
 */
interface FormDataChangeListener {
    fun actionButtonClicked(screenId: String)

    fun onDeepLinkRequested(title: String, deepLink: String)

    fun onRowFocusLost(row: Row, fieldValue: String)

    fun onRowDataChanged(row: Row, fieldValue: String?)

    fun onAddEditRowClicked(customAction: String?)
}
