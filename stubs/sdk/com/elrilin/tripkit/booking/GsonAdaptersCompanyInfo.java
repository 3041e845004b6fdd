// Stands in for the trip-planner SDK (not served here): the Gson adapter of CompanyInfo.
package com.elrilin.tripkit.booking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes CompanyInfo (and ImmutableCompanyInfo) as JSON through ImmutableCompanyInfo's builder. */
public final class GsonAdaptersCompanyInfo extends BuilderTypeAdapterFactory {
    public GsonAdaptersCompanyInfo() {
        super(CompanyInfo.class, ImmutableCompanyInfo.class);
    }
}
