// Stands in for the trip-planner SDK (not served here): the content provider of stop timetables.
package com.elrilin.tripkit.ui.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.elrilin.tripkit.data.database.DbHelper;
import com.elrilin.tripkit.data.database.timetables.ScheduledServiceRealtimeInfoDao;

import javax.inject.Inject;

/**
 * Stop timetables at content://&lt;package&gt;.tripkit.timetables/departures: query with the stop code as
 * the one selection argument to get its departures by time, a realtime time replacing the timetable
 * one where known.
 */
public class TimetableProvider extends ContentProvider {
    public static final String PATH_DEPARTURES = "departures";

    @Inject
    DbHelper mDbHelper;
    @Inject
    ScheduledServiceRealtimeInfoDao scheduledServiceRealtimeInfoDao;

    /** The departures URI of the given package. */
    public static Uri departuresUri(String packageName) {
        return Uri.parse("content://" + packageName + ".tripkit.timetables/" + PATH_DEPARTURES);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private DbHelper dbHelper() {
        if (mDbHelper == null) {
            mDbHelper = new DbHelper(getContext());
        }
        return mDbHelper;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = {DbHelper.COL_SERVICE_TRIP_ID, DbHelper.COL_SERVICE_NAME, DbHelper.COL_DEPARTURE_SECS};
        MatrixCursor result = new MatrixCursor(columns);
        String stopCode = selectionArgs[0];
        try (Cursor rows = dbHelper().getReadableDatabase().query(DbHelper.TABLE_DEPARTURES, columns,
                DbHelper.COL_STOP_CODE + " = ?", new String[]{stopCode}, null, null,
                DbHelper.COL_DEPARTURE_SECS)) {
            while (rows.moveToNext()) {
                String tripId = rows.getString(0);
                long departure = rows.getLong(2);
                if (scheduledServiceRealtimeInfoDao != null) {
                    Long realtime = scheduledServiceRealtimeInfoDao.getRealtimeDepartureSecs(tripId, stopCode);
                    if (realtime != null) {
                        departure = realtime;
                    }
                }
                result.addRow(new Object[]{tripId, rows.getString(1), departure});
            }
        }
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = dbHelper().getWritableDatabase().insertOrThrow(DbHelper.TABLE_DEPARTURES, null, values);
        return Uri.withAppendedPath(uri, String.valueOf(row));
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.tripkit.departure";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return dbHelper().getWritableDatabase().delete(DbHelper.TABLE_DEPARTURES, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return dbHelper().getWritableDatabase().update(DbHelper.TABLE_DEPARTURES, values, selection, selectionArgs);
    }
}
