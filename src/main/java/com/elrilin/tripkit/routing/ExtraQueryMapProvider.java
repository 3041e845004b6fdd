package com.elrilin.tripkit.routing;

import java.util.Map;

/**
 * Provides additional query params.
 */
public interface ExtraQueryMapProvider {
    /**
     * Returns the additional query params.
     * @return extra query map
     */
    Map<String, Object> call();
}
