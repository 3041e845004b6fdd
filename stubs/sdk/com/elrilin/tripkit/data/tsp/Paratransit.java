// Stands in for the trip-planner SDK (not served here): a region's paratransit service.
package com.elrilin.tripkit.data.tsp;

/** The paratransit service of a region: its name, web page and phone number. */
public final class Paratransit {
    private String name;
    private String url;
    private String number;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getNumber() {
        return number;
    }
}
