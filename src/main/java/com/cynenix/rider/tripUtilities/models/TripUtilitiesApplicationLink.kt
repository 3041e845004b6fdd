package com.cynenix.rider.tripUtilities.models

import com.cynenix.configuration.model.Label

/**
 * Class used to bind links that open another apps
 */
class TripUtilitiesApplicationLink(id: String, label: Label, val target: String?) : TripUtilitiesDataItem(id, label)
