// Stands in for the trip-planner SDK (not served here): the segment list of a trip.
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

import javax.inject.Inject;

/** Shows the trip of its view model, from where to where. */
public class TripSegmentListFragment extends Fragment {
    @Inject
    ErrorLogger errorLogger;
    @Inject
    TripSegmentsViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(requireContext());
        ViewTrip trip = viewModel != null ? viewModel.getTrip() : null;
        if (trip != null) {
            view.setText(trip.getFrom() + " → " + trip.getTo());
        }
        return view;
    }
}
