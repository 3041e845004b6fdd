// Stands in for the trip-planner SDK (not served here): what a location search asks for.
package com.elrilin.tripkit.ui.search;

/** A location search: the visible map area (north-east and south-west corners), a point to search near, and the term. */
public abstract class FetchLocationsParameters {
    public abstract double northeastLat();

    public abstract double northeastLon();

    public abstract double southwestLat();

    public abstract double southwestLon();

    public abstract double nearbyLat();

    public abstract double nearbyLon();

    public abstract String term();

    /** A builder that needs every attribute set. */
    public static Builder builder() {
        return new FetchLocationsParametersBuilder();
    }

    /** Builds FetchLocationsParameters. */
    public interface Builder {
        Builder northeastLat(double northeastLat);

        Builder northeastLon(double northeastLon);

        Builder southwestLat(double southwestLat);

        Builder southwestLon(double southwestLon);

        Builder nearbyLat(double nearbyLat);

        Builder nearbyLon(double nearbyLon);

        Builder term(String term);

        FetchLocationsParameters build();
    }
}
