/*
 * Stores one order history context (a hash plus line items, each with key/value properties and
 * metadata) across four SQLite tables, and rebuilds it from them. Saving writes the context row,
 * then each line item under a freshly generated id, then that item's property and metadata rows
 * keyed by the same id, all in one transaction. Loading runs one joined query that yields one row
 * per combination, turns each row that has a product into a partial line item, and merges the
 * partials that share an id. Deleting clears all four tables together.
 */
package com.cynenix.payment.persistence.sqlite

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.cynenix.payment.model.OrderHistoryContext
import com.cynenix.payment.model.OrderLineItem
import com.cynenix.payment.persistence.OrderHistoryDao
import com.cynenix.phrase.common.toIsoInstant
import java.util.UUID

internal class SqliteOrderHistoryDao(
        val db: SQLiteDatabase
) : OrderHistoryDao {

    companion object {
        /**
         * The left join on a true condition pairs every stored context row with every line item,
         * keeping a context row that has no line items, and the other left joins
         * add one row per property or metadata entry, so one line item can appear on several rows.
         */
        val SQL_FETCH_ALL = """
        |select * from order_history_context LEFT JOIN order_line_item ON 1 = 1
        |LEFT JOIN order_line_item_property
        |    ON order_line_item_property.order_line_item_id
        |      = order_line_item.order_line_item_id
        |LEFT JOIN order_line_item_metadata
        |    ON order_line_item_metadata.order_line_item_id
        |      = order_line_item.order_line_item_id
        |ORDER BY datetime(order_line_item.order_date_time) DESC""".trimMargin()
    }

    /**
     * A null cursor yields an empty context with a null hash; a cursor with no rows yields a null
     * hash and an empty list.
     */
    override fun orderHistoryContext(): OrderHistoryContext? {
        val c = db.rawQuery(SQL_FETCH_ALL, null, null) ?: return OrderHistoryContext(null, listOf())
        val lineItems = mutableListOf<OrderLineItem>()
        var hash: String? = null
        return c.use {
            if (c.moveToFirst()) {
                do {
                    val cv = ContentValues()
                    DatabaseUtils.cursorRowToContentValues(c, cv)
                    // The context row with no line items comes back with every line item column
                    // null, so a null product_id marks a row that carries only the hash.
                    val productId: String? = cv.getAsString("product_id")
                    if (productId != null)
                        lineItems.add(cv.convertToOrderLineItem())

                    // The hash is overwritten on every row, so the value from the last row read is
                    // returned, and a null stored hash becomes "".
                    hash = cv.getAsString("hash") ?: ""
                } while (c.moveToNext())
            }
            OrderHistoryContext(hash, lineItems.reduceOrderItemsById())
        }
    }

    /**
     * groupBy keeps groups in the order their ids first appear, so the query's newest-first date
     * order carries through. Each group's scalar fields come from its first row.
     */
    private fun List<OrderLineItem>.reduceOrderItemsById(): List<OrderLineItem> = this
            .groupBy { it.id }
            .values
            .map { items -> items.reduce(::accumulateOrderLineItemData) }

    /**
     * Merges the maps and keeps every other field from the accumulator. On a duplicate key the
     * later row wins: properties {a=1} then {a=2, b=3} give {a=2, b=3}.
     */
    private fun accumulateOrderLineItemData(accumulator: OrderLineItem, nextItem: OrderLineItem): OrderLineItem {
        val mutableProps = mutableMapOf<String, String>()
        if (!(accumulator.properties.isNullOrEmpty())) mutableProps.putAll(accumulator.properties!!)
        if (!nextItem.properties.isNullOrEmpty()) mutableProps.putAll(nextItem.properties!!)

        val mutableMeta = mutableMapOf<String, String>()
        if (!accumulator.meta.isNullOrEmpty()) mutableMeta.putAll(accumulator.meta!!)
        if (!nextItem.meta.isNullOrEmpty()) mutableMeta.putAll(nextItem.meta!!)

        return accumulator.copy(
                properties = mutableProps,
                meta = mutableMeta
        )
    }

    private fun ContentValues.convertToOrderLineItem(): OrderLineItem {
        // Minor workaround to prevent nulls being propagated into [OrderLineItem]
        val iterator = valueSet().iterator()
        // Because the null entries are removed here, containsKey below is false when the join
        // found no property or metadata row, which gives an empty map instead of a one-entry map
        // from null to null.
        while (iterator.hasNext())
            if (iterator.next().value == null) iterator.remove()

        return OrderLineItem(
                id = getAsString("order_line_item_id"),
                productId = getAsString("product_id"),
                dateTime = getAsString("order_date_time").toIsoInstant(),
                quantity = getAsInteger("quantity"),
                amount = getAsInteger("amount"),
                properties = if (containsKey("property_key"))
                    mapOf(
                            getAsString("property_key") to getAsString("property_value")
                    ) else emptyMap(),
                meta = if (containsKey("metadata_key"))
                    mapOf(
                            getAsString("metadata_key") to getAsString("metadata_value")
                    ) else emptyMap(),
                hideAmount = getAsInteger("hide_amount").cast(),
                purchasable = getAsInteger("purchasable").cast(),
                currentPrice = getAsInteger("current_price")
        )
    }

    /**
     * Adds rows without removing existing ones. insertOrThrow throws on failure, which skips
     * setTransactionSuccessful, so endTransaction rolls back every row written so far.
     */
    override fun saveOrderHistoryContext(orderHistoryContext: OrderHistoryContext) {

        db.beginTransaction()
        try {
            db.insertOrThrow("order_history_context", null, orderHistoryContext.asContentValues())
            orderHistoryContext.lineItems.forEach { lineItem ->
                val orderLineItemId = UUID.randomUUID().toString()
                db.insertOrThrow(
                        "order_line_item", null, lineItem.asContentValues(orderLineItemId))
                val properties = lineItem.properties ?: emptyMap()
                properties.forEach {
                    db.insertOrThrow(
                            "order_line_item_property", null, it.orderLineItemPropertiesToContentValues(orderLineItemId))
                }
                val meta = lineItem.meta ?: emptyMap()
                meta.forEach {
                    db.insertOrThrow(
                        "order_line_item_metadata", null, it.orderLineItemMetadataToContentValues(orderLineItemId))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Booleans are stored as 1 or 0 and read back by Int.cast.
     */
    private fun OrderLineItem.asContentValues(id: String): ContentValues =
            ContentValues().apply {
                put("order_line_item_id", id)
                put("product_id", productId)
                // The date is stored as text that loading parses with toIsoInstant and that the
                // query sorts with SQLite's datetime().
                put("order_date_time", dateTime.toString())
                put("quantity", quantity)
                put("amount", amount)
                put("hide_amount", hideAmount.cast())
                put("purchasable", purchasable.cast())
                // Without a current price, the stored value is amount divided by quantity as an
                // integer: amount 1000 and quantity 3 give 333. A quantity of 0 throws
                // ArithmeticException inside the save transaction.
                put("current_price", currentPrice ?: (amount / quantity))
            }

    private fun Map.Entry<String, String>.orderLineItemPropertiesToContentValues(orderLineItemId: String): ContentValues =
            ContentValues().apply {
                put("order_line_item_id", orderLineItemId)
                put("property_key", key)
                put("property_value", value)
            }

    private fun Map.Entry<String, String>.orderLineItemMetadataToContentValues(orderLineItemId: String): ContentValues =
        ContentValues().apply {
            put("order_line_item_id", orderLineItemId)
            put("metadata_key", key)
            put("metadata_value", value)
        }

    private fun OrderHistoryContext.asContentValues(): ContentValues =
            ContentValues().apply {
                put("hash", hash)
            }

    /**
     * The four tables are emptied in one transaction, so either all are cleared or none are.
     */
    override fun deleteOrderHistoryContext() {
        db.beginTransaction()
        try {
            db.delete("order_history_context", null, null)
            db.delete("order_line_item", null, null)
            db.delete("order_line_item_property", null, null)
            db.delete("order_line_item_metadata", null, null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Only 1 maps to true; 0 and any other integer map to false.
     */
    private fun Int.cast() = this == 1
    private fun Boolean.cast() = if (this) 1 else 0
}
