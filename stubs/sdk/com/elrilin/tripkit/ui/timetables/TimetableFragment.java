// Stands in for the trip-planner SDK (not served here): the timetable of a stop.
package com.elrilin.tripkit.ui.timetables;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrilin.tripkit.common.model.ScheduledStop;
import com.elrilin.tripkit.common.model.TimetableEntry;
import com.elrilin.tripkit.data.database.DbHelper;
import com.elrilin.tripkit.routing.TripPlanner;
import com.elrilin.tripkit.ui.R;
import com.elrilin.tripkit.ui.provider.TimetableProvider;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the departures of the stop it is given, read from the TimetableProvider after the planner's next departures
 * of a stop it knows are stored there; tapping one tells the listeners.
 */
public class TimetableFragment extends Fragment {
    private static final String ARG_STOP = "stop";

    /** Told the departure chosen, its stop and when it was chosen (epoch seconds). */
    public interface OnTimetableEntrySelectedListener {
        void onTimetableEntrySelected(TimetableEntry entry, ScheduledStop stop, long selectedTimeSecs);
    }

    /** Builds a TimetableFragment for a stop. */
    public static class Builder {
        private ScheduledStop stop;

        public Builder withStop(ScheduledStop stop) {
            this.stop = stop;
            return this;
        }

        public TimetableFragment build() {
            TimetableFragment fragment = new TimetableFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_STOP, stop);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final List<OnTimetableEntrySelectedListener> listeners = new ArrayList<>();

    public void addOnTimetableEntrySelectedListener(OnTimetableEntrySelectedListener listener) {
        listeners.add(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ScheduledStop stop = requireArguments().getParcelable(ARG_STOP);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        root.addView(title);
        if (stop == null) {
            return root;
        }
        title.setText(stop.getDisplayName());
        List<TimetableEntry> entries = loadEntries(stop);
        if (entries.isEmpty()) {
            title.setText(getString(R.string.tripkit_no_departures, stop.getDisplayName()));
            return root;
        }
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        List<String> rows = new ArrayList<>();
        for (TimetableEntry entry : entries) {
            rows.add(timeFormat.format(new Date(entry.getDepartureSecs() * 1000L)) + "  " + entry.getServiceName());
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            long now = System.currentTimeMillis() / 1000L;
            for (OnTimetableEntrySelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTimetableEntrySelected(entries.get(position), stop, now);
            }
        });
        root.addView(list);
        return root;
    }

    private List<TimetableEntry> loadEntries(ScheduledStop stop) {
        ContentResolver resolver = requireContext().getContentResolver();
        Uri uri = TimetableProvider.departuresUri(requireContext().getPackageName());
        List<TimetableEntry> fetched = TripPlanner.get(requireContext()).departures(stop.getCode(), System.currentTimeMillis());
        if (!fetched.isEmpty()) {
            resolver.delete(uri, DbHelper.COL_STOP_CODE + " = ?", new String[]{stop.getCode()});
            for (TimetableEntry entry : fetched) {
                ContentValues values = new ContentValues();
                values.put(DbHelper.COL_STOP_CODE, stop.getCode());
                values.put(DbHelper.COL_SERVICE_TRIP_ID, entry.getServiceTripId());
                values.put(DbHelper.COL_SERVICE_NAME, entry.getServiceName());
                values.put(DbHelper.COL_DEPARTURE_SECS, entry.getDepartureSecs());
                resolver.insert(uri, values);
            }
        }
        List<TimetableEntry> entries = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, null, null, new String[]{stop.getCode()}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                entries.add(new TimetableEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return entries;
    }
}
