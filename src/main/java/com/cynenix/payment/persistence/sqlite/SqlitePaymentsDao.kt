/*
 * Stores payment methods in one SQLite table, one row per method keyed by payment_method_id, and
 * reads them back. Each method is mapped to a row of column values and each cursor row back to a
 * method, with the card type, processor and amount-available type kept as text. Batch saves and
 * full replacement run inside a transaction, so a failed insert leaves the table as it was before
 * the call.
 */
package com.cynenix.payment.persistence.sqlite

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.cynenix.payment.model.AmountAvailableType
import com.cynenix.payment.model.CardType
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.payment.persistence.PaymentsDao

internal class SqlitePaymentsDao(
    val db: SQLiteDatabase
) : PaymentsDao {

    /**
     * Returns the same instance it was given, after the insert.
     */
    override fun savePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod {
        if (db.insertOrThrow(
                "payment_methods", null, paymentMethod.asContentValues()) == -1L) {
            throw SQLiteException("Error saving payment method")
        }
        return paymentMethod
    }

    /**
     * Overwrites every mapped column of the row whose id matches, including columns whose new
     * value is null. Zero matching rows (an unknown id) or more than one both throw.
     */
    override fun updatePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod {
        val cv = paymentMethod.asContentValues()
        val updateCount =
                db.update("payment_methods", cv, "payment_method_id =?", arrayOf(paymentMethod.id))
        if (updateCount != 1) {
            throw SQLiteException("Error updating payment method")
        }
        return paymentMethod
    }

    /**
     * All rows are read without an ORDER BY, so the list order is whatever SQLite returns.
     */
    override fun getPaymentMethods(): List<PaymentMethod> {
        val c =
            db.query(
                "payment_methods",
                null,
                null,
                null,
                null,
                null,
                null)

        val paymentMethods = mutableListOf<PaymentMethod>()
        if (c.moveToFirst()) {
            do {
                val cv = android.content.ContentValues()
                DatabaseUtils.cursorRowToContentValues(c, cv)
                paymentMethods.add(cv.convertToPaymentMethod())
            } while (c.moveToNext())
        }
        c.close()
        return paymentMethods
    }

    /**
     * Every method is inserted inside one transaction, so a throw on any insert rolls back the
     * earlier ones and none are kept.
     */
    override fun savePaymentMethods(paymentMethods: List<PaymentMethod>): List<PaymentMethod> {
        db.beginTransaction()
        try {
            paymentMethods.forEach { paymentMethod ->
                    if (db.insertOrThrow(
                            "payment_methods",
                            null,
                            paymentMethod.asContentValues()) == -1L) {
                        throw SQLiteException("Error saving payment methods")
                    }
                }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        return paymentMethods
    }

    /**
     * Nullable card type and amount-available type are stored as null, which
     * convertToPaymentMethod reads back as null.
     */
    private fun PaymentMethod.asContentValues() =
            ContentValues().apply {
                put("payment_method_id", id)
                put("nickname", nickname)
                put("processor", processor.value)
                put("account_number", accountNumber)
                put("expiration_month", expirationMonth)
                put("expiration_year", expirationYear)
                put("card_type", cardType?.value)
                put("account_name", accountName)
                put("amount_available", amountAvailable)
                put("amount_available_type", amountAvailableType?.value)
                put("barcode", barcode)
            }

    /**
     * Each enum is rebuilt with valueOf, which throws IllegalArgumentException unless the stored
     * text exactly matches a constant's name. A stored null for card type or amount-available type
     * is kept as null instead of being parsed.
     */
    private fun android.content.ContentValues.convertToPaymentMethod(): PaymentMethod {
        val cardType = getAsString("card_type")
        val amountAvailableType = getAsString("amount_available_type")
        return with(PaymentMethod) { PaymentMethod(
                id = getAsString("payment_method_id"),
                nickname = getAsString("nickname"),
                processor = PaymentProcessor.valueOf(getAsString("processor")),
                accountNumber = getAsString("account_number"),
                expirationMonth = getAsInteger("expiration_month"),
                expirationYear = getAsInteger("expiration_year"),
                cardType = if (cardType != null) CardType.valueOf(cardType) else null,
                accountName = getAsString("account_name"),
                amountAvailable = getAsInteger("amount_available"),
                amountAvailableType = if (amountAvailableType != null) AmountAvailableType.valueOf(amountAvailableType) else null,
                barcode = getAsString("barcode")
        ) }
    }

    /**
     * Deleting an id with no matching row does nothing and raises no error.
     */
    override fun deletePaymentMethod(paymentMethodId: String) {
        db.delete("payment_methods",
                "payment_method_id = ?",
                arrayOf(paymentMethodId))
    }

    override fun deleteAllPaymentMethods() {
        // The where clause "1" matches every row, so the table is emptied.
        db.delete("payment_methods", "1", null)
    }

    /**
     * The delete and all inserts share one transaction, so a failure keeps the previous set. An
     * empty list leaves the table empty.
     */
    override fun replacePaymentMethods(paymentMethods: List<PaymentMethod>): List<PaymentMethod> {
        db.beginTransaction()
        try {
            db.delete("payment_methods", null, null)
            paymentMethods.forEach { paymentMethod ->
                val result = db.insertOrThrow(
                        "payment_methods",
                        null,
                        paymentMethod.asContentValues())
                if (result == -1L) { throw SQLiteException("Error saving payment methods") }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        return paymentMethods
    }
}
