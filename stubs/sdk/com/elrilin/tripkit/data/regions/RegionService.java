// Stands in for the trip-planner SDK (not served here): knows the region the planner serves.
package com.elrilin.tripkit.data.regions;

import com.elrilin.tripkit.data.tsp.RegionInfo;

/** The region the planner serves: its name and, once known, its info. */
public class RegionService {
    private final String regionName;
    private RegionInfo regionInfo;

    public RegionService(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    public synchronized RegionInfo getRegionInfo() {
        return regionInfo;
    }

    public synchronized void setRegionInfo(RegionInfo regionInfo) {
        this.regionInfo = regionInfo;
    }
}
