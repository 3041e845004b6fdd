/*
 * Registers one injector per activity with Dagger's Android support, so an activity that asks to
 * be injected finds a factory keyed by its own class. Each abstract method declares a small
 * subcomponent for its return type. The component that installs this module is their parent and
 * supplies every binding they see. None of these methods is ever called; Dagger reads only their
 * signatures.
 */
package com.cynenix.rider.di.activity

import com.cynenix.rider.account.ui.AboutUsActivity
import com.cynenix.rider.account.ui.AttributionsActivity
import com.cynenix.rider.account.ui.CreateAccountActivity
import com.cynenix.rider.account.ui.DeviceLockActivity
import com.cynenix.rider.account.ui.EncryptionSetupFailActivity
import com.cynenix.rider.account.ui.ExpiredResetPasswordTokenActivity
import com.cynenix.rider.account.ui.ForgotPasswordActivity
import com.cynenix.rider.account.ui.LoginActivity
import com.cynenix.rider.account.ui.NewFeatureOnboardingActivity
import com.cynenix.rider.account.ui.PhoneHomeActivity
import com.cynenix.rider.account.ui.PromoCodesActivity
import com.cynenix.rider.account.ui.ReducedFareIdActivity
import com.cynenix.rider.account.ui.ResetPasswordActivity
import com.cynenix.rider.account.ui.TimeTravelerViolationActivity
import com.cynenix.rider.account.ui.TurndownActivity
import com.cynenix.rider.account.ui.UpdateInfoActivity
import com.cynenix.rider.account.ui.UpdateYourAppActivity
import com.cynenix.rider.accountManagement.changePassword.ChangePasswordActivity
import com.cynenix.rider.accountManagement.securitySettings.SecuritySettingsActivity
import com.cynenix.rider.checkout.ProductCheckoutActivity
import com.cynenix.rider.form.ui.DisplayOnlyFormActivity
import com.cynenix.rider.ftux.screens.LocationPermissionActivity
import com.cynenix.rider.ftux.screens.SplashActivity
import com.cynenix.rider.navigation.NavigationActivity
import com.cynenix.rider.payment.ui.AddSmartBenefitsActivity
import com.cynenix.rider.payment.ui.CreditCardActivity
import com.cynenix.rider.payment.ui.CreditCardPurchaseActivity
import com.cynenix.rider.payment.ui.PayPalDetailsActivity
import com.cynenix.rider.payment.ui.PaymentListActivity
import com.cynenix.rider.payment.ui.PaymentSelectionForPurchaseActivity
import com.cynenix.rider.payment.ui.PaymentSelectionForSplitActivity
import com.cynenix.rider.payment.ui.SplitPaymentActivity
import com.cynenix.rider.payment.ui.incomm.InCommBarcodeActivity
import com.cynenix.rider.tickethub.PurchaseHistoryActivity
import com.cynenix.rider.tickethub.RetrieveTicketsActivity
import com.cynenix.rider.ticketing.flash.FlashPassActivity
import com.cynenix.rider.ticketing.selection.TicketSelectionActivity
import com.cynenix.rider.tripUtilities.nextTimeArrival.NextTimeArrivalActivity
import com.cynenix.rider.upgrade.tour.RaToMa1UpgradeTourActivity
import com.cynenix.rider.webview.WebViewActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the app's activities: each one listed here gets its @Inject members
 * from the app component through AndroidInjection.
 */
@Module
abstract class ActivityBindingModule {
    /**
     * Dagger builds from the return type a subcomponent that injects exactly that class and not
     * its subclasses. So each concrete screen needs its own entry, even when it shares a base
     * class with others.
     */
    @ContributesAndroidInjector
    abstract fun contributeAboutUsActivity(): AboutUsActivity

    @ContributesAndroidInjector
    abstract fun contributeAttributionsActivity(): AttributionsActivity

    @ContributesAndroidInjector
    abstract fun contributeCreateAccountActivity(): CreateAccountActivity

    @ContributesAndroidInjector
    abstract fun contributeDeviceLockActivity(): DeviceLockActivity

    @ContributesAndroidInjector
    abstract fun contributeEncryptionSetupFailActivity(): EncryptionSetupFailActivity

    @ContributesAndroidInjector
    abstract fun contributeExpiredResetPasswordTokenActivity(): ExpiredResetPasswordTokenActivity

