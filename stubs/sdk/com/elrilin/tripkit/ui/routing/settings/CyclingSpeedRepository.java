// Stands in for the trip-planner SDK (not served here): the rider's cycling speed setting.
package com.elrilin.tripkit.ui.routing.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.elrilin.tripkit.ui.R;

/** The rider's cycling speed (0 slow, 1 average, 2 fast; average until set), kept in preferences. */
public class CyclingSpeedRepository {
    static final String KEY_SPEED = "cyclingSpeed";
    static final int AVERAGE = 1;

    private final Resources resources;
    private final SharedPreferences prefs;

    public CyclingSpeedRepository(Resources resources, SharedPreferences prefs) {
        this.resources = resources;
        this.prefs = prefs;
    }

    public int getCyclingSpeed() {
        return prefs.getInt(KEY_SPEED, AVERAGE);
    }

    public void setCyclingSpeed(int speed) {
        if (speed < 0 || speed >= speedNames().length) {
            throw new IllegalArgumentException("No such cycling speed: " + speed);
        }
        prefs.edit().putInt(KEY_SPEED, speed).apply();
    }

    /** The name of the chosen speed, as the settings show it. */
    public String getCyclingSpeedName() {
        return speedNames()[getCyclingSpeed()];
    }

    private String[] speedNames() {
        return resources.getStringArray(R.array.tripkit_speed_names);
    }
}
