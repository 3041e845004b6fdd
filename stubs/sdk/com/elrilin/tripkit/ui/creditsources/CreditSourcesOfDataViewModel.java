// Stands in for the trip-planner SDK (not served here): the credits of the data a trip uses.
package com.elrilin.tripkit.ui.creditsources;

import androidx.databinding.ObservableField;

import com.elrilin.tripkit.routing.Source;

import java.util.List;

/** The credits line: each data source's provider, and its disclaimer where it has one. */
public class CreditSourcesOfDataViewModel {
    public final ObservableField<String> credits = new ObservableField<>("");

    public void setSources(List<Source> sources) {
        StringBuilder text = new StringBuilder();
        for (Source source : sources) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(source.provider().name());
            if (source.disclaimer() != null) {
                text.append(": ").append(source.disclaimer());
            }
        }
        credits.set(text.toString());
    }
}
