// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.ui.data.tripprogress;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The UpdateProgressBody value type; ImmutableUpdateProgressBody is its immutable implementation. */
@JsonAdapter(GsonAdaptersUpdateProgressBody.class)
public abstract class UpdateProgressBody {
    public abstract List<LocationSampleDto> samples();

    /** Builds an UpdateProgressBody. */
    public static class Builder extends ImmutableUpdateProgressBody.Builder {
    }
}
