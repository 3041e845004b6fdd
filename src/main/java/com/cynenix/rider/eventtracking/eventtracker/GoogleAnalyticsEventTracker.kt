/*
 * Turns app Event objects into Google Analytics hits. Screen events become screen views, and
 * action events become event hits with a category and an action. Construction gets the shared
 * GoogleAnalytics instance and builds one Tracker from the configured tracking identifier. track()
 * then passes each event through three equality-based lookup chains in turn, and each chain sends
 * at most one hit, through formatAndTrack or trackScreenChange. Every send is guarded by the
 * nullable tracker field, so after invalidate() clears it, later track() calls still walk the
 * chains but send nothing, and events that match no branch are dropped silently.
 */
package com.cynenix.rider.eventtracking.eventtracker

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.cynenix.configuration.model.GoogleAnalyticsIntegration
import com.cynenix.eventtracking.Event
import com.cynenix.payment.eventtracking.PaymentTrackingEvents
import com.cynenix.rider.eventtracking.events.MobilityAppEvents

/**
 * Category names that the lookup chains pass verbatim to EventBuilder.setCategory; changing one of
 * these strings changes the category under which later hits are reported.
 */
private val GA_CATEGORY_FTUX_SPLASH = "FTUX Splash"
private val GA_CATEGORY_APP = "App"
private val GA_CATEGORY_MENU = "Menu"
private val GA_CATEGORY_TICKETS = "Tickets"
private val GA_CATEGORY_ACCOUNT = "Account"
private val GA_TRACKING_LABEL = "key-google-analytics-tracking-event-label"
/**
 * Public const, unlike the private vals above, so other files can refer to this key as a
 * compile-time constant.
 */
const val GA_TRACKING_VALUE = "key-google-analytics-tracking-event-value"

/**
 * A NaEventTracker that supports Google Analytics.
 *
 * Events must be submitted through the track() method.
 */
