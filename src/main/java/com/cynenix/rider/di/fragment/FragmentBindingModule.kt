/*
 * Registers one injector per fragment, so a fragment that asks to be injected finds a factory
 * keyed by its exact class. The parent component that installs this module supplies all of their
 * bindings. The list spans the payment library's fragments as well as the app's own, and includes
 * a dialog fragment, which is injected the same way.
 */
package com.cynenix.rider.di.fragment

import com.cynenix.payment.CreditCardFragment
import com.cynenix.payment.PayPalDetailsFragment
import com.cynenix.rider.accountManagement.AccountManagementFragment
import com.cynenix.rider.payment.ui.PaymentListFragment
import com.cynenix.rider.tickethub.TicketHubListFragment
import com.cynenix.rider.ticketing.MyTicketsLoggedOutFragment
import com.cynenix.rider.ticketing.MyTicketsNoConnectionFragment
import com.cynenix.rider.ticketing.PurchaseCtaFragment
import com.cynenix.rider.ticketing.selection.ProductSelectionFragment
import com.cynenix.rider.tripUtilities.TripUtilitiesFragment
import com.cynenix.rider.tripUtilities.TripUtilitiesMapFragment
import com.cynenix.rider.ui.SecurityProtectedDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the app's fragments and dialog fragments: each one listed here gets its @Inject members
 * from the app component through AndroidInjection.
 */
@Module
abstract class FragmentBindingModule {
    /**
     * No modules are named in any entry, so these fragments see only the parent's bindings. A
     * fragment-only binding would need a module in its annotation.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditCardFragment(): CreditCardFragment

    @ContributesAndroidInjector
    abstract fun contributePayPalDetailsFragment(): PayPalDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountManagementFragment(): AccountManagementFragment

    @ContributesAndroidInjector
    abstract fun contributePaymentListFragment(): PaymentListFragment

    @ContributesAndroidInjector
    abstract fun contributeTicketHubListFragment(): TicketHubListFragment

    @ContributesAndroidInjector
    abstract fun contributeMyTicketsLoggedOutFragment(): MyTicketsLoggedOutFragment

    @ContributesAndroidInjector
    abstract fun contributeMyTicketsNoConnectionFragment(): MyTicketsNoConnectionFragment

    @ContributesAndroidInjector
    abstract fun contributePurchaseCtaFragment(): PurchaseCtaFragment

    @ContributesAndroidInjector
    abstract fun contributeProductSelectionFragment(): ProductSelectionFragment

    @ContributesAndroidInjector
    abstract fun contributeTripUtilitiesFragment(): TripUtilitiesFragment

    @ContributesAndroidInjector
    abstract fun contributeTripUtilitiesMapFragment(): TripUtilitiesMapFragment

    /**
     * The return type must be a concrete class. A base fragment shared by several screens cannot
     * stand in for them, so each one needs its own entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeSecurityProtectedDialogFragment(): SecurityProtectedDialogFragment
}
