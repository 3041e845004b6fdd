package com.cynenix.rider.tripUtilities.models

import com.cynenix.configuration.model.Label

/**
 * One entry of the trip-utilities list: the configuration row it comes from and the label it
 * shows. Its subclasses say what tapping it does.
 */
abstract class TripUtilitiesDataItem(val id: String, val label: Label)
