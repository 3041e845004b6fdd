// Stands in for the trip-planner SDK (not served here): its UI Dagger module. Java, so that the method names are exactly the
// ones the checked-in *$TripKitAndroidUI_releaseFactory classes call.
package com.elrilin.tripkit.ui.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrilin.tripkit.data.locations.LocationsApi;
import com.elrilin.tripkit.data.locations.StopsFetcher;
import com.elrilin.tripkit.ui.map.ScheduledStopRepository;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Provides the locations API and the stores of loaded map cells and their stops. */
@Module
public class TripKitUIModule {
    static final String CELLS_PREFERENCES = "tripkit_cells";
    static final String KEY_CELL_IDS = "cellIds";

    private final String baseUrl;

    public TripKitUIModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    public LocationsApi locationsApi$TripKitAndroidUI_release(OkHttpClient httpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LocationsApi.class);
    }

    @Provides
    public StopsFetcher.ICellsLoader provideCellsLoader$TripKitAndroidUI_release(Context context) {
        SharedPreferences prefs = cellsPreferences(context);
        return () -> new HashSet<>(prefs.getStringSet(KEY_CELL_IDS, new HashSet<>()));
    }

    @Provides
    public StopsFetcher.ICellsPersistor provideCellsPersistor$TripKitAndroidUI_release(Context context) {
        SharedPreferences prefs = cellsPreferences(context);
        return (Set<String> cellIds) -> prefs.edit().putStringSet(KEY_CELL_IDS, new HashSet<>(cellIds)).apply();
    }

    /** Stops go to the repository the map reads; the context and Gson are not needed for that. */
    @Provides
    public StopsFetcher.IStopsPersistor provideStopsPersistor$TripKitAndroidUI_release(
            Context context, Gson gson, ScheduledStopRepository scheduledStopRepository) {
        return (cellId, stops) -> scheduledStopRepository.saveStops(stops);
    }

    private static SharedPreferences cellsPreferences(Context context) {
        return context.getSharedPreferences(CELLS_PREFERENCES, Context.MODE_PRIVATE);
    }
}
