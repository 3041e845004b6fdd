/*
 * Every event is built once when the object first loads. The ids are random, so they differ on
 * every run and mean nothing outside it; storing or comparing them across runs does not work.
 */
package com.cynenix.payment.eventtracking

import com.cynenix.eventtracking.Event
import com.cynenix.eventtracking.EventTracking.Companion.createEvent
import java.util.UUID

/**
 * The payment screens' analytics events. As with the app's other events, each id is a random UUID
 * made when this object is first used, so events compare by identity within one run.
 */
object PaymentTrackingEvents {
    @JvmStatic val ACCOUNT_ADD_DEBIT_CREDIT_CARD: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_DELETE_PAYMENT_METHOD: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_UPDATE_DEBIT_CREDIT: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_ADD_PAYPAL: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val PAYMENT_METHODS_SCREEN_VISITED: Event = createEvent(UUID.randomUUID().toString())
}
