// Stands in for the trip-planner SDK (not served here): how a time tag reads.
package com.elrilin.tripkit.ui.utils

import android.content.Context
import com.elrilin.tripkit.common.model.TimeTag
import com.elrilin.tripkit.ui.R
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The time tag as the route input shows it: "Leave now", or "Leave after" / "Arrive by" and the
 * time in the given time zone (the device's when null).
 */
fun formatString(timeTag: TimeTag, context: Context, timeZone: String?): String {
    if (timeTag.isDynamic) {
        return context.getString(R.string.tripkit_leave_now)
    }
    val format = DateFormat.getTimeInstance(DateFormat.SHORT)
    if (timeZone != null) {
        format.timeZone = TimeZone.getTimeZone(timeZone)
    }
    val time = format.format(Date(timeTag.millis))
    return when (timeTag.type) {
        TimeTag.Type.ARRIVE_BY -> context.getString(R.string.tripkit_arrive_by_time, time)
        else -> context.getString(R.string.tripkit_leave_after_time, time)
    }
}
