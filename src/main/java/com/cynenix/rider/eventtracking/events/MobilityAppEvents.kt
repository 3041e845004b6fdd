/*
 * Builds a fixed catalogue of analytics events for the rider app, plus two string keys for
 * attaching purchase data to ticket events. Each event is made by passing a freshly generated
 * random UUID string to createEvent. Because those strings come from UUID.randomUUID() when the
 * object is first initialised, they change from one process run to the next. Anything that must
 * match an event across runs therefore cannot rely on these strings, while the two data keys are
 * fixed text and stay the same.
 */
package com.cynenix.rider.eventtracking.events

import com.cynenix.eventtracking.Event
import com.cynenix.eventtracking.EventTracking.Companion.createEvent
import java.util.UUID

object MobilityAppEvents {

    /**
     * ---------- APP LIFECYCLE ----------
     */
    @JvmStatic val APP_LAUNCH: Event = createEvent(UUID.randomUUID().toString())
    /**
     * Each property makes its own randomUUID call, so even closely related names such as these
     * turndown variants get distinct strings (a collision between random UUIDs is practically
     * impossible), and one cannot stand in for another.
     */
    @JvmStatic val APP_TURNDOWN: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val APP_TURNDOWN_OPTIONAL: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val APP_TURNDOWN_WARNING: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val APP_PURCHASE_DISABLED: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val APP_TURNDOWN_SKIP: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val APP_TURNDOWN_MORE_INFO: Event = createEvent(UUID.randomUUID().toString())

    /**
     * ---------- WELCOME SCREEN ----------
     */
    @JvmStatic val SPLASH_SKIP_FOR_NOW: Event = createEvent(UUID.randomUUID().toString())
    /**
     * Every event's string is generated at run time, so these welcome-screen events cannot be
     * matched against stored or server-side data by their string from an earlier run.
     */
    @JvmStatic val SPLASH_GET_STARTED: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SPLASH_SIGN_IN: Event = createEvent(UUID.randomUUID().toString())

    /**
     * ---------- MENU OPTIONS ----------
     */
    @JvmStatic val MENU_TRIP_TOOLS:Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val MENU_TICKETS: Event = createEvent(UUID.randomUUID().toString())

    /**
     * ---------- TICKETS TAB ----------
     */
    @JvmStatic val TICKET_HUB_RETRIEVE = createEvent(UUID.randomUUID().toString())
    /**
     * Ticket hub events are all separate Event values, so a caller tracks a tap by choosing the
     * matching property rather than by passing a parameter.
     */
    @JvmStatic val TICKET_HUB_BUY: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_FTUX_TOUCH_ID: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_ADD_ANOTHER_TICKET: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_VIEW_MORE_HISTORY: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_BUY_AGAIN: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_USE_MULTIPLE: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_ACTIVATE_TICKET: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_REFRESH: Event = createEvent(UUID.randomUUID().toString())
    /**
     * These three cancel events each get their own random string, so they stay distinguishable
     * even though their names share a prefix.
     */
    @JvmStatic val TICKET_HUB_CANCEL_PURCHASE_FROM_MENU: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_CANCEL_PURCHASE_FROM_CART: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val TICKET_HUB_CANCEL_PURCHASE_DECREMENT_CART: Event = createEvent(UUID.randomUUID().toString())

    /**
     * ---------- ACCOUNT TAB ----------
     */
    @JvmStatic val MENU_ACCOUNT: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_SIGN_IN: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_RETRIEVE_ON_SIGN_IN: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_RESET_PASSWORD: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_SECURITY_SETTINGS: Event = createEvent(UUID.randomUUID().toString())
    /**
     * The ON and OFF settings are separate events rather than one event carrying a flag, so code
     * reporting a toggle must pick the property that matches the new state.
     */
    @JvmStatic val ACCOUNT_SECURE_PURCHASES_ON: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_SECURE_PURCHASES_OFF: Event = createEvent(UUID.randomUUID().toString())
    /**
     * As with secure purchases, enabling and disabling this setting are reported through two
     * distinct events.
     */
    @JvmStatic val ACCOUNT_USE_TOUCH_ID_ON: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_USE_TOUCH_ID_OFF: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_TOUCH_ID_SETTINGS: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_PERSONAL_INFO: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_UPDATE_PASSWORD: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_CREATE_ACCOUNT: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_PAYMENT_INFO: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_CONTACT_US: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_SIGN_OUT: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_FAQ: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_ABOUT_THIS_APP: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_TERMS_AND_CONDITIONS: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_HOW_TO_USE_APP: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val ACCOUNT_CUSTOM_ACCOUNTS_LINK: Event = createEvent(UUID.randomUUID().toString())

    /**
     * ---------- SCREENS (workflow) ----------
     */
    @JvmStatic val SCREEN_CREATE_ACCOUNT: Event = createEvent(UUID.randomUUID().toString())
    /**
     * Screen events form their own group, separate from the tap events above, even where the names
     * overlap, such as ACCOUNT_SIGN_IN and SCREEN_SIGN_IN.
     */
    @JvmStatic val SCREEN_SIGN_IN: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_RETRIEVE_TICKETS: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_RESET_PASSWORD: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_ACCOUNT_INFO: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_PERSONAL_INFO: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_SECURITY_SETTINGS: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_TICKET_HUB: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_BUY_TICKETS: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_PURCHASE_HISTORY: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_PHONE_HOME: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_TIME_TRAVELER: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_CONTACT_US: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_FAQ: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_ABOUT_THIS_APP: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_TERMS_AND_CONDITIONS: Event = createEvent(UUID.randomUUID().toString())
    @JvmStatic val SCREEN_TRIP_TOOLS: Event = createEvent(UUID.randomUUID().toString())


    /**
     * ---------- USER ----------
     */
    @JvmStatic val USER_ACCOUNT_CREATED: Event = createEvent(UUID.randomUUID().toString())
    /**
     * These two user events are created in the same way as all the others, with a fresh random
     * string on each run.
     */
    @JvmStatic val USER_SIGNED_IN: Event = createEvent(UUID.randomUUID().toString())

    // ---------- TICKETS ----------

    /**
     * TICKETS_ACTIVATED
     *
     * KEY_DATA_TICKETS_PURCHASE_TOTAL: aggregate total of the tickets
     * KEY_DATA_TICKETS_PURCHASE_CURRENCY: currency for the aggregate total
     */
    @JvmStatic val TICKETS_ACTIVATED: Event = createEvent(UUID.randomUUID().toString())
    
    /**
     * TICKETS_PURCHASED
     *
     * KEY_DATA_TICKETS_PURCHASE_TOTAL: aggregate total of the tickets
     * KEY_DATA_TICKETS_PURCHASE_CURRENCY: currency for the aggregate total
     */
    @JvmStatic val TICKETS_PURCHASED: Event = createEvent(UUID.randomUUID().toString())

    /**
     * The setter is private, so only code inside this object could reassign the key, and nothing
     * here does, which makes it a constant for callers. Unlike the event strings, this literal
     * stays the same across runs.
     */
    @JvmStatic var KEY_DATA_TICKETS_PURCHASE_TOTAL = "key-tickets-purchase-aggregate-total"
        private set
    /**
     * This is the currency key that goes with the total key, as the doc comments on
     * TICKETS_ACTIVATED and TICKETS_PURCHASED describe. Like the total key, only this object could
     * change it, and it does not.
     */
    @JvmStatic var KEY_DATA_TICKETS_PURCHASE_CURRENCY = "key-tickets-purchase-currency"
        private set
}
