package com.cynenix.payment.repository

import timber.log.Timber

/**
 * Syncs the order history, logging any failure instead of throwing it.
 */
fun OrderHistoryRepository.safeSyncOrderHistory() {
    // Catches Throwable, not just Exception, so errors as well as exceptions from the sync never
    // reach the caller.
    try {
        syncOrderHistory()
    } catch (ex: Throwable) {
        Timber.tag("REPORT_TAG").e(ex, "Unable to sync order history")
    }
}
