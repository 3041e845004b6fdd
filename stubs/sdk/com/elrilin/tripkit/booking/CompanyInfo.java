// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

/** The CompanyInfo value type; ImmutableCompanyInfo is its immutable implementation. */
@JsonAdapter(GsonAdaptersCompanyInfo.class)
public interface CompanyInfo {
    String name();

    String website();
}
