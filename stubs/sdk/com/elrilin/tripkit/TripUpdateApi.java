// Stands in for the trip-planner SDK (not served here): the trip-update API.
package com.elrilin.tripkit;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Fetches what changed in a trip from the trip's update URL. */
public interface TripUpdateApi {
    @GET
    Observable<ResponseBody> fetchUpdateAsync(@Url String url);
}
