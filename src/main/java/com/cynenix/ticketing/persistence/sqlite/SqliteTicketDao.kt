/*
 * Reads go through query, which walks the ticket table in database-id order and turns each row
 * into a ticket with cursorToTicket. keyValues fetches each ticket's properties and metadata from
 * the child tables. Writes clear a ticket's child rows with deleteChildren before its row is
 * replaced or removed, so the child tables hold rows only for the current copy of each ticket.
 * Status filtering happens in SQL, and TicketSorting ordering happens in memory.
 */
package com.cynenix.ticketing.persistence.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.persistence.TicketDao
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteContract.TicketEntry
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteContract.TicketMetadataEntry
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteContract.TicketPropertyEntry
import org.threeten.bp.Instant
import javax.inject.Inject

/**
 * [TicketDao] over the ticketing SQLite database: one row per ticket in the ticket table, its
 * properties and metadata in their own tables. Times are stored as ISO-8601 instants.
 */
class SqliteTicketDao @Inject constructor(private val db: SQLiteDatabase) : TicketDao {

    override fun getTickets(): List<TicketDataModel> = query(null, null)

    /**
     * SQL only filters here. The sort is stable, so tickets with equal times keep their
     * database-id order.
     */
    override fun getByStatus(status: String, sorting: TicketSorting): List<TicketDataModel> =
        query("${TicketEntry.COLUMN_NAME_STATUS} = ?", arrayOf(status)).sortedWith(sorting.comparator())

    /**
     * Chunking keeps each IN list within the bound-argument limit; for example, 2000 ids run as
     * 900, 900 and 200. An empty list makes no chunks, so no query runs and the result is empty.
     * Results keep chunk order, with each chunk in database-id order.
     */
    override fun getByTicketIds(ticketIds: List<String>): List<TicketDataModel> =
        ticketIds.chunked(MAX_ARGUMENTS).flatMap { ids ->
            query(
                "${TicketEntry.COLUMN_NAME_TICKET_ID} IN (${ids.joinToString(",") { "?" }})",
                ids.toTypedArray()
            )
        }

