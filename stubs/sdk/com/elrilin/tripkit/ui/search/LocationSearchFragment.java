// Stands in for the trip-planner SDK (not served here): the location search screen.
package com.elrilin.tripkit.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrilin.tripkit.logging.ErrorLogger;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/** A search box; when the rider submits a term, its search parameters are posted on the bus. */
public class LocationSearchFragment extends Fragment {
    @Inject
    LocationSearchViewModel viewModel;
    @Inject
    Bus bus;
    @Inject
    ErrorLogger errorLogger;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        EditText searchBox = new EditText(requireContext());
        searchBox.setSingleLine(true);
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            FetchLocationsParameters parameters =
                    viewModel != null ? viewModel.parametersFor(v.getText().toString()) : null;
            if (parameters != null && bus != null) {
                bus.post(parameters);
            }
            return parameters != null;
        });
        return searchBox;
    }
}
