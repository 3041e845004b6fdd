package com.cynenix.rider.tripUtilities.models

import com.cynenix.configuration.model.Label

/**
 * Class used to bind the SMS dialog item
 */
class TripUtilitiesSmsDialogDetail(
    id: String,
    label: Label,
    val title: Label,
    val body: Label,
    val positiveButtonText: Label,
    val negativeButtonText: Label?,
    val smsNumber: String
) : TripUtilitiesDataItem(id, label)
