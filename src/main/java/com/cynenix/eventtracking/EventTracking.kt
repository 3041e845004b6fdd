/*
 * Keeps one global instance in the companion object, and Builder.setup replaces it. Events from
 * createEvent come back through trackEvent on track, and each one goes to every tracker in the
 * current set unless tracking is disabled.
 */
package com.cynenix.eventtracking

class EventTracking private constructor(private val trackers: Set<EventTracker>) {
    companion object {
        /**
         * The instance starts with an empty set, so events tracked before setup reach no tracker.
         */
        private var instance: EventTracking = EventTracking(HashSet())

        @JvmStatic
        fun create(): Builder {
            return Builder()
        }

        @JvmStatic
        fun setEnabled(value: Boolean) {
            instance.enabled = value
        }

        @JvmStatic
        fun createEvent(event: String): Event {
            return Event(event)
        }

        @JvmStatic
        internal fun trackEvent(event: Event) {
            if (instance.enabled) {
                instance.trackers.map { it.track(event) }
            }
        }
    }

    private var enabled = true

    class Builder {
        private val libs: MutableSet<EventTracker> = HashSet()

        fun with(eventTracker: EventTracker): Builder {
            libs.add(eventTracker)
            return this
        }

        fun with(eventTrackers: Collection<EventTracker>): Builder {
            libs.addAll(eventTrackers)
            return this
        }

        fun setup() {
            // The new instance starts enabled, so an earlier setEnabled(false) is lost after
            // setup.
            instance = EventTracking(libs)
        }
    }
}
