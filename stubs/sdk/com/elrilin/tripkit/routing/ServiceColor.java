// Stands in for the trip-planner SDK (not served here): a service's colour.
package com.elrilin.tripkit.routing;

import android.graphics.Color;

/** A colour as red, green and blue, as the routing JSON gives it. */
public final class ServiceColor {
    private int red;
    private int green;
    private int blue;

    public ServiceColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** The colour as an Android colour int. */
    public int getColor() {
        return Color.rgb(red, green, blue);
    }
}
