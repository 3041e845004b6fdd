// Stands in for the trip-planner SDK (not served here): the pager of trip results.
package com.elrilin.tripkit.ui.tripresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrilin.tripkit.logging.ErrorLogger;
import com.elrilin.tripkit.model.ViewTrip;
import com.elrilin.tripkit.ui.R;
import com.squareup.otto.Bus;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

/** Shows the trip it is given (its departure and arrival) and has the map fragment show it too. */
public class TripResultPagerFragment extends Fragment {
    private static final String ARG_TRIP = "viewTrip";

    /** Builds a TripResultPagerFragment for a trip and the map that shows it. */
    public static class Builder {
        private TripResultMapFragment mapFragment;
        private ViewTrip trip;

        public Builder withMapFragment(TripResultMapFragment mapFragment) {
            this.mapFragment = mapFragment;
            return this;
        }

        public Builder withViewTrip(ViewTrip trip) {
            this.trip = trip;
            return this;
        }

        public TripResultPagerFragment build() {
            TripResultPagerFragment fragment = new TripResultPagerFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_TRIP, trip);
            fragment.setArguments(args);
            fragment.mapFragment = mapFragment;
            return fragment;
        }
    }

    @Inject
    Bus bus;
    @Inject
    TripResultPagerViewModel viewModel;
    @Inject
    ErrorLogger errorLogger;

    private TripResultMapFragment mapFragment;

    /** The view model, made here when no injector set one. */
    TripResultPagerViewModel viewModel() {
        if (viewModel == null) {
            viewModel = new TripResultPagerViewModel();
        }
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel().setTrip(requireArguments().getParcelable(ARG_TRIP));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView tripView = new TextView(requireContext());
        ViewTrip trip = viewModel().getTrip();
        if (trip != null) {
            DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            tripView.setText(getString(R.string.tripkit_trip_summary,
                    timeFormat.format(new Date(trip.getDepartureMillis())),
                    timeFormat.format(new Date(trip.getArrivalMillis()))));
            if (mapFragment != null) {
                mapFragment.showTrip(trip);
            }
        }
        return tripView;
    }
}
