/*
 * Collects key-value pairs for a named event through chained with calls, then on track hands
 * itself to EventTracking and empties its data. Equality and hashing use only id.
 */
package com.cynenix.eventtracking

class Event internal constructor(val id: String) {

    private val map: MutableMap<String, String?> = HashMap()

    fun with(key: String, value: String?): Event {
        map[key] = value
        return this
    }

    fun track() {
        EventTracking.trackEvent(this)
        map.clear()
    }

    fun data(): Map<String, String?> = map.toMap()

    override fun equals(other: Any?): Boolean {
        return when (other) {
            null -> super.equals(other)
            is Event -> id == other.id
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = id.hashCode()
}
