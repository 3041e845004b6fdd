/*
 * Picks which ViewDataBinding class to build for an inflated layout, using three static tables
 * that are filled once when the class loads and only read afterwards. getDataBinder turns a layout
 * resource ID into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the one string accepted for that layout, and then builds the binding. getLayoutId
 * maps such a tag back to a resource ID, and convertBrIdToString maps a numeric binding variable
 * ID to its name. Layouts outside these tables yield null or 0, and collectDependencies supplies
 * four further mappers for those.
 */
package com.cynenix.rider;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.databinding.ActivityAboutUsBindingImpl;
import com.cynenix.rider.databinding.ActivityAddSmartBenefitsBindingImpl;
import com.cynenix.rider.databinding.ActivityAttributionsBindingImpl;
import com.cynenix.rider.databinding.ActivityEncryptionSetupFailBindingImpl;
import com.cynenix.rider.databinding.ActivityExpiredResetPasswordTokenBindingImpl;
import com.cynenix.rider.databinding.ActivityFragmentContainerBindingImpl;
import com.cynenix.rider.databinding.ActivityFullScreenFormActivityBindingImpl;
import com.cynenix.rider.databinding.ActivityIncommBarcodeBindingImpl;
import com.cynenix.rider.databinding.ActivityLocationPermissonBindingImpl;
import com.cynenix.rider.databinding.ActivityLoginBindingImpl;
import com.cynenix.rider.databinding.ActivityMainBindingImpl;
import com.cynenix.rider.databinding.ActivityNewFeatureBindingImpl;
import com.cynenix.rider.databinding.ActivityNextTimeArrivalBindingImpl;
import com.cynenix.rider.databinding.ActivityPhoneHomeBindingImpl;
import com.cynenix.rider.databinding.ActivityProductCheckoutBindingImpl;
import com.cynenix.rider.databinding.ActivityPromoCodesBindingImpl;
import com.cynenix.rider.databinding.ActivityPurchaseHistoryBindingImpl;
import com.cynenix.rider.databinding.ActivityRaToMa1OnboardingBindingImpl;
import com.cynenix.rider.databinding.ActivityReducedFareIdBindingImpl;
import com.cynenix.rider.databinding.ActivityRetrieveTicketsBindingImpl;
import com.cynenix.rider.databinding.ActivitySecuritySettingsBindingImpl;
import com.cynenix.rider.databinding.ActivitySplashBindingImpl;
import com.cynenix.rider.databinding.ActivitySplitPaymentBindingImpl;
import com.cynenix.rider.databinding.ActivityTimeTravelerViolationBindingImpl;
import com.cynenix.rider.databinding.ActivityTomsLockBindingImpl;
import com.cynenix.rider.databinding.ActivityTurndownBindingImpl;
import com.cynenix.rider.databinding.ActivityUpdateYourAppBindingImpl;
import com.cynenix.rider.databinding.ActivityWebviewBindingImpl;
import com.cynenix.rider.databinding.CellAboutUsDetailsBindingImpl;
import com.cynenix.rider.databinding.CellTripUtiltiesLinkBindingImpl;
import com.cynenix.rider.databinding.CustomViewCashBarcodeBindingImpl;
import com.cynenix.rider.databinding.CustomViewHowtoStepBindingImpl;
import com.cynenix.rider.databinding.CustomViewRaToMa1UpgradeTourSlideBindingImpl;
import com.cynenix.rider.databinding.FragmentAccountManagementBindingImpl;
import com.cynenix.rider.databinding.FragmentMyTicketsLoggedOutBindingImpl;
import com.cynenix.rider.databinding.FragmentMyTicketsNoConnectionBindingImpl;
import com.cynenix.rider.databinding.FragmentPurchaseCtaBindingImpl;
import com.cynenix.rider.databinding.FragmentTicketHubListBindingImpl;
import com.cynenix.rider.databinding.FragmentTripUtilitiesBindingImpl;
import com.cynenix.rider.databinding.FragmentTripUtilitiesMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts listed below; for any other layout ID it returns null or 0, so the data
 * binding framework can try the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indexes run densely from 1 to 40, one per layout, and 0 is never used.
   * SparseIntArray.get returns 0 for a key it does not hold, so the lookup in getDataBinder can
   * treat 0 as "not one of ours". A new layout needs a fresh index above 40 rather than 0 or a
   * reused value.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDSMARTBENEFITS = 2;

  private static final int LAYOUT_ACTIVITYATTRIBUTIONS = 3;

  private static final int LAYOUT_ACTIVITYENCRYPTIONSETUPFAIL = 4;

  private static final int LAYOUT_ACTIVITYEXPIREDRESETPASSWORDTOKEN = 5;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 6;

  private static final int LAYOUT_ACTIVITYFULLSCREENFORMACTIVITY = 7;

  private static final int LAYOUT_ACTIVITYINCOMMBARCODE = 8;

  private static final int LAYOUT_ACTIVITYLOCATIONPERMISSON = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYNEWFEATURE = 12;

  private static final int LAYOUT_ACTIVITYNEXTTIMEARRIVAL = 13;

  private static final int LAYOUT_ACTIVITYPHONEHOME = 14;

  private static final int LAYOUT_ACTIVITYPRODUCTCHECKOUT = 15;

  private static final int LAYOUT_ACTIVITYPROMOCODES = 16;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 17;

  private static final int LAYOUT_ACTIVITYRATOMA1ONBOARDING = 18;

  private static final int LAYOUT_ACTIVITYREDUCEDFAREID = 19;

  private static final int LAYOUT_ACTIVITYRETRIEVETICKETS = 20;

  private static final int LAYOUT_ACTIVITYSECURITYSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYSPLITPAYMENT = 23;

  private static final int LAYOUT_ACTIVITYTIMETRAVELERVIOLATION = 24;

  private static final int LAYOUT_ACTIVITYTOMSLOCK = 25;

  private static final int LAYOUT_ACTIVITYTURNDOWN = 26;

  private static final int LAYOUT_ACTIVITYUPDATEYOURAPP = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  private static final int LAYOUT_CELLABOUTUSDETAILS = 29;

  private static final int LAYOUT_CELLTRIPUTILTIESLINK = 30;

  private static final int LAYOUT_CUSTOMVIEWCASHBARCODE = 31;

  private static final int LAYOUT_CUSTOMVIEWHOWTOSTEP = 32;

  private static final int LAYOUT_CUSTOMVIEWRATOMA1UPGRADETOURSLIDE = 33;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGEMENT = 34;

  private static final int LAYOUT_FRAGMENTMYTICKETSLOGGEDOUT = 35;

  private static final int LAYOUT_FRAGMENTMYTICKETSNOCONNECTION = 36;

  private static final int LAYOUT_FRAGMENTPURCHASECTA = 37;

  private static final int LAYOUT_FRAGMENTTICKETHUBLIST = 38;

  private static final int LAYOUT_FRAGMENTTRIPUTILITIES = 39;

  /**
   * Last of the 40 indexes. Its value equals the layout count, which is also the initial capacity
   * given to the two lookup tables below.
   */
  private static final int LAYOUT_FRAGMENTTRIPUTILITIESMAP = 40;

  /**
   * Maps real R.layout resource IDs, which are large and scattered ints, to the dense indexes
   * above. SparseIntArray keeps its keys sorted and uses binary search, which avoids boxing the
   * int keys. The capacity of 40 is only a starting size, and the array would grow if more entries
   * were put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one layout resource with its index. Adding a layout takes four matching
    // edits: an entry here, a constant above, a case in getDataBinder, and a tag entry in
    // InnerLayoutIdLookup. Leaving any one of them out makes that layout return null or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_smart_benefits, LAYOUT_ACTIVITYADDSMARTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attributions, LAYOUT_ACTIVITYATTRIBUTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encryption_setup_fail, LAYOUT_ACTIVITYENCRYPTIONSETUPFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expired_reset_password_token, LAYOUT_ACTIVITYEXPIREDRESETPASSWORDTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_form_activity, LAYOUT_ACTIVITYFULLSCREENFORMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incomm_barcode, LAYOUT_ACTIVITYINCOMMBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_permisson, LAYOUT_ACTIVITYLOCATIONPERMISSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_feature, LAYOUT_ACTIVITYNEWFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_next_time_arrival, LAYOUT_ACTIVITYNEXTTIMEARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_home, LAYOUT_ACTIVITYPHONEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_checkout, LAYOUT_ACTIVITYPRODUCTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_codes, LAYOUT_ACTIVITYPROMOCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ra_to_ma1_onboarding, LAYOUT_ACTIVITYRATOMA1ONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reduced_fare_id, LAYOUT_ACTIVITYREDUCEDFAREID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve_tickets, LAYOUT_ACTIVITYRETRIEVETICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_settings, LAYOUT_ACTIVITYSECURITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_payment, LAYOUT_ACTIVITYSPLITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_traveler_violation, LAYOUT_ACTIVITYTIMETRAVELERVIOLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toms_lock, LAYOUT_ACTIVITYTOMSLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turndown, LAYOUT_ACTIVITYTURNDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_your_app, LAYOUT_ACTIVITYUPDATEYOURAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_about_us_details, LAYOUT_CELLABOUTUSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_trip_utilties_link, LAYOUT_CELLTRIPUTILTIESLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_cash_barcode, LAYOUT_CUSTOMVIEWCASHBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_howto_step, LAYOUT_CUSTOMVIEWHOWTOSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_ra_to_ma1_upgrade_tour_slide, LAYOUT_CUSTOMVIEWRATOMA1UPGRADETOURSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_management, LAYOUT_FRAGMENTACCOUNTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tickets_logged_out, LAYOUT_FRAGMENTMYTICKETSLOGGEDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tickets_no_connection, LAYOUT_FRAGMENTMYTICKETSNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_cta, LAYOUT_FRAGMENTPURCHASECTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_hub_list, LAYOUT_FRAGMENTTICKETHUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_utilities, LAYOUT_FRAGMENTTRIPUTILITIES);
    // Final entry. After this block runs, the table holds exactly the 40 pairs listed, and no code
    // in this class writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_utilities_map, LAYOUT_FRAGMENTTRIPUTILITIESMAP);
  }

  /**
   * Builds the binding for a layout with a single root view. The result is non-null only when the
   * layout ID is in the table and the root tag matches, so callers must handle null for foreign
   * layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ID to local index, for example R.layout.activity_login becomes 10. An ID missing
    // from the table comes back as 0, which skips the whole block and ends at the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so a view from some
      // other mapper's layout with no tag does not cause an exception here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this case is
      // an error rather than a null result. A plain RuntimeException is used here, while a tag
      // that is present but wrong raises IllegalArgumentException in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so control never falls from one
      // case into the next. The table holds only indexes 1 to 40, and each has a case, so the
      // switch covers every value that can reach it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply compares false and lands on the throw below. Only the tag form ending
          // in _0 is accepted for each layout in this class.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message includes the received tag, which makes it possible to see which layout the
          // view actually came from when the wrong ID is passed with a view.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSMARTBENEFITS: {
          if ("layout/activity_add_smart_benefits_0".equals(tag)) {
            return new ActivityAddSmartBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_smart_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTRIBUTIONS: {
          if ("layout/activity_attributions_0".equals(tag)) {
            return new ActivityAttributionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attributions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCRYPTIONSETUPFAIL: {
          if ("layout/activity_encryption_setup_fail_0".equals(tag)) {
            return new ActivityEncryptionSetupFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encryption_setup_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPIREDRESETPASSWORDTOKEN: {
          if ("layout/activity_expired_reset_password_token_0".equals(tag)) {
            return new ActivityExpiredResetPasswordTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expired_reset_password_token is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new ActivityFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENFORMACTIVITY: {
          if ("layout/activity_full_screen_form_activity_0".equals(tag)) {
            return new ActivityFullScreenFormActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_form_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMMBARCODE: {
          if ("layout/activity_incomm_barcode_0".equals(tag)) {
            return new ActivityIncommBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incomm_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPERMISSON: {
          if ("layout/activity_location_permisson_0".equals(tag)) {
            return new ActivityLocationPermissonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_permisson is invalid. Received: " + tag);
        }
        // Worked path: the ID R.layout.activity_login gives index 10. A root tag of
        // "layout/activity_login_0" returns a new ActivityLoginBindingImpl, and any other non-null
        // tag throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same pattern as every case: a fixed tag literal, one binding constructor taking the
        // component and the root view, and an exception that names the expected layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFEATURE: {
          if ("layout/activity_new_feature_0".equals(tag)) {
            return new ActivityNewFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEXTTIMEARRIVAL: {
          if ("layout/activity_next_time_arrival_0".equals(tag)) {
            return new ActivityNextTimeArrivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_next_time_arrival is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEHOME: {
          if ("layout/activity_phone_home_0".equals(tag)) {
            return new ActivityPhoneHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTCHECKOUT: {
          if ("layout/activity_product_checkout_0".equals(tag)) {
            return new ActivityProductCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOCODES: {
          if ("layout/activity_promo_codes_0".equals(tag)) {
            return new ActivityPromoCodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
          if ("layout/activity_purchase_history_0".equals(tag)) {
            return new ActivityPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATOMA1ONBOARDING: {
          if ("layout/activity_ra_to_ma1_onboarding_0".equals(tag)) {
            return new ActivityRaToMa1OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_to_ma1_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDUCEDFAREID: {
          if ("layout/activity_reduced_fare_id_0".equals(tag)) {
            return new ActivityReducedFareIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reduced_fare_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETRIEVETICKETS: {
          if ("layout/activity_retrieve_tickets_0".equals(tag)) {
            return new ActivityRetrieveTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retrieve_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYSETTINGS: {
          if ("layout/activity_security_settings_0".equals(tag)) {
            return new ActivitySecuritySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLITPAYMENT: {
          if ("layout/activity_split_payment_0".equals(tag)) {
            return new ActivitySplitPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_split_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMETRAVELERVIOLATION: {
          if ("layout/activity_time_traveler_violation_0".equals(tag)) {
            return new ActivityTimeTravelerViolationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_traveler_violation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOMSLOCK: {
          if ("layout/activity_toms_lock_0".equals(tag)) {
            return new ActivityTomsLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toms_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNDOWN: {
          if ("layout/activity_turndown_0".equals(tag)) {
            return new ActivityTurndownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turndown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEYOURAPP: {
          if ("layout/activity_update_your_app_0".equals(tag)) {
            return new ActivityUpdateYourAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_your_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // From here on the layouts are cells, custom views and fragments rather than activities,
        // but the checks are identical. Each new binding is built on the view that was passed in;
        // no instance is cached or reused between calls.
        case  LAYOUT_CELLABOUTUSDETAILS: {
          if ("layout/cell_about_us_details_0".equals(tag)) {
            return new CellAboutUsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_about_us_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTRIPUTILTIESLINK: {
          if ("layout/cell_trip_utilties_link_0".equals(tag)) {
            return new CellTripUtiltiesLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_trip_utilties_link is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWCASHBARCODE: {
          if ("layout/custom_view_cash_barcode_0".equals(tag)) {
            return new CustomViewCashBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_cash_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWHOWTOSTEP: {
          if ("layout/custom_view_howto_step_0".equals(tag)) {
            return new CustomViewHowtoStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_howto_step is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWRATOMA1UPGRADETOURSLIDE: {
          if ("layout/custom_view_ra_to_ma1_upgrade_tour_slide_0".equals(tag)) {
            return new CustomViewRaToMa1UpgradeTourSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_ra_to_ma1_upgrade_tour_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMANAGEMENT: {
          if ("layout/fragment_account_management_0".equals(tag)) {
            return new FragmentAccountManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTICKETSLOGGEDOUT: {
          if ("layout/fragment_my_tickets_logged_out_0".equals(tag)) {
            return new FragmentMyTicketsLoggedOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tickets_logged_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTICKETSNOCONNECTION: {
          if ("layout/fragment_my_tickets_no_connection_0".equals(tag)) {
            return new FragmentMyTicketsNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tickets_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASECTA: {
          if ("layout/fragment_purchase_cta_0".equals(tag)) {
            return new FragmentPurchaseCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETHUBLIST: {
          if ("layout/fragment_ticket_hub_list_0".equals(tag)) {
            return new FragmentTicketHubListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_hub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPUTILITIES: {
          if ("layout/fragment_trip_utilities_0".equals(tag)) {
            return new FragmentTripUtilitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_utilities is invalid. Received: " + tag);
        }
        // Last case. The tag literal must match the key for the same layout in InnerLayoutIdLookup
        // character for character, or getLayoutId and this method will disagree.
        case  LAYOUT_FRAGMENTTRIPUTILITIESMAP: {
          if ("layout/fragment_trip_utilities_map_0".equals(tag)) {
            return new FragmentTripUtilitiesMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_utilities_map is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // index returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array
   * and for unknown layouts. For a known layout it checks only that the first view has a tag, and
   * then it also returns null, because no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The early return comes before views[0] is read, so an empty array cannot cause an index
    // error below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource ID. For example,
   * "layout/activity_main_0" returns R.layout.activity_main. A null tag or an unknown tag returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap would accept null as a key, so the null check is not needed to avoid an exception.
    // It makes the null result explicit as 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reading the table here triggers initialization of the nested holder class on first use, so
    // its 40 entries are built only when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers and returns null for a missing key. Unboxing that null
    // directly would throw a NullPointerException, so the ternary turns it into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable ID to its name. For example, 10 gives "viewModel" and 0 gives "_all".
   * An ID outside 0 to 11 gets null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with four new mapper instances on every call, in the order added. The
   * initial capacity of 4 matches that count. Any caching of these mappers is left to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first dependency comes from the androidx data binding library's own base adapters
    // package. The remaining three are mappers from other modules of the program, and each is
    // built with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cynenix.keyvaluestore.DataBinderMapperImpl());
    result.add(new com.cynenix.layout.DataBinderMapperImpl());
    result.add(new com.elrilin.tripkit.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. The JVM initializes a nested class on its first use,
   * so this table is filled only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 12 matches the number of entries put below, IDs 0 through 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // The IDs are contiguous, and the names after "_all" are in alphabetical order. The name at
      // each position must line up with the numeric variable IDs that the binding classes use, so
      // inserting a name means renumbering everything after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "entries");
      sKeys.put(3, "fontProvider");
      sKeys.put(4, "handlers");
      sKeys.put(5, "itemBinding");
      sKeys.put(6, "occupancy");
      sKeys.put(7, "stepLabel");
      sKeys.put(8, "stepNumber");
      sKeys.put(9, "style");
      sKeys.put(10, "viewModel");
      // Highest variable ID. Any localId above 11 or below 0 falls through to null in
      // convertBrIdToString.
      sKeys.put(11, "visibility");
    }
  }

  /**
   * Holder class for the tag-to-layout table that getLayoutId reads. It is the inverse of the tag
   * checks in getDataBinder, and it is lazily initialized on first use, just like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by the full tag string. Its capacity of 40 equals the layout count, although a
     * HashMap resizes at its load factor of 0.75, so it grows once during this block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and its value is that layout's
      // resource ID. For example, this entry maps "layout/activity_about_us_0" to
      // R.layout.activity_about_us, the same layout that getDataBinder's first case accepts with
      // that tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_smart_benefits_0", R.layout.activity_add_smart_benefits);
      sKeys.put("layout/activity_attributions_0", R.layout.activity_attributions);
      sKeys.put("layout/activity_encryption_setup_fail_0", R.layout.activity_encryption_setup_fail);
      sKeys.put("layout/activity_expired_reset_password_token_0", R.layout.activity_expired_reset_password_token);
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/activity_full_screen_form_activity_0", R.layout.activity_full_screen_form_activity);
      sKeys.put("layout/activity_incomm_barcode_0", R.layout.activity_incomm_barcode);
      sKeys.put("layout/activity_location_permisson_0", R.layout.activity_location_permisson);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_feature_0", R.layout.activity_new_feature);
      sKeys.put("layout/activity_next_time_arrival_0", R.layout.activity_next_time_arrival);
      sKeys.put("layout/activity_phone_home_0", R.layout.activity_phone_home);
      sKeys.put("layout/activity_product_checkout_0", R.layout.activity_product_checkout);
      sKeys.put("layout/activity_promo_codes_0", R.layout.activity_promo_codes);
      sKeys.put("layout/activity_purchase_history_0", R.layout.activity_purchase_history);
      sKeys.put("layout/activity_ra_to_ma1_onboarding_0", R.layout.activity_ra_to_ma1_onboarding);
      sKeys.put("layout/activity_reduced_fare_id_0", R.layout.activity_reduced_fare_id);
      sKeys.put("layout/activity_retrieve_tickets_0", R.layout.activity_retrieve_tickets);
      sKeys.put("layout/activity_security_settings_0", R.layout.activity_security_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_split_payment_0", R.layout.activity_split_payment);
      sKeys.put("layout/activity_time_traveler_violation_0", R.layout.activity_time_traveler_violation);
      sKeys.put("layout/activity_toms_lock_0", R.layout.activity_toms_lock);
      sKeys.put("layout/activity_turndown_0", R.layout.activity_turndown);
      sKeys.put("layout/activity_update_your_app_0", R.layout.activity_update_your_app);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/cell_about_us_details_0", R.layout.cell_about_us_details);
      sKeys.put("layout/cell_trip_utilties_link_0", R.layout.cell_trip_utilties_link);
      sKeys.put("layout/custom_view_cash_barcode_0", R.layout.custom_view_cash_barcode);
      sKeys.put("layout/custom_view_howto_step_0", R.layout.custom_view_howto_step);
      sKeys.put("layout/custom_view_ra_to_ma1_upgrade_tour_slide_0", R.layout.custom_view_ra_to_ma1_upgrade_tour_slide);
      sKeys.put("layout/fragment_account_management_0", R.layout.fragment_account_management);
      sKeys.put("layout/fragment_my_tickets_logged_out_0", R.layout.fragment_my_tickets_logged_out);
      sKeys.put("layout/fragment_my_tickets_no_connection_0", R.layout.fragment_my_tickets_no_connection);
      sKeys.put("layout/fragment_purchase_cta_0", R.layout.fragment_purchase_cta);
      sKeys.put("layout/fragment_ticket_hub_list_0", R.layout.fragment_ticket_hub_list);
      sKeys.put("layout/fragment_trip_utilities_0", R.layout.fragment_trip_utilities);
      // Last of 40 tag entries, one for every layout in INTERNAL_LAYOUT_ID_LOOKUP. The two tables
      // must list the same layouts for getLayoutId and getDataBinder to agree.
      sKeys.put("layout/fragment_trip_utilities_map_0", R.layout.fragment_trip_utilities_map);
    }
  }
}
