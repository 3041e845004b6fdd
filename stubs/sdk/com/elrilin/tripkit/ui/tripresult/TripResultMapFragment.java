// Stands in for the trip-planner SDK (not served here): the map of a trip result.
package com.elrilin.tripkit.ui.tripresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrilin.tripkit.model.ViewTrip;

/** Shows the trip group it is given, and the trip the pager shows in it. */
public class TripResultMapFragment extends Fragment {
    private static final String ARG_TRIP_GROUP_ID = "tripGroupId";

    /** Builds a TripResultMapFragment for a trip group. */
    public static class Builder {
        private String tripGroupId;

        public Builder withTripGroupId(String tripGroupId) {
            this.tripGroupId = tripGroupId;
            return this;
        }

        public TripResultMapFragment build() {
            TripResultMapFragment fragment = new TripResultMapFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TRIP_GROUP_ID, tripGroupId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private TextView tripView;
    private ViewTrip shownTrip;

    public String getTripGroupId() {
        return requireArguments().getString(ARG_TRIP_GROUP_ID);
    }

    /** Shows a trip of this fragment's group; a trip of another group is ignored. */
    public void showTrip(ViewTrip trip) {
        if (!trip.getTripGroupUUID().equals(getTripGroupId())) {
            return;
        }
        shownTrip = trip;
        if (tripView != null) {
            tripView.setText(trip.getFrom() + " → " + trip.getTo());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        tripView = new TextView(requireContext());
        if (shownTrip != null) {
            showTrip(shownTrip);
        }
        return tripView;
    }
}
