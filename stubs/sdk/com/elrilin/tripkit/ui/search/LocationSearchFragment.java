// Stands in for the trip-planner SDK (not served here): the location search screen.
package com.elrilin.tripkit.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrilin.tripkit.common.model.Location;
import com.elrilin.tripkit.logging.ErrorLogger;
import com.elrilin.tripkit.routing.TripPlanner;
import com.elrilin.tripkit.ui.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A search box over the places the planner finds in the search area for the term typed (all of the area's while
 * the box is empty); the place tapped goes to the listener.
 */
public class LocationSearchFragment extends Fragment {
    private static final String ARG_AREA = "area";
    private static final String ARG_TERM = "term";

    /** Told the place chosen. */
    public interface OnLocationSelectedListener {
        void onLocationSelected(Location location);
    }

    @Inject
    LocationSearchViewModel viewModel;
    @Inject
    Bus bus;
    @Inject
    ErrorLogger errorLogger;

    private OnLocationSelectedListener listener;

    /** A search over the area and for the term of the parameters. */
    public static LocationSearchFragment newInstance(FetchLocationsParameters parameters) {
        LocationSearchFragment fragment = new LocationSearchFragment();
        Bundle args = new Bundle();
        args.putDoubleArray(ARG_AREA, new double[]{parameters.southwestLat(), parameters.southwestLon(),
                parameters.northeastLat(), parameters.northeastLon(), parameters.nearbyLat(), parameters.nearbyLon()});
        args.putString(ARG_TERM, parameters.term());
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (viewModel == null) {
            viewModel = new LocationSearchViewModel();
        }
        double[] area = requireArguments().getDoubleArray(ARG_AREA);
        viewModel.setSearchArea(new LatLngBounds(new LatLng(area[0], area[1]), new LatLng(area[2], area[3])),
                new LatLng(area[4], area[5]));
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText searchBox = new EditText(requireContext());
        searchBox.setSingleLine(true);
        searchBox.setHint(R.string.tripkit_search_hint);
        ListView results = new ListView(requireContext());
        List<Location> found = new ArrayList<>();
        ArrayAdapter<String> names = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        results.setAdapter(names);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable term) {
                found.clear();
                found.addAll(TripPlanner.get(requireContext()).findLocations(viewModel.parametersFor(term.toString())));
                names.clear();
                for (Location location : found) {
                    names.add(location.getDisplayName());
                }
            }
        });
        searchBox.setText(requireArguments().getString(ARG_TERM));
        results.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onLocationSelected(found.get(position));
            }
        });
        root.addView(searchBox);
        root.addView(results);
        return root;
    }
}
