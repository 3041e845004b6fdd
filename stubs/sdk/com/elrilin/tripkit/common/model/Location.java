// Stands in for the trip-planner SDK (not served here): a place on the map.
package com.elrilin.tripkit.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A named place: coordinates, a name and an address (both may be null). */
public class Location implements Parcelable {
    private double lat;
    private double lon;
    private String name;
    private String address;

    public Location(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    protected Location(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        name = in.readString();
        address = in.readString();
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The name if there is one, else the address, else the coordinates. */
    public String getDisplayName() {
        if (name != null && !name.isEmpty()) return name;
        if (address != null && !address.isEmpty()) return address;
        return lat + ", " + lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(name);
        dest.writeString(address);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
