// Stands in for the trip-planner SDK (not served here): a trip that the rider looks at.
package com.elrilin.tripkit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrilin.tripkit.common.model.ScheduledStop;

/**
 * A trip of a trip group: its ids, its departure and arrival (epoch milliseconds), from and to, and the service it
 * rides with the stop where it is boarded (null for a trip without one).
 */
public final class ViewTrip implements Parcelable {
    private final String tripGroupUUID;
    private final String tripUuid;
    private final long departureMillis;
    private final long arrivalMillis;
    private final String from;
    private final String to;
    private final String serviceName;
    private final ScheduledStop boardingStop;

    public ViewTrip(String tripGroupUUID, String tripUuid, long departureMillis, long arrivalMillis,
                    String from, String to, String serviceName, ScheduledStop boardingStop) {
        this.tripGroupUUID = tripGroupUUID;
        this.tripUuid = tripUuid;
        this.departureMillis = departureMillis;
        this.arrivalMillis = arrivalMillis;
        this.from = from;
        this.to = to;
        this.serviceName = serviceName;
        this.boardingStop = boardingStop;
    }

    private ViewTrip(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), in.readLong(), in.readString(), in.readString(),
                in.readString(), in.readParcelable(ScheduledStop.class.getClassLoader()));
    }

    public String getTripGroupUUID() {
        return tripGroupUUID;
    }

    public String getTripUuid() {
        return tripUuid;
    }

    public long getDepartureMillis() {
        return departureMillis;
    }

    public long getArrivalMillis() {
        return arrivalMillis;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ScheduledStop getBoardingStop() {
        return boardingStop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripGroupUUID);
        dest.writeString(tripUuid);
        dest.writeLong(departureMillis);
        dest.writeLong(arrivalMillis);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(serviceName);
        dest.writeParcelable(boardingStop, flags);
    }

    public static final Creator<ViewTrip> CREATOR = new Creator<ViewTrip>() {
        @Override
        public ViewTrip createFromParcel(Parcel source) {
            return new ViewTrip(source);
        }

        @Override
        public ViewTrip[] newArray(int size) {
            return new ViewTrip[size];
        }
    };
}
