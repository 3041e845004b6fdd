/*
 * Retrofit call that GETs LocationInfo as an Observable from a caller-given URL, with lat and lng
 * sent as query parameters.
 */
package com.elrilin.tripkit;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LocationInfoApi {
    @GET
    Observable<LocationInfo> fetchLocationInfoAsync(
            @Url String url,
            @Query("lat") double lat,
            @Query("lng") double lng
    );
}
