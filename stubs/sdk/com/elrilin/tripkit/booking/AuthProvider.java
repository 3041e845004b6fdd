// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

/** The AuthProvider value type; ImmutableAuthProvider is its immutable implementation. */
@JsonAdapter(GsonAdaptersAuthProvider.class)
public interface AuthProvider {
    String modeIdentifier();

    String provider();

    String action();

    String url();

    String actionTitle();

    String status();

    CompanyInfo companyInfo();
}
