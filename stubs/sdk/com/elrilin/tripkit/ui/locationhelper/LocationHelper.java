// Stands in for the trip-planner SDK (not served here): the helper that works with the device's location.
package com.elrilin.tripkit.ui.locationhelper;

import android.content.Context;

/** Works with the device's location for the given context. */
public class LocationHelper {
    private final Context context;

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
