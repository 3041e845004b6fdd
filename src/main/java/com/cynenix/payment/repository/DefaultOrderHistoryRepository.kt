/*
 * Keeps a locally stored order history in step with the server. The stored context's hash goes
 * into the request, and a non-null history from the response replaces the stored one. Reads always
 * go through the DAO, so callers get what was persisted rather than the raw response.
 */
package com.cynenix.payment.repository

import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.payment.model.OrderHistoryContext
import com.cynenix.payment.network.OrderService
import com.cynenix.payment.network.requests.GetOrderHistoryRequest
import com.cynenix.payment.persistence.OrderHistoryDao

import java.io.IOException

class DefaultOrderHistoryRepository(private val orderHistoryDao: OrderHistoryDao,
                                    private val orderService: OrderService,
                                    private val graphQLErrorHandler: GraphQLErrorHandler) : OrderHistoryRepository {
    @Throws(IOException::class)
    override fun syncOrderHistory() : OrderHistoryContext {
        val context = orderHistory()
        orderService.getOrderHistory(GetOrderHistoryRequest(context.hash, 30, 0)).successOrThrow().let {
            // The error handler sees the response before the DAO is touched.
            graphQLErrorHandler.handleError(it)
            // A null history in the response leaves the stored context as it was instead of
            // clearing it.
            it.data.account.orderHistory?.let {
                // Delete comes before save, so the new context takes the place of the old one.
                orderHistoryDao.deleteOrderHistoryContext()
                orderHistoryDao.saveOrderHistoryContext(it)
            }
        }

        // Re-reading from the DAO returns the stored value, which is still the previous context
        // when the response carried no history.
        return orderHistory()
    }

    override fun orderHistory() : OrderHistoryContext {
        return orderHistoryDao.orderHistoryContext()
    }

    override fun clear() {
        orderHistoryDao.deleteOrderHistoryContext()
    }
}
