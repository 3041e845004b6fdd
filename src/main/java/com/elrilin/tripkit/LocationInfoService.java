package com.elrilin.tripkit;

import com.elrilin.tripkit.common.model.Location;

import io.reactivex.Observable;

/**
 * Looks up info for one location and delivers the result through an Observable.
 */
public interface LocationInfoService {
    /**
     * @param location
     * The location to retrieve info for.
     * @return An {@link Observable} that emits the info.
     */
    Observable<LocationInfo> getLocationInfoAsync(Location location);
}
