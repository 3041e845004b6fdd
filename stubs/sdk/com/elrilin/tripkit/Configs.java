// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit;

import android.content.Context;
import com.elrilin.tripkit.configuration.Key;
import com.elrilin.tripkit.routing.ExtraQueryMapProvider;
import io.reactivex.functions.Consumer;
import java.util.concurrent.Callable;

/** The Configs value type; ImmutableConfigs is its immutable implementation. */
public abstract class Configs {
    public abstract Context context();

    public abstract Callable<Key> key();

    public abstract Consumer<Throwable> errorHandler();

    public abstract Callable<Co2Preferences> co2PreferencesFactory();

    public abstract Callable<TripPreferences> tripPreferencesFactory();

    public abstract ExtraQueryMapProvider extraQueryMapProvider();

    public abstract Callable<String> userTokenProvider();

    public abstract Callable<Callable<String>> baseUrlAdapterFactory();

    public boolean debuggable() {
        return false;
    }

    public boolean isUuidOptedOut() {
        return false;
    }
}
