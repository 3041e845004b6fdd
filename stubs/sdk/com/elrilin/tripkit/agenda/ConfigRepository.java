// Stands in for the trip-planner SDK (not served here): where the planner's configuration comes from.
package com.elrilin.tripkit.agenda;

import com.elrilin.tripkit.Configs;

/** Hands out the planner's configuration. */
public interface ConfigRepository {
    Configs getConfig();
}
