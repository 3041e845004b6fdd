// Stands in for the trip-planner SDK (not served here): its configuration Dagger module. Java, so that the method names are
// exactly the ones the checked-in *$TripKitAndroidUI_releaseFactory classes call.
package com.elrilin.tripkit.ui.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrilin.tripkit.Configs;
import com.elrilin.tripkit.ImmutableConfigs;
import com.elrilin.tripkit.TripPreferences;
import com.elrilin.tripkit.agenda.ConfigRepository;
import com.elrilin.tripkit.configuration.Key;

import java.util.concurrent.Callable;

import dagger.Module;
import dagger.Provides;

/** Provides the planner's configuration, built from the context, the API key and the trip settings. */
@Module
public class TripKitModule {
    /** The preference that holds the planner's API key. */
    public static final String KEY_API_KEY = "tripkit_api_key";

    @Provides
    public ConfigRepository configCreator$TripKitAndroidUI_release(
            Context context, SharedPreferences prefs, TripPreferences tripPrefs) {
        Configs configs = ImmutableConfigs.builder()
                .context(context.getApplicationContext())
                .key(() -> new Key(prefs.getString(KEY_API_KEY, "")))
                .tripPreferencesFactory(tripPreferencesFactory$TripKitAndroidUI_release(tripPrefs))
                .build();
        return () -> configs;
    }

    @Provides
    public Callable<TripPreferences> tripPreferencesFactory$TripKitAndroidUI_release(TripPreferences tripPrefs) {
        return () -> tripPrefs;
    }
}
