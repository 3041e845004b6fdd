// Stands in for the trip-planner SDK (not served here): the rider's trip settings.
package com.elrilin.tripkit;

/** The rider's trip-planning settings, handed to the planner through Configs. */
public interface TripPreferences {
}