class GoogleAnalyticsEventTracker(application: Application,
                                  googleAnalyticsIntegration: GoogleAnalyticsIntegration) : NaEventTracker {

    /**
     * Set once in init and cleared by invalidate(); every send reads it through ?.let, so a null
     * tracker turns all tracking into a no-op rather than an error.
     */
    private var tracker: Tracker? = null

    init {
        var googleAnalytics = GoogleAnalytics.getInstance(application)
        // Opt-out is set on the shared GoogleAnalytics singleton, so it applies to every tracker
        // the app creates from it, not only the one built here.
        googleAnalytics.setAppOptOut(false)
        // Each construction of this class calls newTracker again, so two instances would send
        // through two separate Tracker objects.
        tracker = googleAnalytics.newTracker(googleAnalyticsIntegration.trackingIdentifier)
        // Enables exception reporting, so uncaught exceptions are reported as hits through this
        // tracker in addition to the explicit events below.
        tracker?.enableExceptionReporting(true)
    }

    /**
     * Only drops this object's reference to the tracker; the GoogleAnalytics singleton and its
     * opt-out setting are left as they were, and a new instance is the only way to send again.
     */
    override fun invalidate() {
        tracker = null
    }

    /**
     * An event is checked against the app-action chain, then the screen chain, then the payment
     * chain. Each chain compares it with ==, so the cost grows with the number of branches.
     */
    override fun track(event: Event) {
        checkMobilityAppEvents(event)
        checkMobilityScreenEvents(event)
        checkPayTrackingEvents(event)
    }

    /**
     * Sends an event with the given category and action to the tracker, if one is set.
     *
     * @param category A String representing the GA_CATEGORY_ for the current GA_ACTION.
     * In GA jargon, a CATEGORY is a grouping of USER ACTIONS
     * @param action A String representing the GA_ACTION name.
     * In GA jargon, an ACTION is one of an element of a potential set of actions that a user can take within a CATEGORY
     * @param label A String representing the Google Analytics label for the event action.
     * @param value A String representing the Google Analytics 'value' for the event action;
     * only sent if it parses as a Long.
     */
    private fun formatAndTrack(category: String, action: String, label: String? = null, value: String? = null) {
        // ?.let reads the field once, so the hit is built and sent with the same Tracker even if
        // invalidate() clears the field meanwhile.
        tracker?.let { song ->
            val eventBuilder = HitBuilders.EventBuilder().setCategory(category).setAction(action)
            // A null label leaves the label unset on the hit rather than sending a placeholder.
            if (label != null) {
                eventBuilder.setLabel(label)
            }

            if (value != null) {
                // For example, "42" becomes 42L and is attached, while "4.5" or "abc" gives null;
                // the value is then left out, but the hit is still sent with its category, action
                // and label.
                value.toLongOrNull()?.let {
                    eventBuilder.setValue(it)
                }

            }

            song.send(eventBuilder.build())
        }
    }

    private fun trackScreenChange(screenName : String) {
        // The screen name is stored on the Tracker itself and stays there, so it also goes with
        // later hits from formatAndTrack until the next screen event replaces it.
        tracker?.let { song ->
            song.setScreenName(screenName)
            // setScreenName must run before this send; otherwise the screen view would carry the
            // previous screen's name.
            song.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    /**
     * Determines if a given Event corresponds to a screen change.
     * If so, designates the new screen as the current visible screen and sends it to Google
     * Analytics.
     *
     * Called from track().
     *
     * @param eventName The event to check.
     */
    private fun checkMobilityScreenEvents(eventName: Event) {
        // The first matching branch wins. These screen names are separate from the action strings
        // in checkMobilityAppEvents: SCREEN_TERMS_AND_CONDITIONS reports "Terms & Conditions",
        // while ACCOUNT_TERMS_AND_CONDITIONS sends the action "Terms And Conditions".
        if (eventName == MobilityAppEvents.SCREEN_CREATE_ACCOUNT) {
            trackScreenChange("Create Account")
        } else if (eventName == MobilityAppEvents.SCREEN_SIGN_IN) {
            trackScreenChange("Sign In")
        } else if (eventName == MobilityAppEvents.SCREEN_RETRIEVE_TICKETS) {
            trackScreenChange("Retrieve Tickets")
        } else if (eventName == MobilityAppEvents.SCREEN_RESET_PASSWORD) {
            trackScreenChange("Reset Password")
        } else if (eventName == MobilityAppEvents.SCREEN_ACCOUNT_INFO) {
            trackScreenChange("Account Info")
        } else if (eventName == MobilityAppEvents.SCREEN_PERSONAL_INFO) {
            trackScreenChange("Personal Info")
        } else if (eventName == MobilityAppEvents.SCREEN_SECURITY_SETTINGS) {
            trackScreenChange("Security Settings")
        } else if (eventName == MobilityAppEvents.SCREEN_TICKET_HUB) {
            trackScreenChange("Ticket Hub")
        } else if (eventName == MobilityAppEvents.SCREEN_BUY_TICKETS) {
            trackScreenChange("Buy Tickets")
        } else if (eventName == MobilityAppEvents.SCREEN_PURCHASE_HISTORY) {
            trackScreenChange("Purchase History")
        } else if (eventName == MobilityAppEvents.SCREEN_PHONE_HOME) {
            trackScreenChange("Phone Home")
        } else if (eventName == MobilityAppEvents.SCREEN_TIME_TRAVELER) {
            trackScreenChange("Time Traveler")
        } else if (eventName == MobilityAppEvents.SCREEN_CONTACT_US) {
            trackScreenChange("Contact Us")
        } else if (eventName == MobilityAppEvents.SCREEN_FAQ) {
            trackScreenChange("FAQs")
        } else if (eventName == MobilityAppEvents.SCREEN_ABOUT_THIS_APP) {
            trackScreenChange("About This App")
        } else if (eventName == MobilityAppEvents.SCREEN_TERMS_AND_CONDITIONS) {
            trackScreenChange("Terms & Conditions")
        } else if (eventName == MobilityAppEvents.SCREEN_TRIP_TOOLS) {
            trackScreenChange("Trip Tools")
        }
    }

    /**
     * Given an Event corresponding to Mobility app actions, determines the
     * corresponding Google Analytics category and action and sends it.
     *
     * Called from track().
     *
     * @param eventName The event to check.
     */
    private fun checkMobilityAppEvents(eventName: Event) {
        // Only APP_LAUNCH uses the App category. The Menu category is spread over three branches
        // here: MENU_TRIP_TOOLS, MENU_TICKETS and MENU_ACCOUNT.
        if (eventName == MobilityAppEvents.APP_LAUNCH) {
            formatAndTrack(GA_CATEGORY_APP, "Launch")
        } else if (eventName == MobilityAppEvents.SPLASH_SKIP_FOR_NOW) {
            formatAndTrack(GA_CATEGORY_FTUX_SPLASH, "Skip For Now")
        } else if (eventName == MobilityAppEvents.SPLASH_GET_STARTED) {
            formatAndTrack(GA_CATEGORY_FTUX_SPLASH, "Get Started")
        } else if (eventName == MobilityAppEvents.SPLASH_SIGN_IN) {
            formatAndTrack(GA_CATEGORY_FTUX_SPLASH, "Sign In")
        } else if (eventName == MobilityAppEvents.MENU_TRIP_TOOLS) {
            // The action is written "TripTools" without a space, while the matching screen name in
            // checkMobilityScreenEvents is "Trip Tools"; reports see these as different strings.
            formatAndTrack(GA_CATEGORY_MENU, "TripTools")
        } else if (eventName == MobilityAppEvents.MENU_TICKETS) {
            formatAndTrack(GA_CATEGORY_MENU, "Tickets")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_RETRIEVE) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Retrieve Tickets")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_BUY) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Buy Tickets")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_FTUX_TOUCH_ID) {
            formatAndTrack(GA_CATEGORY_TICKETS, "FTUX Touch ID")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_ADD_ANOTHER_TICKET) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Add Another Ticket")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_VIEW_MORE_HISTORY) {
            formatAndTrack(GA_CATEGORY_TICKETS, "View More History")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_BUY_AGAIN) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Buy Again (from History)")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_USE_MULTIPLE) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Use Multiple")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_ACTIVATE_TICKET) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Activate Ticket")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_REFRESH) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Refresh screen")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_CANCEL_PURCHASE_FROM_MENU) {
            // The three cancel-purchase branches share the prefix "Cancel Tickets - " and differ
            // only in the suffix, which tells where the cancellation happened: catalog menu, cart,
            // or a decrement in the cart.
            formatAndTrack(GA_CATEGORY_TICKETS, "Cancel Tickets - Catalog Menu")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_CANCEL_PURCHASE_FROM_CART) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Cancel Tickets - Cart")
        } else if (eventName == MobilityAppEvents.TICKET_HUB_CANCEL_PURCHASE_DECREMENT_CART) {
            formatAndTrack(GA_CATEGORY_TICKETS, "Cancel Tickets - Decrement in Cart")
        } else if (eventName == MobilityAppEvents.MENU_ACCOUNT) {
            // Although it sits among the account branches, MENU_ACCOUNT is reported under the Menu
            // category, not Account.
            formatAndTrack(GA_CATEGORY_MENU, "Account")
        } else if (eventName == MobilityAppEvents.ACCOUNT_SIGN_IN) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Sign In")
        } else if (eventName == MobilityAppEvents.ACCOUNT_RETRIEVE_ON_SIGN_IN) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Retrieve Tickets on Sign in")
        } else if (eventName == MobilityAppEvents.ACCOUNT_RESET_PASSWORD) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Reset Your Password")
        } else if (eventName == MobilityAppEvents.ACCOUNT_SECURITY_SETTINGS) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Security Settings")
        } else if (eventName == MobilityAppEvents.ACCOUNT_SECURE_PURCHASES_ON) {
            // Toggle states are sent as two separate actions, "Toggle On" and "Toggle Off", not as
            // one action with a label or value. The same holds for the Touch ID pair below.
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Secure Purchases - Toggle On")
        } else if (eventName == MobilityAppEvents.ACCOUNT_SECURE_PURCHASES_OFF) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Secure Purchases - Toggle Off")
        } else if (eventName == MobilityAppEvents.ACCOUNT_USE_TOUCH_ID_ON) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Touch ID - On")
        } else if (eventName == MobilityAppEvents.ACCOUNT_USE_TOUCH_ID_OFF) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Touch ID - Off")
        } else if (eventName == MobilityAppEvents.ACCOUNT_TOUCH_ID_SETTINGS) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Touch ID Device Setting")
        } else if (eventName == MobilityAppEvents.ACCOUNT_PERSONAL_INFO) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Personal Info")
        } else if (eventName == MobilityAppEvents.ACCOUNT_UPDATE_PASSWORD) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Update Your Password")
        } else if (eventName == MobilityAppEvents.ACCOUNT_CREATE_ACCOUNT) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Create Account")
        } else if (eventName == MobilityAppEvents.ACCOUNT_PAYMENT_INFO) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Payment Info")
        } else if (eventName == MobilityAppEvents.ACCOUNT_CONTACT_US) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Contact Us")
        } else if (eventName == MobilityAppEvents.ACCOUNT_SIGN_OUT) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Sign Out")
        } else if (eventName == MobilityAppEvents.ACCOUNT_FAQ) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "FAQs")
        } else if (eventName == MobilityAppEvents.ACCOUNT_ABOUT_THIS_APP) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "About This App")
        } else if (eventName == MobilityAppEvents.ACCOUNT_TERMS_AND_CONDITIONS) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Terms And Conditions")
        } else if (eventName == MobilityAppEvents.ACCOUNT_CUSTOM_ACCOUNTS_LINK) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Custom Accounts Link")
        }
    }

    /**
     * Maps events from PaymentTrackingEvents, which live outside MobilityAppEvents. Card and
     * PayPal actions are reported under the same Account category as the app's own account
     * actions, so they group together in reports. Unlike the other two chains, this one mixes hit
     * kinds: four branches send event hits and the last sends a screen view.
     */
    private fun checkPayTrackingEvents(eventName: Event) {
        if (eventName == PaymentTrackingEvents.ACCOUNT_ADD_DEBIT_CREDIT_CARD) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Add Debit/Credit Card")
        } else if (eventName == PaymentTrackingEvents.ACCOUNT_DELETE_PAYMENT_METHOD) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Delete Payment Method")
        } else if (eventName == PaymentTrackingEvents.ACCOUNT_UPDATE_DEBIT_CREDIT) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Update Debit/Credit Card")
        } else if (eventName == PaymentTrackingEvents.ACCOUNT_ADD_PAYPAL) {
            formatAndTrack(GA_CATEGORY_ACCOUNT, "Add PayPal")
        } else if (eventName == PaymentTrackingEvents.PAYMENT_METHODS_SCREEN_VISITED) {
            // Sends a screen view like the screen chain does, and leaves "Payment Methods" as the
            // tracker's current screen name until the next screen event.
            trackScreenChange("Payment Methods")
        }
    }
}
