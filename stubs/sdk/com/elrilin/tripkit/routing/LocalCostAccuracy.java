// Stands in for the trip-planner SDK (not served here): how sure a cost is.
package com.elrilin.tripkit.routing;

/** How a trip's local cost was worked out. */
public enum LocalCostAccuracy {
    CONFIRMED,
    ESTIMATED,
    UNKNOWN
}
