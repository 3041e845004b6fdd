// Stands in for the trip-planner SDK (not served here): the pager of trip results.
package com.elrilin.tripkit.ui.tripresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrilin.tripkit.logging.ErrorLogger;
import com.elrilin.tripkit.model.ViewTrip;
import com.elrilin.tripkit.routing.TripPlanner;
import com.elrilin.tripkit.ui.R;
import com.elrilin.tripkit.ui.servicedetail.ServiceDetailFragment;
import com.squareup.otto.Bus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the trips of the given trip's group (departure and arrival, and the service with the stop it is boarded at),
 * and has the map fragment show the given trip, or the trip tapped; tapping a trip's stop tells the listeners.
 */
public class TripResultPagerFragment extends Fragment {
    private static final String ARG_TRIP = "viewTrip";

    /** Builds a TripResultPagerFragment for a trip and the map that shows it. */
    public static class Builder {
        private TripResultMapFragment mapFragment;
    private final List<ServiceDetailFragment.OnScheduledStopClickListener> stopListeners = new ArrayList<>();

    public void addOnScheduledStopClickListener(ServiceDetailFragment.OnScheduledStopClickListener listener) {
        stopListeners.add(listener);
    }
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
    private final List<ServiceDetailFragment.OnScheduledStopClickListener> stopListeners = new ArrayList<>();

    public void addOnScheduledStopClickListener(ServiceDetailFragment.OnScheduledStopClickListener listener) {
        stopListeners.add(listener);
    }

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
        LinearLayout tripsView = new LinearLayout(requireContext());
        tripsView.setOrientation(LinearLayout.VERTICAL);
        ViewTrip trip = viewModel().getTrip();
        if (trip == null) {
            return tripsView;
        }
        List<ViewTrip> trips = TripPlanner.get(requireContext()).tripGroups().getTrips(trip.getTripGroupUUID());
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        for (ViewTrip each : trips.isEmpty() ? Collections.singletonList(trip) : trips) {
            TextView times = new TextView(requireContext());
            times.setText(getString(R.string.tripkit_trip_summary, timeFormat.format(new Date(each.getDepartureMillis())),
                    timeFormat.format(new Date(each.getArrivalMillis()))));
            times.setOnClickListener(v -> showOnMap(each));
            tripsView.addView(times);
            if (each.getBoardingStop() != null) {
                TextView ride = new TextView(requireContext());
                ride.setText(getString(R.string.tripkit_trip_ride, each.getServiceName(), each.getBoardingStop().getDisplayName()));
                ride.setOnClickListener(v -> {
                    for (ServiceDetailFragment.OnScheduledStopClickListener listener : new ArrayList<>(stopListeners)) {
                        listener.onScheduledStopClicked(each.getBoardingStop());
                    }
                });
                tripsView.addView(ride);
            }
        }
        showOnMap(trip);
        return tripsView;
    }

    private void showOnMap(ViewTrip trip) {
        if (mapFragment != null) {
            mapFragment.showTrip(trip);
        }
    }
}
