// Stands in for the trip-planner SDK (not served here): the locations API.
package com.elrilin.tripkit.data.locations;

import com.elrilin.tripkit.data.database.locations.carparks.Group;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Fetches the car parks of a region's map cell. */
public interface LocationsApi {
    @GET
    Observable<Group> fetchCarParksAsync(
            @Url String url,
            @Query("region") String region,
            @Query("cellID") String cellId
    );
}
