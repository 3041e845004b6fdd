// Stands in for the trip-planner SDK (not served here): a stop that transit services call at.
package com.elrilin.tripkit.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A transit stop: a [Location] with the stop code that timetables are keyed by. */
public class ScheduledStop extends Location {
    private final String code;

    public ScheduledStop(String code, double lat, double lon) {
        super(lat, lon);
        this.code = code;
    }

    protected ScheduledStop(Parcel in) {
        super(in);
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
    }

    public static final Parcelable.Creator<ScheduledStop> CREATOR = new Parcelable.Creator<ScheduledStop>() {
        @Override
        public ScheduledStop createFromParcel(Parcel source) {
            return new ScheduledStop(source);
        }

        @Override
        public ScheduledStop[] newArray(int size) {
            return new ScheduledStop[size];
        }
    };
}
