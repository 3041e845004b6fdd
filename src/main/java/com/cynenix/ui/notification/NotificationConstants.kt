package com.cynenix.ui.notification

/**
 * How long the phone vibrates for a notification that asks for vibration.
 */
const val CYNENIX_NOTIFICATION_VIBRATION_LENGTH_MS = 400L
