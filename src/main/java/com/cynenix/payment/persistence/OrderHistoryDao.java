/*
 * Keeps the device's single order history context: read it, replace it or clear it.
 */
package com.cynenix.payment.persistence;

import com.cynenix.payment.model.OrderHistoryContext;

/**
 * The order history stored on the device: one context (its hash and line items) at a time.
 * A Java interface: its SQLite implementation declares the context it reads as nullable while the
 * repository hands it on as present, and a platform type lets both stand.
 */
public interface OrderHistoryDao {

    OrderHistoryContext orderHistoryContext();

    /**
     * Saving replaces whatever context was stored before, its hash included.
     */
    void saveOrderHistoryContext(OrderHistoryContext orderHistoryContext);

    void deleteOrderHistoryContext();
}
