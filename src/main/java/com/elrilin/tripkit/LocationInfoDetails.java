/*
 * Extra location details read by Gson: a w3w value and its info URL.
 */
package com.elrilin.tripkit;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(GsonAdaptersLocationInfoDetails.class)
public abstract class LocationInfoDetails {
    public abstract String w3w();

    public abstract String w3wInfoURL();
}
