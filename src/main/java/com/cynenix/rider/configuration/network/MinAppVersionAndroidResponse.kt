package com.cynenix.rider.configuration.network

/**
 * The data of a [MinAppVersionAndroidRequest]: the version, or null when the backend has none.
 */
data class MinAppVersionAndroidResponse(
    val minAppVersionAndroid: String?
)
