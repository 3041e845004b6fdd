/*
 * Builds the checkout's single DefaultCheckoutModule from six shared repositories and a key-value
 * store that belongs to checkout alone. The store is bound under a name so it cannot be mixed up
 * with another KeyValueStore. Both bindings are @Singleton, so the store is opened once and the
 * checkout object keeps using that same store.
 */
package com.cynenix.rider.di.checkout

import android.app.Application
import com.cynenix.AppIdManager
import com.cynenix.PhoneHomeRepository
import com.cynenix.SchedulerProvider
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.payment.repository.PaymentRepository
import com.cynenix.rider.checkout.CheckoutModule
import com.cynenix.rider.checkout.DefaultCheckoutModule
import com.cynenix.rider.purchase.PurchaseRepository
import com.cynenix.ticketing.repository.TicketRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger bindings for the cart: one [CheckoutModule] for the app, so every screen of the buy flow
 * sees the same cart, payment choice and transaction id.
 */
@Module
class CheckoutDaggerModule {

    /**
     * The checkout's own store (entity "checkoutBehaviorEntity") keeps the ticket-list hash seen at
     * the last purchase; store work runs on the io scheduler.
     */
    @Provides
    @Singleton
    @Named("checkoutBehaviorKeyValueStore")
    fun providesBehaviorKeyValueStore(
        application: Application,
        schedulerProvider: SchedulerProvider
    ): KeyValueStore = RoomKeyValueStore(
        application,
        "checkoutBehaviorEntity",
        schedulerProvider.io()
    )

    @Provides
    @Singleton
    fun providesCheckoutModule(
        appIdManager: AppIdManager,
        orderHistoryRepository: OrderHistoryRepository,
        paymentRepository: PaymentRepository,
        phoneHomeRepository: PhoneHomeRepository,
        purchaseRepository: PurchaseRepository,
        ticketRepository: TicketRepository,
        @Named("checkoutBehaviorKeyValueStore") keyValueStore: KeyValueStore
    ): CheckoutModule = DefaultCheckoutModule(
        appIdManager,
        orderHistoryRepository,
        paymentRepository,
        phoneHomeRepository,
        purchaseRepository,
        ticketRepository,
        keyValueStore
    )
}
