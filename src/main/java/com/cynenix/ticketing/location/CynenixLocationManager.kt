package com.cynenix.ticketing.location

import com.cynenix.ticketing.model.DeviceLocation

/**
 * Keeps track of where the device is, for purchases and ticket payloads.
 */
interface CynenixLocationManager {

    /** The latest recent fix, or latitude and longitude 0 when there is none. */
    fun getLastKnownLocation(): DeviceLocation

    /** Starts following the location while the app is in the foreground. */
    fun initialize()

    /** Stops following the location. */
    fun invalidate()

}

/** Sent when no recent fix is held: latitude and longitude 0. */
internal val UNABLE_TO_FIND_LOCATION_DEFAULT = DeviceLocation(0.0f, 0.0f)

/** How long a fix stays recent. */
internal const val FIVE_MINUTES_IN_MILLIS = 5 * 60 * 1000L

/** How often location updates are asked for, and how much newer a fix must be to count as newer. */
internal const val TWO_MINUTES_THIRTY_IN_MILLIS = 150 * 1000L

/** How much less accurate (in metres) a new fix may be before it is taken as worse. */
internal const val SIGNIFICANT_POSITION_ACCURACY_THRESHOLD_METERS = 200
