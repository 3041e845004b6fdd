// Stands in for the trip-planner SDK (not served here): the state of the date and time picker.
package com.elrilin.tripkit.ui.trip.options;

import com.elrilin.tripkit.common.model.TimeTag;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The days a trip can be planned for (today and the next six) and the time tag a choice makes. */
public class InterCityTimePickerViewModel {
    static final int DAYS = 7;

    private final long startMillis;

    public InterCityTimePickerViewModel(long nowMillis) {
        this.startMillis = nowMillis;
    }

    /** The day names the date spinner lists, today first. */
    public List<String> getDayLabels() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        List<String> labels = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(startMillis);
        for (int i = 0; i < DAYS; i++) {
            labels.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /** The index in the day list of the day a time falls on; 0 (today) for a day the list doesn't have. */
    public int dayIndexOf(long millis) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(startMillis);
        for (int i = 0; i < DAYS; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (day.get(Calendar.YEAR) == at.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == at.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return 0;
    }

    /** The time tag for a day of the list and a time of day, leaving after or arriving by it. */
    public TimeTag timeTagFor(int dayIndex, int hourOfDay, int minute, boolean arriveBy) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(startMillis);
        time.add(Calendar.DAY_OF_MONTH, dayIndex);
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return arriveBy
                ? TimeTag.createForArriveBy(time.getTimeInMillis())
                : TimeTag.createForLeaveAfter(time.getTimeInMillis());
    }
}
