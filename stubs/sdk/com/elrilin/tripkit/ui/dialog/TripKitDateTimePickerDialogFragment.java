// Stands in for the trip-planner SDK (not served here): the dialog that picks when to leave or arrive.
package com.elrilin.tripkit.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elrilin.tripkit.common.model.TimeTag;
import com.elrilin.tripkit.ui.R;
import com.elrilin.tripkit.ui.trip.options.InterCityTimePickerViewModel;

import java.util.Calendar;

/** Picks a day, a time and leave-after or arrive-by, and hands the time tag to the listener. */
public class TripKitDateTimePickerDialogFragment extends DialogFragment {
    /** Told the time tag chosen. */
    public interface OnTimeSelectedListener {
        void onTimeSelected(TimeTag timeTag);
    }

    private OnTimeSelectedListener listener;
    private TimeTag timeTag;

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /** The time the picker opens at; now, leaving after it, when unset or dynamic. */
    public void setTimeTag(TimeTag timeTag) {
        this.timeTag = timeTag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        InterCityTimePickerViewModel viewModel = new InterCityTimePickerViewModel(System.currentTimeMillis());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null);
        Spinner dateSpinner = view.findViewById(R.id.dateSpinner);
        RadioButton radioLeaveAfter = view.findViewById(R.id.radioLeaveAfter);
        RadioButton radioArriveBy = view.findViewById(R.id.radioArriveBy);
        TimePicker timePicker = view.findViewById(R.id.timePicker);
        dateSpinner.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_dropdown_item, viewModel.getDayLabels()));
        radioLeaveAfter.setChecked(true);
        if (timeTag != null && !timeTag.isDynamic()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(timeTag.getMillis());
            dateSpinner.setSelection(viewModel.dayIndexOf(timeTag.getMillis()));
            timePicker.setHour(at.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(at.get(Calendar.MINUTE));
            radioArriveBy.setChecked(timeTag.getType() == TimeTag.Type.ARRIVE_BY);
        }
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(R.string.tripkit_done, (dialog, which) -> {
                    if (listener != null) {
                        listener.onTimeSelected(viewModel.timeTagFor(dateSpinner.getSelectedItemPosition(),
                                timePicker.getHour(), timePicker.getMinute(), radioArriveBy.isChecked()));
                    }
                })
                .setNeutralButton(R.string.tripkit_leave_now, (dialog, which) -> {
                    if (listener != null) {
                        listener.onTimeSelected(TimeTag.createForLeaveNow());
                    }
                })
                .create();
    }
}
