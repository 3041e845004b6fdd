// Stands in for the trip-planner SDK (not served here): the detail of a service leaving a stop.
package com.elrilin.tripkit.ui.servicedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrilin.tripkit.common.model.ScheduledStop;
import com.elrilin.tripkit.common.model.TimetableEntry;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Shows the service of a timetable entry and its stop; tapping the stop tells the listeners. */
public class ServiceDetailFragment extends Fragment {
    private static final String ARG_ENTRY = "entry";
    private static final String ARG_STOP = "stop";

    /** Told the stop tapped. */
    public interface OnScheduledStopClickListener {
        void onScheduledStopClicked(ScheduledStop stop);
    }

    /** Builds a ServiceDetailFragment for a timetable entry at a stop. */
    public static class Builder {
        private TimetableEntry entry;
        private ScheduledStop stop;

        public Builder withTimetableEntry(TimetableEntry entry) {
            this.entry = entry;
            return this;
        }

        public Builder withStop(ScheduledStop stop) {
            this.stop = stop;
            return this;
        }

        public ServiceDetailFragment build() {
            ServiceDetailFragment fragment = new ServiceDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_ENTRY, entry);
            args.putParcelable(ARG_STOP, stop);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final List<OnScheduledStopClickListener> listeners = new ArrayList<>();

    public void addOnScheduledStopClickListener(OnScheduledStopClickListener listener) {
        listeners.add(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TimetableEntry entry = (TimetableEntry) requireArguments().getSerializable(ARG_ENTRY);
        ScheduledStop stop = requireArguments().getParcelable(ARG_STOP);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView service = new TextView(requireContext());
        if (entry != null) {
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(entry.getDepartureSecs() * 1000L));
            service.setText(entry.getServiceName() + "  " + time);
        }
        root.addView(service);
        if (stop != null) {
            TextView stopView = new TextView(requireContext());
            stopView.setText(stop.getDisplayName());
            stopView.setOnClickListener(v -> {
                for (OnScheduledStopClickListener listener : new ArrayList<>(listeners)) {
                    listener.onScheduledStopClicked(stop);
                }
            });
            root.addView(stopView);
        }
        return root;
    }
}
