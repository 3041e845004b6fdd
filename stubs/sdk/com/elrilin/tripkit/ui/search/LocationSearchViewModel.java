// Stands in for the trip-planner SDK (not served here): the state of the location search.
package com.elrilin.tripkit.ui.search;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import javax.inject.Inject;

/** Turns what the rider typed and the visible map area into the parameters of a search. */
public class LocationSearchViewModel {
    private LatLngBounds bounds;
    private LatLng near;

    @Inject
    public LocationSearchViewModel() {
    }

    /** Sets the map area to search in, and the point results should be near. */
    public void setSearchArea(LatLngBounds bounds, LatLng near) {
        this.bounds = bounds;
        this.near = near;
    }

    /** The parameters for a term; null until a search area is set. */
    public FetchLocationsParameters parametersFor(String term) {
        if (bounds == null || near == null) {
            return null;
        }
        return FetchLocationsParameters.builder()
                .northeastLat(bounds.northeast.latitude)
                .northeastLon(bounds.northeast.longitude)
                .southwestLat(bounds.southwest.latitude)
                .southwestLon(bounds.southwest.longitude)
                .nearbyLat(near.latitude)
                .nearbyLon(near.longitude)
                .term(term)
                .build();
    }
}