    /**
     * A result with no row yields 0, and use closes the cursor either way.
     */
    override fun countByStatus(status: String): Int =
        db.rawQuery(
            "SELECT COUNT(*) FROM ${TicketEntry.TABLE_NAME} WHERE ${TicketEntry.COLUMN_NAME_STATUS} = ?",
            arrayOf(status)
        ).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }

    override fun save(tickets: List<TicketDataModel>) {
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every ticket of this call.
        db.beginTransaction()
        try {
            tickets.forEach { ticket ->
                val ticketId = ticket.id
                // Old child rows go first because the inserts below only add rows. Otherwise,
                // re-saving a ticket whose properties went from a, b to a would leave b stored.
                if (ticketId != null) deleteChildren(ticketId)
                // CONFLICT_REPLACE makes SQLite delete any row that clashes with a uniqueness
                // constraint and then insert this one, so the table's constraints decide what
                // counts as the same ticket.
                db.insertWithOnConflict(
                    TicketEntry.TABLE_NAME,
                    null,
                    ticketToContentValues(ticket),
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                // A ticket without an id gets no child rows, since they are linked by id.
                // cursorToTicket likewise reads its properties and metadata back as null.
                if (ticketId != null) {
                    ticket.properties?.forEach { (key, value) ->
                        db.insertOrThrow(TicketPropertyEntry.TABLE_NAME, null, ContentValues().apply {
                            put(TicketPropertyEntry.COLUMN_NAME_TICKET_ID, ticketId)
                            put(TicketPropertyEntry.COLUMN_NAME_KEY, key)
                            put(TicketPropertyEntry.COLUMN_NAME_VALUE, value)
                        })
                    }
                    ticket.metadata?.forEach { (key, value) ->
                        db.insertOrThrow(TicketMetadataEntry.TABLE_NAME, null, ContentValues().apply {
                            put(TicketMetadataEntry.COLUMN_NAME_TICKET_ID, ticketId)
                            put(TicketMetadataEntry.COLUMN_NAME_KEY, key)
                            put(TicketMetadataEntry.COLUMN_NAME_VALUE, value)
                        })
                    }
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Child rows go before each ticket row inside one transaction, and an id that matches nothing
     * deletes nothing.
     */
    override fun delete(ticketIds: List<String>) {
        db.beginTransaction()
        try {
            ticketIds.forEach { ticketId ->
                deleteChildren(ticketId)
                db.delete(TicketEntry.TABLE_NAME, "${TicketEntry.COLUMN_NAME_TICKET_ID} = ?", arrayOf(ticketId))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteByStatus(status: String) {
        // The ids are collected first so that delete also removes their child rows. The second
        // delete then catches rows in this status that have no id, which never have child rows.
        delete(query("${TicketEntry.COLUMN_NAME_STATUS} = ?", arrayOf(status)).mapNotNull { it.id })
        db.delete(TicketEntry.TABLE_NAME, "${TicketEntry.COLUMN_NAME_STATUS} = ?", arrayOf(status))
    }

    /**
     * Runs inside the caller's transaction; save and delete both open one around it.
     */
    private fun deleteChildren(ticketId: String) {
        db.delete(TicketPropertyEntry.TABLE_NAME, "${TicketPropertyEntry.COLUMN_NAME_TICKET_ID} = ?", arrayOf(ticketId))
        db.delete(TicketMetadataEntry.TABLE_NAME, "${TicketMetadataEntry.COLUMN_NAME_TICKET_ID} = ?", arrayOf(ticketId))
    }

    /**
     * use closes the cursor even if cursorToTicket throws partway through.
     */
    private fun query(selection: String?, selectionArgs: Array<String>?): List<TicketDataModel> =
        db.query(TicketEntry.TABLE_NAME, null, selection, selectionArgs, null, null, TicketEntry.COLUMN_NAME_DATABASE_ID)
            .use { cursor ->
                val tickets = mutableListOf<TicketDataModel>()
                while (cursor.moveToNext()) tickets += cursorToTicket(cursor)
                tickets
            }

    /**
     * Each row costs two more queries while the outer cursor is open. A null ticket id gives null
     * properties and metadata, while an id with no child rows gives empty maps.
     */
    private fun cursorToTicket(cursor: Cursor): TicketDataModel {
        val ticketId = cursor.string(TicketEntry.COLUMN_NAME_TICKET_ID)
        return TicketDataModel(
            id = ticketId,
            productId = cursor.string(TicketEntry.COLUMN_NAME_PRODUCT_ID),
            status = cursor.string(TicketEntry.COLUMN_NAME_STATUS),
            groupKey = cursor.string(TicketEntry.COLUMN_NAME_GROUP_KEY),
            price = cursor.getColumnIndexOrThrow(TicketEntry.COLUMN_NAME_PRICE)
                .let { if (cursor.isNull(it)) null else cursor.getInt(it) },
            properties = ticketId?.let {
                keyValues(TicketPropertyEntry.TABLE_NAME, TicketPropertyEntry.COLUMN_NAME_TICKET_ID,
                    TicketPropertyEntry.COLUMN_NAME_KEY, TicketPropertyEntry.COLUMN_NAME_VALUE, it)
            },
            metadata = ticketId?.let {
                keyValues(TicketMetadataEntry.TABLE_NAME, TicketMetadataEntry.COLUMN_NAME_TICKET_ID,
                    TicketMetadataEntry.COLUMN_NAME_KEY, TicketMetadataEntry.COLUMN_NAME_VALUE, it)
            },
            signature = cursor.string(TicketEntry.COLUMN_NAME_SIGNATURE),
            signatureDateTime = cursor.instant(TicketEntry.COLUMN_NAME_SIGNATURE_DATE_TIME),
            addedDateTime = cursor.instant(TicketEntry.COLUMN_NAME_ADDED_DATE_TIME),
            sunsetDateTime = cursor.instant(TicketEntry.COLUMN_NAME_SUNSET_DATE_TIME),
            validFromDateTime = cursor.instant(TicketEntry.COLUMN_NAME_VALID_FROM_DATE_TIME),
            validToDateTime = cursor.instant(TicketEntry.COLUMN_NAME_VALID_TO_DATE_TIME),
            returnToServer = cursor.getInt(cursor.getColumnIndexOrThrow(TicketEntry.COLUMN_NAME_RETURN_TO_SERVER)) != 0,
            unavailableMessage = cursor.string(TicketEntry.COLUMN_NAME_UNAVAILABLE_MESSAGE)
        )
    }

    /**
     * The linked map keeps child rows in BASE_ID order. A key stored twice keeps its later value,
     * and a null value becomes "".
     */
    private fun keyValues(table: String, idColumn: String, keyColumn: String, valueColumn: String, ticketId: String): Map<String, String> =
        db.query(table, arrayOf(keyColumn, valueColumn), "$idColumn = ?", arrayOf(ticketId), null, null, BASE_ID)
            .use { cursor ->
                val values = linkedMapOf<String, String>()
                while (cursor.moveToNext()) values[cursor.getString(0)] = cursor.getString(1) ?: ""
                values
            }

    /**
     * A null or false returnToServer is stored as 0 and reads back as false. Null times and a null
     * price stay SQL NULL, and times are written as Instant.toString text for Instant.parse to
     * read.
     */
    private fun ticketToContentValues(ticket: TicketDataModel) = ContentValues().apply {
        put(TicketEntry.COLUMN_NAME_TICKET_ID, ticket.id)
        put(TicketEntry.COLUMN_NAME_PRODUCT_ID, ticket.productId)
        put(TicketEntry.COLUMN_NAME_RETURN_TO_SERVER, if (ticket.returnToServer == true) 1 else 0)
        put(TicketEntry.COLUMN_NAME_GROUP_KEY, ticket.groupKey)
        put(TicketEntry.COLUMN_NAME_STATUS, ticket.status)
        put(TicketEntry.COLUMN_NAME_SIGNATURE, ticket.signature)
        put(TicketEntry.COLUMN_NAME_SIGNATURE_DATE_TIME, ticket.signatureDateTime?.toString())
        put(TicketEntry.COLUMN_NAME_UNAVAILABLE_MESSAGE, ticket.unavailableMessage)
        put(TicketEntry.COLUMN_NAME_ADDED_DATE_TIME, ticket.addedDateTime?.toString())
        put(TicketEntry.COLUMN_NAME_SUNSET_DATE_TIME, ticket.sunsetDateTime?.toString())
        put(TicketEntry.COLUMN_NAME_VALID_FROM_DATE_TIME, ticket.validFromDateTime?.toString())
        put(TicketEntry.COLUMN_NAME_VALID_TO_DATE_TIME, ticket.validToDateTime?.toString())
        put(TicketEntry.COLUMN_NAME_PRICE, ticket.price)
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is missing, and SQL
     * NULL becomes null.
     */
    private fun Cursor.string(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * Text not in ISO-8601 instant form makes Instant.parse throw DateTimeParseException, which
     * fails the whole read.
     */
    private fun Cursor.instant(column: String): Instant? = string(column)?.let { Instant.parse(it) }

    private companion object {
        const val BASE_ID = "_id"
        // SQLite's default limit on bound arguments is 999.
        const val MAX_ARGUMENTS = 900
    }
}
