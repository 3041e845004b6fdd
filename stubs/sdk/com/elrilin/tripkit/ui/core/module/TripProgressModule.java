// Stands in for the trip-planner SDK (not served here): its trip-progress Dagger module.
package com.elrilin.tripkit.ui.core.module;

import com.elrilin.tripkit.ui.tripprogress.UpdateTripProgress;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/** Provides the trip-progress reporter. */
@Module
public class TripProgressModule {
    @Provides
    UpdateTripProgress updateTripProgress(Gson gson, OkHttpClient httpClient) {
        return new UpdateTripProgress(gson, httpClient);
    }
}
