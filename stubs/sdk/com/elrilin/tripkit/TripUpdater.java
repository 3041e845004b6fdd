// Stands in for the trip-planner SDK (not served here): keeps a trip up to date.
package com.elrilin.tripkit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/** Asks a trip's update URL what changed; an empty answer means nothing did. */
public class TripUpdater {
    private final TripUpdateApi api;
    private final Gson gson;

    public TripUpdater(TripUpdateApi api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    /** Emits the updated trip data, or nothing when the trip is unchanged. */
    public Observable<JsonObject> getUpdateAsync(String updateUrl) {
        return api.fetchUpdateAsync(updateUrl)
                .flatMap(body -> {
                    String json = body.string().trim();
                    if (json.isEmpty()) {
                        return Observable.empty();
                    }
                    return Observable.just(gson.fromJson(json, JsonObject.class));
                });
    }
}
