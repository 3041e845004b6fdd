/*
 * Models one bound of a rule's time window, with a nested weekday enum and a lookup that maps a
 * stored day name back to that enum.
 */
package com.cynenix.ticketrules.model

/**
 * One bound of a rule's window, in the catalog's local time: a [date] ("yyyy-MM-dd") is a fixed
 * point, a [day] makes it weekly, a [time] ("HH:mm") alone makes it daily. A window whose end comes
 * before its start wraps round (e.g. 22:00 to 05:00).
 */
data class TimeRule(
    val day: WeekDay?,
    val time: String?,
    val date: String?
) {

    /** A day of the week; [value] is the stored and sent form. */
    enum class WeekDay(val value: String) {
        MONDAY("MONDAY"),
        TUESDAY("TUESDAY"),
        WEDNESDAY("WEDNESDAY"),
        THURSDAY("THURSDAY"),
        FRIDAY("FRIDAY"),
        SATURDAY("SATURDAY"),
        SUNDAY("SUNDAY")
    }

    /**
     * The lookup walks values() and compares each stored string without regard to case, so
     * "friday" and "FRIDAY" both give FRIDAY.
     */
    companion object {
        /** The day whose value matches [value] ignoring case; null for null or an unknown name. */
        fun weekDayFrom(value: String?): WeekDay? =
            WeekDay.values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
