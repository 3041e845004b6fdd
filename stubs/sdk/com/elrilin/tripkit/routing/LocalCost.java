// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.routing;

import android.os.Parcelable;
import com.google.gson.annotations.JsonAdapter;

/** The LocalCost value type; ImmutableLocalCost is its immutable implementation. */
@JsonAdapter(GsonAdaptersLocalCost.class)
public abstract class LocalCost implements Parcelable {
    public abstract Float minCost();

    public abstract Float maxCost();

    public abstract float cost();

    public abstract LocalCostAccuracy accuracy();

    public abstract String currency();
}
