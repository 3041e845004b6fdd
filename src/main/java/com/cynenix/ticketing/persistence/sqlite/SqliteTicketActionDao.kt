/*
 * Stores ticket actions as rows of the SQLite table ticket_action and reads them back as
 * TicketAction objects. The list writers (save, markSynced, deleteAction) each run their per-row
 * statements inside one transaction, so if any statement throws, endTransaction rolls the whole
 * batch back. Readers walk a cursor, copy each row into ContentValues and map it through
 * ticketActionFromContentValues, which reads the same columns ticketActionToContentValues writes.
 * The synced column holds 1 or 0, so callers can fetch pending actions and later mark those rows
 * synced by _ID.
 */
package com.cynenix.ticketing.persistence.sqlite

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import com.cynenix.phrase.common.toIsoInstant
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.TicketAction
import com.cynenix.ticketing.persistence.TicketActionDao
import javax.inject.Inject
import timber.log.Timber

class SqliteTicketActionDao @Inject constructor(private val db: SQLiteDatabase) : TicketActionDao {

    /**
     * True when at least one row has both this ticket_id and this action; an empty result fails
     * moveToFirst and a null cursor skips the block, so both give false.
     */
    override fun actionExists(ticketId: String, action: String): Boolean {
        val selection = "ticket_id" + " = ? " +
                " AND " + "action" + " = ?"
        var actionTypeExists = false
        val selectionArgs = arrayOf(ticketId, action)

        val cursor = db.query("ticket_action", null, selection, selectionArgs, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                actionTypeExists = !it.isAfterLast
            }
        }

        return actionTypeExists

    }

    /**
     * Sets synced to 1 on each row whose _ID matches an action's id; an id with no row changes
     * nothing, and an empty list commits an empty transaction.
     */
    override fun markSynced(actions: List<TicketAction>) {
        try {

            db.beginTransaction()

            val values = ContentValues()
            values.put("synced", 1)
            actions.map {
                db.update("ticket_action", values,
                        BaseColumns._ID + " = ? ",
                        arrayOf(it.id.toString()))
            }
            // Without this call, endTransaction rolls back every update made above.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun actionsBySyncFlag(synced: Boolean): List<TicketAction> {
        // Booleans are stored as integers, so asking for synced actions queries synced = "1".
        val syncedValue = if (synced) 1 else 0
        val cursor = db.query("ticket_action", null,
                "synced = ?",
                arrayOf(syncedValue.toString()), null, null, null)
        val results = ArrayList<TicketAction>()
        cursor?.use {
            if (it.moveToFirst()) {
                // one ContentValues is reused for every row
                val values = ContentValues()
                while (!it.isAfterLast) {
                    values.clear()
                    DatabaseUtils.cursorRowToContentValues(it, values)
                    results.add(ticketActionFromContentValues(values))
                    it.moveToNext()
                }
            }
        }
        return results
    }

    /**
     * Deletes each action's row by _ID, all in one transaction.
     */
    override fun deleteAction(actions: List<TicketAction>) {
        try {
            db.beginTransaction()

            actions.forEach {
                db.delete("ticket_action", BaseColumns._ID + " = ?", arrayOf(it.id.toString()))
            }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteAllActions() {
        try {
            // A null where clause removes every row; any exception is logged and not rethrown, so
            // callers cannot tell that it failed.
            db.delete("ticket_action", null, null)
        } catch (ex: Exception) {

            Timber.tag("REPORT_TAG").e(ex, "Unable to delete ticket action db")
        }
    }

    override fun save(actions: List<TicketAction>) {

        try {

            db.beginTransaction()

            actions.map {
                // insertOrThrow turns a failed insert into an exception that skips
                // setTransactionSuccessful, so none of the list is kept.
                db.insertOrThrow("ticket_action",
                        null, ticketActionToContentValues(it))
            }

            db.setTransactionSuccessful()

        } finally {
            db.endTransaction()
        }
    }

    private fun ticketActionToContentValues(action: TicketAction): ContentValues {
        // The action's id is not written here, only its data columns.
        val values = ContentValues()
        values.put("ticket_id", action.ticketId)
        // Stored as dateTime's toString text; ticketActionFromContentValues parses it back with
        // toIsoInstant.
        values.put("date_time", action.dateTime.toString())
        values.put("action", action.action)
        values.put("synced", if (action.synced) 1 else 0)
        values.put("lat", action.device.latitude)
        values.put("lon", action.device.longitude)
        return values
    }

    /**
     * Convert database columns to actual TicketAction object
     */
    private fun ticketActionFromContentValues(contentValues: ContentValues): TicketAction {

        val id = contentValues.getAsInteger(BaseColumns._ID)
        // Only a stored 1 reads as synced; 0 or a null column gives false.
        val synced = contentValues.getAsInteger("synced") == 1

        val ticketId = contentValues.getAsString("ticket_id")
        val time = contentValues.getAsString("date_time").toIsoInstant()
        val latitude = contentValues.getAsFloat("lat")
        val longitude = contentValues.getAsFloat("lon")
        val location = DeviceLocation(latitude, longitude)
        val action = contentValues.getAsString("action")

        return TicketAction(id, synced, ticketId, time, location, action)
    }

    override fun actions(): List<TicketAction> {
        // Returns every row, with no ordering requested.
        val cursor = db.query("ticket_action", null, null, null, null, null, null)
        val results = ArrayList<TicketAction>()
        cursor?.use {
            if (it.moveToFirst()) {
                // one ContentValues is reused for every row
                val values = ContentValues()
                while (!it.isAfterLast) {
                    values.clear()
                    DatabaseUtils.cursorRowToContentValues(it, values)
                    results.add(ticketActionFromContentValues(values))
                    it.moveToNext()
                }
            }
        }
        return results
    }
}
