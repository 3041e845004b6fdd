// Stands in for the trip-planner SDK (not served here): when a trip should leave or arrive.
package com.elrilin.tripkit.common.model;

/** Leave now, leave after a time, or arrive by a time (times in epoch milliseconds). */
public final class TimeTag {
    /** Whether the time is a departure or an arrival. */
    public enum Type {
        LEAVE_AFTER,
        ARRIVE_BY
    }

    private final Type type;
    private final long millis;
    private final boolean dynamic;

    private TimeTag(Type type, long millis, boolean dynamic) {
        this.type = type;
        this.millis = millis;
        this.dynamic = dynamic;
    }

    /** Leaving now: the time follows the clock. */
    public static TimeTag createForLeaveNow() {
        return new TimeTag(Type.LEAVE_AFTER, System.currentTimeMillis(), true);
    }

    public static TimeTag createForLeaveAfter(long millis) {
        return new TimeTag(Type.LEAVE_AFTER, millis, false);
    }

    public static TimeTag createForArriveBy(long millis) {
        return new TimeTag(Type.ARRIVE_BY, millis, false);
    }

    public Type getType() {
        return type;
    }

    /** The time; for a dynamic tag, now. */
    public long getMillis() {
        return dynamic ? System.currentTimeMillis() : millis;
    }

    public boolean isDynamic() {
        return dynamic;
    }
}
