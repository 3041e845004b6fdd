package com.cynenix.ticketing.model

/**
 * Where the device was, in degrees; sent with purchases and ticket actions.
 */
data class DeviceLocation(
    val latitude: Float,
    val longitude: Float
)
