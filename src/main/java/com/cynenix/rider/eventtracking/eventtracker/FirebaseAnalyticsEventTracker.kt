/*
 * Translates the app's tracking events into Firebase Analytics log calls. track passes each event
 * to three lookup methods in a fixed order: app actions, then screen views, then payment events.
 * Each lookup compares the event by equality against a fixed list of known constants. A matched
 * action is logged as an event named after the action, with its category as a parameter, while a
 * matched screen is logged as the standard screen_view event. Events that match nothing are
 * dropped silently, and the only state is the analytics handle taken at construction.
 */
package com.cynenix.rider.eventtracking.eventtracker

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.cynenix.eventtracking.Event
import com.cynenix.payment.eventtracking.PaymentTrackingEvents
import com.cynenix.rider.eventtracking.events.MobilityAppEvents

/**
 * The constructor is private, so instances come only from create in the companion; the application
 * is used just to obtain the analytics handle.
 */
class FirebaseAnalyticsEventTracker private constructor(application: Application)
  : NaEventTracker {

  /**
   * Fetched once per tracker from the given application and reused for every log call; nothing in
   * this class reassigns it.
   */
  private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

  /**
   * All three checks run for every event with no early return, so an event equal to an entry in
   * more than one list would be logged once per match, in the order of these calls.
   */
  override fun track(event: Event) {
    checkMobilityAppEvents(event)
    checkMobilityScreenEvents(event)
    checkPayTrackingEvents(event)
  }

  /**
   * The action string becomes the Firebase event name and the category travels as a single
   * "category" parameter; for example MENU_TICKETS logs an event named "Tickets" carrying category
   * "Menu".
   */
  private fun formatAndTrack(category: String, action: String) {
    val bundle = Bundle()
    bundle.putString("category", category)
    firebaseAnalytics.logEvent(action, bundle)
  }


  /**
   * Both screen parameters get the same string, so screen name and screen class carry identical
   * values in reports. Example: SCREEN_FAQ logs screen_view with screen_name and screen_class both
   * set to "FAQs".
   */
  private fun trackScreenChange(screenName: String) {
    val bundle = Bundle()
    bundle.putString("screen_name", screenName)
    bundle.putString("screen_class", screenName)
    firebaseAnalytics.logEvent("screen_view", bundle)
  }

  /**
   * A subject-less when with equality tests and no else branch: the first equal constant wins, and
   * an unknown event falls through without any log.
   */
  private fun checkMobilityScreenEvents(eventMobility: Event) {
    when {
      eventMobility == MobilityAppEvents.SCREEN_CREATE_ACCOUNT -> trackScreenChange("Create_Account")
      eventMobility == MobilityAppEvents.SCREEN_SIGN_IN -> trackScreenChange("Sign_In")
      eventMobility == MobilityAppEvents.SCREEN_RETRIEVE_TICKETS -> trackScreenChange("Retrieve_Tickets")
      eventMobility == MobilityAppEvents.SCREEN_RESET_PASSWORD -> trackScreenChange("Reset_Password")
      eventMobility == MobilityAppEvents.SCREEN_ACCOUNT_INFO -> trackScreenChange("Account_Info")
      eventMobility == MobilityAppEvents.SCREEN_PERSONAL_INFO -> trackScreenChange("Personal_Info")
      eventMobility == MobilityAppEvents.SCREEN_SECURITY_SETTINGS -> trackScreenChange("Security_Settings")
      eventMobility == MobilityAppEvents.SCREEN_TICKET_HUB -> trackScreenChange("Ticket_Hub")
      eventMobility == MobilityAppEvents.SCREEN_BUY_TICKETS -> trackScreenChange("Buy_Tickets")
      eventMobility == MobilityAppEvents.SCREEN_PURCHASE_HISTORY -> trackScreenChange("Purchase_History")
      eventMobility == MobilityAppEvents.SCREEN_PHONE_HOME -> trackScreenChange("Phone_Home")
      eventMobility == MobilityAppEvents.SCREEN_TIME_TRAVELER -> trackScreenChange("Time_Traveler")
      eventMobility == MobilityAppEvents.SCREEN_CONTACT_US -> trackScreenChange("Contact_Us")
      eventMobility == MobilityAppEvents.SCREEN_FAQ -> trackScreenChange("FAQs")
      eventMobility == MobilityAppEvents.SCREEN_ABOUT_THIS_APP -> trackScreenChange("About_This_App")
      eventMobility == MobilityAppEvents.SCREEN_TERMS_AND_CONDITIONS -> trackScreenChange("Terms_And_Conditions")
      eventMobility == MobilityAppEvents.SCREEN_TRIP_TOOLS -> trackScreenChange("Trip_Tools")
    }
  }

  private fun checkMobilityAppEvents(event: Event) {
    when {
      // App
      event == MobilityAppEvents.APP_LAUNCH -> formatAndTrack("App", "Launch")
      // These four log phase labels rather than the constant's name: purchase disabled is Phase_1,
      // warning is Phase_2, turndown is Phase_3 and the optional turndown is Phase_3_skippable, so
      // reports must be read with this mapping.
      event == MobilityAppEvents.APP_TURNDOWN -> formatAndTrack("App", "Phase_3")
      event == MobilityAppEvents.APP_TURNDOWN_OPTIONAL -> formatAndTrack("App", "Phase_3_skippable")
      event == MobilityAppEvents.APP_TURNDOWN_WARNING -> formatAndTrack("App", "Phase_2")
      event == MobilityAppEvents.APP_PURCHASE_DISABLED -> formatAndTrack("App", "Phase_1")
      event == MobilityAppEvents.APP_TURNDOWN_MORE_INFO -> formatAndTrack("App", "Turndown_More_Info")
      event == MobilityAppEvents.APP_TURNDOWN_SKIP -> formatAndTrack("App", "Skip_Turndown")

      // FTUX_Splash
      event == MobilityAppEvents.SPLASH_SKIP_FOR_NOW -> formatAndTrack("FTUX Splash", "Skip_For_Now")
      event == MobilityAppEvents.SPLASH_GET_STARTED -> formatAndTrack("FTUX Splash", "Get_Started")
      event == MobilityAppEvents.SPLASH_SIGN_IN -> formatAndTrack("FTUX Splash", "Sign_In")

      //MENU
      event == MobilityAppEvents.MENU_TRIP_TOOLS -> formatAndTrack("Menu", "TripTools")
      event == MobilityAppEvents.MENU_TICKETS -> formatAndTrack("Menu", "Tickets")


      // TICKET HUB
      event == MobilityAppEvents.TICKET_HUB_RETRIEVE -> formatAndTrack("Tickets", "Retrieve_Tickets")
      event == MobilityAppEvents.TICKET_HUB_BUY -> formatAndTrack("Tickets", "Buy_Tickets")
      event == MobilityAppEvents.TICKET_HUB_FTUX_TOUCH_ID -> formatAndTrack("Tickets", "FTUX_Touch_ID")
      event == MobilityAppEvents.TICKET_HUB_ADD_ANOTHER_TICKET -> formatAndTrack("Tickets", "Add_Another_Ticket")
      event == MobilityAppEvents.TICKET_HUB_VIEW_MORE_HISTORY -> formatAndTrack("Tickets", "View_More_History")
      event == MobilityAppEvents.TICKET_HUB_BUY_AGAIN -> formatAndTrack("Tickets", "Buy_Again_From_History")
      event == MobilityAppEvents.TICKET_HUB_USE_MULTIPLE -> formatAndTrack("Tickets", "Use_Multiple")
      event == MobilityAppEvents.TICKET_HUB_ACTIVATE_TICKET -> formatAndTrack("Tickets", "Activate_Ticket")
      event == MobilityAppEvents.TICKET_HUB_REFRESH -> formatAndTrack("Tickets", "Refresh_Screen")

      // TICKET HUB CANCELS & DECREMENTS
      event == MobilityAppEvents.TICKET_HUB_CANCEL_PURCHASE_FROM_MENU -> formatAndTrack("Tickets", "Cancel_Tickets_Catalog_Menu")
      event == MobilityAppEvents.TICKET_HUB_CANCEL_PURCHASE_FROM_CART -> formatAndTrack("Tickets", "Cancel_Tickets_Cart")
      event == MobilityAppEvents.TICKET_HUB_CANCEL_PURCHASE_DECREMENT_CART -> formatAndTrack("Tickets", "Cancel_Tickets_Decrement_in_Cart")

      // ACCOUNT MENU
      event == MobilityAppEvents.MENU_ACCOUNT -> formatAndTrack("Menu", "Account")

      // ACCOUNT SCREEN
      event == MobilityAppEvents.ACCOUNT_SIGN_IN -> formatAndTrack("Account", "Sign_In")
      event == MobilityAppEvents.ACCOUNT_RETRIEVE_ON_SIGN_IN -> formatAndTrack("Account", "Retrieve_Tickets_on_Sign_in")
      event == MobilityAppEvents.ACCOUNT_RESET_PASSWORD -> formatAndTrack("Account", "Reset_Your_Password")
      event == MobilityAppEvents.ACCOUNT_SECURITY_SETTINGS -> formatAndTrack("Account", "Security_Settings")
      event == MobilityAppEvents.ACCOUNT_SECURE_PURCHASES_ON -> formatAndTrack("Account", "Secure_Purchases_Toggle_On")
      event == MobilityAppEvents.ACCOUNT_SECURE_PURCHASES_OFF -> formatAndTrack("Account", "Secure_Purchases_Toggle_Off")
      event == MobilityAppEvents.ACCOUNT_USE_TOUCH_ID_ON -> formatAndTrack("Account", "Touch_ID_On")
      event == MobilityAppEvents.ACCOUNT_USE_TOUCH_ID_OFF -> formatAndTrack("Account", "Touch_ID_Off")
      event == MobilityAppEvents.ACCOUNT_TOUCH_ID_SETTINGS -> formatAndTrack("Account", "Touch_ID_Device_Setting")
      event == MobilityAppEvents.ACCOUNT_PERSONAL_INFO -> formatAndTrack("Account", "Personal_Info")
      event == MobilityAppEvents.ACCOUNT_UPDATE_PASSWORD -> formatAndTrack("Account", "Update_Your_Password")
      event == MobilityAppEvents.ACCOUNT_CREATE_ACCOUNT -> formatAndTrack("Account", "Create_Account")
      event == MobilityAppEvents.ACCOUNT_PAYMENT_INFO -> formatAndTrack("Account", "Payment_Info")
      event == MobilityAppEvents.ACCOUNT_CONTACT_US -> formatAndTrack("Account", "Contact_Us")
      event == MobilityAppEvents.ACCOUNT_SIGN_OUT -> formatAndTrack("Account", "Sign_Out")
      event == MobilityAppEvents.ACCOUNT_FAQ -> formatAndTrack("Account", "FAQs")
      event == MobilityAppEvents.ACCOUNT_ABOUT_THIS_APP -> formatAndTrack("Account", "About_This_App")
      event == MobilityAppEvents.ACCOUNT_TERMS_AND_CONDITIONS -> formatAndTrack("Account", "Terms_And_Conditions")
      event == MobilityAppEvents.ACCOUNT_CUSTOM_ACCOUNTS_LINK -> formatAndTrack("Account", "Custom Accounts Link")
    }
  }

  /**
   * Matches events from a separate constants set; the four card and PayPal actions reuse the
   * "Account" category, so they appear alongside the account screen actions.
   */
  private fun checkPayTrackingEvents(event: Event) {
    when {
      event == PaymentTrackingEvents.ACCOUNT_ADD_DEBIT_CREDIT_CARD -> formatAndTrack("Account", "Add_Debit_Or_Credit_Card")
      event == PaymentTrackingEvents.ACCOUNT_DELETE_PAYMENT_METHOD -> formatAndTrack("Account", "Delete_Payment_Method")
      event == PaymentTrackingEvents.ACCOUNT_UPDATE_DEBIT_CREDIT -> formatAndTrack("Account", "Update_Debit_Or_Credit_Card")
      event == PaymentTrackingEvents.ACCOUNT_ADD_PAYPAL -> formatAndTrack("Account", "Add_PayPal")
      // The one payment event that is routed to screen_view instead of a categorized action.
      event == PaymentTrackingEvents.PAYMENT_METHODS_SCREEN_VISITED -> trackScreenChange("Payment_Methods")
    }
  }

  /**
   * Required by the supertype; this tracker keeps no cached data beyond the analytics handle, so
   * there is nothing to reset.
   */
  override fun invalidate() {
    // Nothing to invalidate
  }

  companion object {
    /**
     * Internal, so only code in the same module can build a tracker, and each call makes a new
     * instance with its own handle lookup.
     */
    internal fun create(application: Application) = FirebaseAnalyticsEventTracker(application)
  }
}
