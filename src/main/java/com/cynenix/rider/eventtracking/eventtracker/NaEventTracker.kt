/*
 * Adds a retirement hook to the library's EventTracker, for trackers that EventTrackers replaces.
 */
package com.cynenix.rider.eventtracking.eventtracker

import com.cynenix.eventtracking.EventTracker

/**
 * An [EventTracker] the app builds from its configuration. [invalidate] retires it, so a tracker
 * built from an older configuration stops reporting once [EventTrackers] replaces it.
 */
interface NaEventTracker : EventTracker {
    fun invalidate()
}
