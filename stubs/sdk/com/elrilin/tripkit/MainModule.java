// Stands in for the trip-planner SDK (not served here): its main Dagger module.
package com.elrilin.tripkit;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Provides the planner's location-info and trip-update APIs, rooted at the planner's base URL. */
@Module
public class MainModule {
    private final String baseUrl;

    public MainModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    LocationInfoApi getLocationInfoApi(Gson gson, OkHttpClient httpClient) {
        return retrofit(gson, httpClient).create(LocationInfoApi.class);
    }

    @Provides
    TripUpdateApi getTripUpdateApi(Gson gson, OkHttpClient httpClient) {
        return retrofit(gson, httpClient).create(TripUpdateApi.class);
    }

    @Provides
    TripUpdater getTripUpdater(TripUpdateApi api, Gson gson) {
        return new TripUpdater(api, gson);
    }

    private Retrofit retrofit(Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
