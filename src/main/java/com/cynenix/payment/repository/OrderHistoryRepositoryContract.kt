/*
 * Sync may throw IOException and returns the refreshed context; orderHistory returns the stored
 * one; clear drops it.
 */
package com.cynenix.payment.repository

import com.cynenix.payment.model.OrderHistoryContext
import java.io.IOException

/**
 * The account's order history: the stored copy, refreshed from the server on sync.
 */
interface OrderHistoryRepository {

    @Throws(IOException::class)
    fun syncOrderHistory(): OrderHistoryContext

    fun orderHistory(): OrderHistoryContext

    fun clear()
}
