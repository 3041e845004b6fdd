// Stands in for the trip-planner SDK (not served here): the rider's CO2 settings.
package com.elrilin.tripkit;

/** The rider's CO2 settings, handed to the planner through Configs. */
public interface Co2Preferences {
}
