/*
 * Abstract description of a region's transit modes, paratransit data and three capability flags,
 * each flag false unless a subclass overrides it; Gson reads and writes it through
 * GsonAdaptersRegionInfo.
 */
package com.elrilin.tripkit.data.tsp;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.ModeInfo;

import java.util.List;

@JsonAdapter(GsonAdaptersRegionInfo.class)
public abstract class RegionInfo {

    /**
     * {@link ModeInfo} entries for the transit modes of the region.
     */
    public abstract List<ModeInfo> transitModes();

    public abstract Paratransit paratransit();

    /**
     * ImmutableRegionInfo falls back to these false defaults only for flags its builder never set.
     */
    public boolean transitWheelchairAccessibility() {
        return false;
    }

    public boolean streetWheelchairAccessibility() {
        return false;
    }

    public boolean supportsConcessionPricing() {
        return false;
    }
}
