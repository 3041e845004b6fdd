/*
 * Internal string constants for the rate-my-ride keys: scope, app id, user id, rider web host.
 */
package com.cynenix.rider.tripUtilities.constants

internal const val RATE_MY_RIDE_SCOPE_KEY = "scope"
internal const val RATE_MY_RIDE_APPID_KEY = "appId"
internal const val RATE_MY_RIDE_USERID_KEY = "userId"
internal const val RATE_MY_RIDE_RIDERWEBHOST_KEY = "riderWebHost"