    @ContributesAndroidInjector
    abstract fun contributeForgotPasswordActivity(): ForgotPasswordActivity

    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun contributeNewFeatureOnboardingActivity(): NewFeatureOnboardingActivity

    @ContributesAndroidInjector
    abstract fun contributePhoneHomeActivity(): PhoneHomeActivity

    @ContributesAndroidInjector
    abstract fun contributePromoCodesActivity(): PromoCodesActivity

    @ContributesAndroidInjector
    abstract fun contributeReducedFareIdActivity(): ReducedFareIdActivity

    @ContributesAndroidInjector
    abstract fun contributeResetPasswordActivity(): ResetPasswordActivity

    @ContributesAndroidInjector
    abstract fun contributeTimeTravelerViolationActivity(): TimeTravelerViolationActivity

    @ContributesAndroidInjector
    abstract fun contributeTurndownActivity(): TurndownActivity

    @ContributesAndroidInjector
    abstract fun contributeUpdateInfoActivity(): UpdateInfoActivity

    @ContributesAndroidInjector
    abstract fun contributeUpdateYourAppActivity(): UpdateYourAppActivity

    /**
     * Screens from other packages follow the same rule. The entries are grouped by package only
     * for reading, and their order means nothing to Dagger.
     */
    @ContributesAndroidInjector
    abstract fun contributeChangePasswordActivity(): ChangePasswordActivity

    @ContributesAndroidInjector
    abstract fun contributeSecuritySettingsActivity(): SecuritySettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeProductCheckoutActivity(): ProductCheckoutActivity

    @ContributesAndroidInjector
    abstract fun contributeDisplayOnlyFormActivity(): DisplayOnlyFormActivity

    @ContributesAndroidInjector
    abstract fun contributeLocationPermissionActivity(): LocationPermissionActivity

    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * The return type must be a concrete, non-generic class, which is why the generic
     * CynenixBaseActivity itself cannot appear here; its subclasses do.
     */
    @ContributesAndroidInjector
    abstract fun contributeNavigationActivity(): NavigationActivity

    /**
     * The annotation names no modules, so each of these subcomponents offers only what the parent
     * binds. A binding meant for one screen alone would need a module added to that screen's
     * annotation.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddSmartBenefitsActivity(): AddSmartBenefitsActivity

    @ContributesAndroidInjector
    abstract fun contributeCreditCardActivity(): CreditCardActivity

    @ContributesAndroidInjector
    abstract fun contributeCreditCardPurchaseActivity(): CreditCardPurchaseActivity

    @ContributesAndroidInjector
    abstract fun contributePayPalDetailsActivity(): PayPalDetailsActivity

    @ContributesAndroidInjector
    abstract fun contributePaymentListActivity(): PaymentListActivity

    @ContributesAndroidInjector
    abstract fun contributePaymentSelectionForPurchaseActivity(): PaymentSelectionForPurchaseActivity

    @ContributesAndroidInjector
    abstract fun contributePaymentSelectionForSplitActivity(): PaymentSelectionForSplitActivity

    @ContributesAndroidInjector
    abstract fun contributeSplitPaymentActivity(): SplitPaymentActivity

    /**
     * A screen in a subpackage is still listed by its own class; the lookup key is the class, not
     * the package it sits in.
     */
    @ContributesAndroidInjector
    abstract fun contributeInCommBarcodeActivity(): InCommBarcodeActivity

    @ContributesAndroidInjector
    abstract fun contributePurchaseHistoryActivity(): PurchaseHistoryActivity

    @ContributesAndroidInjector
    abstract fun contributeRetrieveTicketsActivity(): RetrieveTicketsActivity

    @ContributesAndroidInjector
    abstract fun contributeFlashPassActivity(): FlashPassActivity

    @ContributesAndroidInjector
    abstract fun contributeTicketSelectionActivity(): TicketSelectionActivity

    @ContributesAndroidInjector
    abstract fun contributeNextTimeArrivalActivity(): NextTimeArrivalActivity

    @ContributesAndroidInjector
    abstract fun contributeRaToMa1UpgradeTourActivity(): RaToMa1UpgradeTourActivity

    @ContributesAndroidInjector
    abstract fun contributeWebViewActivity(): WebViewActivity
}
