/*
 * Abstract parcelable value holding one name; its parcel form is that single string, and CREATOR
 * rebuilds it as an ImmutableProvider.
 */
package com.elrilin.tripkit.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(GsonAdaptersProvider.class)
public abstract class Provider implements Parcelable {

    public abstract String name();

    public static final Creator<Provider> CREATOR = new Creator<Provider>() {
        @Override
        public Provider createFromParcel(Parcel source) {
            return ImmutableProvider.builder()
                    .name(source.readString())
                    .build();
        }

        @Override
        public Provider[] newArray(int size) {
            return new Provider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the name, which the single readString in CREATOR expects; adding fields here
        // needs a matching read there.
        dest.writeString(name());
    }
}
