package com.cynenix.rider.tripUtilities.models

import com.cynenix.configuration.model.Label

/**
 * Class used to bind the Link item
 */
class TripUtilitiesLinkDetail(id: String, label: Label, val androidPackageName: String?, val target: String?) : TripUtilitiesDataItem(id, label)
