// Stands in for the trip-planner SDK (not served here): reports the rider's progress along a trip.
package com.elrilin.tripkit.ui.tripprogress;

import com.elrilin.tripkit.ui.data.tripprogress.UpdateProgressBody;
import com.elrilin.tripkit.ui.data.tripprogress.LocationSampleDto;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import io.reactivex.Completable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts the location samples taken along a trip to the trip's progress URL. */
public class UpdateTripProgress {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Gson gson;
    private final OkHttpClient httpClient;

    public UpdateTripProgress(Gson gson, OkHttpClient httpClient) {
        this.gson = gson;
        this.httpClient = httpClient;
    }

    /** Completes when the server took the samples; fails on a network error or a non-2xx answer. */
    public Completable execute(String progressUrl, List<LocationSampleDto> samples) {
        return Completable.fromAction(() -> {
            String body = gson.toJson(new UpdateProgressBody.Builder().addAllSamples(samples).build());
            Request request = new Request.Builder()
                    .url(progressUrl)
                    .post(RequestBody.create(JSON, body))
                    .build();
            try (Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Trip progress update failed: HTTP " + response.code());
                }
            }
        });
    }
}
