// Stands in for the trip-planner SDK (not served here): how the planner reports errors.
package com.elrilin.tripkit.logging;

/** Reports errors the planner's screens meet. */
public interface ErrorLogger {
    void logException(Throwable error);
}
