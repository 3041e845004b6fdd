/*
 * Each implementation receives every event that EventTracking tracks and decides how to send it
 * on.
 */
package com.cynenix.eventtracking

/**
 * An analytics service that [EventTracking] passes each tracked [Event] to.
 */
interface EventTracker {
    fun track(event: Event)
}
