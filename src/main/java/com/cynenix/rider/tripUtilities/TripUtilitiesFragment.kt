/*
 * Shows a list of trip utility links and turns each selection into a launched link, app, SMS
 * dialog or activity, with the presenter choosing which. The view hands items to an adapter, the
 * adapter reports taps through a listener back to the presenter, and the presenter calls back one
 * of the launch methods. As the router, it also opens location search, a time picker and trip
 * results for the nested planning map. Planner screens replace this fragment in the parent
 * manager's back stack. A recursive lifecycle callback on that same manager, registered in
 * onCreate and removed in onDestroy, attaches stop-click handling to any trip result pager created
 * there.
 */
package com.cynenix.rider.tripUtilities

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.common.actions.Actions
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.tripUtilities.elriLin.ElrilinTimetableFragment
import com.cynenix.rider.tripUtilities.elriLin.ElrilinTripResultFragment
import com.cynenix.rider.tripUtilities.models.TripUtilitiesApplicationLink
import com.cynenix.rider.tripUtilities.models.TripUtilitiesDataItem
import com.cynenix.rider.tripUtilities.nextTimeArrival.NextTimeArrivalActivity
import com.cynenix.ui.font.FontProvider
import com.elrilin.tripkit.common.model.Location
import com.elrilin.tripkit.common.model.TimeTag
import com.elrilin.tripkit.routing.TripPlanner
import com.elrilin.tripkit.ui.dialog.TripKitDateTimePickerDialogFragment
import com.elrilin.tripkit.ui.search.FetchLocationsParameters
import com.elrilin.tripkit.ui.search.LocationSearchFragment
import com.elrilin.tripkit.ui.tripresult.TripResultPagerFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Screen listing trip utility links; the presenter picks what to show and this view launches
 * links, app packages, SMS dialogs or activities. Below the links it hosts the trip-planning map,
 * and shows the planner's screens in its place.
 */
class TripUtilitiesFragment : LifecycleAwarePresenterFragment<TripUtilitiesView, TripUtilitiesPresenter>(), TripUtilitiesView, TripUtilitiesRouter {

  companion object {
    @JvmStatic
    fun newInstance():TripUtilitiesFragment {
      return TripUtilitiesFragment()
    }
  }

  @Inject
  lateinit var configurationManager: ConfigurationManager
  @Inject
  lateinit var fontProvider: FontProvider
  @Inject
  lateinit var linkParser: LinkParser
  @Inject
  lateinit var phraseManager: PhraseManager

  /**
   * Passed to every adapter built in setTripUtilitiesDataItems, so each tap on an item goes back
   * to the presenter, which picks the action to take.
   */
  private val itemSelectedListener: (TripUtilitiesDataItem) -> Unit = {
    presenter.handleTripUtilitiesItemSelection(it)
  }

  /**
   * Assigned in onCreateView; applyStyle reads it, so it must not run before the view is created.
   */
  lateinit var viewDataBinding: ViewDataBinding

  /** The stop of a trip result leads to the stop's timetable. */
  private val stopTimetables = object : FragmentManager.FragmentLifecycleCallbacks() {
    // Because registration is recursive, this also fires for a pager nested inside child managers,
    // such as the one inside a trip result screen.
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
      (f as? TripResultPagerFragment)?.addOnScheduledStopClickListener { show(ElrilinTimetableFragment.newInstance(it)) }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate, so the injected fields are already set when the base
    // class's onCreate runs.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
    // Registered on the parent manager because planner screens are added there by show; the
    // matching unregister is in onDestroy.
    parentFragmentManager.registerFragmentLifecycleCallbacks(stopTimetables, true)
  }

  override fun onDestroy() {
    parentFragmentManager.unregisterFragmentLifecycleCallbacks(stopTimetables)
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The layout manager is set here, before setTripUtilitiesDataItems sets any adapter.
    requireView().findViewById<RecyclerView>(R.id.rv_trip_utilities_links).layoutManager = LinearLayoutManager(context)
    requireView().findViewById<RecyclerView>(R.id.rv_trip_utilities_links).setHasFixedSize(true)
    // The planning map goes below the links once; the child manager keeps it while a planner
    // screen stands in this page's place.
    if (childFragmentManager.findFragmentById(R.id.vg_trip_utilities_scrollable) == null) {
      childFragmentManager.beginTransaction()
          .add(R.id.vg_trip_utilities_scrollable, TripUtilitiesMapFragment.newInstance(this)).commit()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Kept in a field so that applyStyle can bind the style variable later.
    viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_trip_utilities, container, false)
    return viewDataBinding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including a return from a planner screen popped off the back stack.
    presenter.trackView()
  }

  /**
   * Each call builds a new adapter from the whole list instead of updating the current one, then
   * adjusts the header for the new item count.
   */
  override fun setTripUtilitiesDataItems(tripUtilitiesDataItems: List<TripUtilitiesDataItem>) {
    val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_trip_utilities_links)
    recyclerView.adapter = TripUtilitiesAdapter(tripUtilitiesDataItems, fontProvider, phraseManager, itemSelectedListener)
    tripUtilSizeCheckAndResizePage(tripUtilitiesDataItems.size)
  }

  override fun applyStyle(style: Style) {
    viewDataBinding.setVariable(BR.style, style)
    viewDataBinding.executePendingBindings()
  }

  /**
   * If the fragment has no context, nothing happens.
   */
  override fun launchUriLink(uri: Uri) {
    context?.let { ctx ->
      linkParser.updateLinkParserVariables().blockingAwait()
      Actions.startActivityForUri(ctx, uri)
    }

  }

  override fun launchAppPackage(androidPackageName: String) {
    context?.let { ctx ->
      Actions.launchAppPackageIfAvailableOrAppPlayStorePage(ctx , androidPackageName)
    }
  }

  /**
   * All dialog texts come from the caller; only the button colours come from the rider app style
   * in the configuration.
   */
  override fun launchSmsDialog(titleText: String, bodyOverrideText: String, positiveButtonText: String, negativeButtonText: String, smsPhoneNumber: String) {
    context?.let { ctx ->
      val style = configurationManager.get().riderApp.style
      Actions.launchSmsDialog(
          icon = R.drawable.alert_lg,
          titleText = titleText,
          bodyMessage = bodyOverrideText,
          sentDialogMessage = R.string.ra_common_dialog_displayed,
          positiveButtonColor = style.colors.black,
          positiveButtonText = positiveButtonText,
          negativeButtonColor = style.colors.primary,
          negativeButtonText = negativeButtonText,
          negativeButtonTextColor = style.colors.black,
          smsPhoneNumber = smsPhoneNumber,
          context = ctx)
    }
  }

  override fun launchActivity(item: TripUtilitiesApplicationLink) {
    context?.let { ctx ->
      startActivity(NextTimeArrivalActivity.buildIntent(ctx, item.target, NextTimeArrivalActivity::class.java))
    }
  }

  /**
   * Opens the search as a planner screen; when a location is picked, that screen is popped off the
   * back stack first, so the page is back before the callback uses the location.
   */
  override fun routeToLocationSearch(parameters: FetchLocationsParameters, onLocationChosen: (Location) -> Unit) {
    show(LocationSearchFragment.newInstance(parameters).apply {
      setOnLocationSelectedListener {
        parentFragmentManager.popBackStack()
        onLocationChosen(it)
      }
    })
  }

  /**
   * The picker is a dialog on the child manager rather than a replacement screen, so it adds no
   * back stack entry to the parent manager.
   */
  override fun routeToTimePicker(timeTag: TimeTag, onTimeTagChosen: (TimeTag) -> Unit) {
    TripKitDateTimePickerDialogFragment().apply {
      setTimeTag(timeTag)
      setOnTimeSelectedListener { onTimeTagChosen(it) }
    }.show(childFragmentManager, null)
  }

  override fun routeToTripResults(start: Location, destination: Location, timeTag: TimeTag) {
    // Plans synchronously with the given start, destination and time. If no trip is found, a long
    // toast is shown. Otherwise only the first trip is opened.
    val trips = TripPlanner.get(requireContext()).planTrips(start, destination, timeTag)
    if (trips.isEmpty()) {
      Toast.makeText(requireContext(), R.string.trip_utilities_no_trips, Toast.LENGTH_LONG).show()
    } else {
      show(ElrilinTripResultFragment.newInstance(trips.first()))
    }
  }

  /**
   * Shows a planner screen in this page's place; Back first pops the screen's own back stack (as
   * primary navigation fragment), then comes back to the page.
   */
  private fun show(fragment: Fragment) {
    // Replacing with this fragment's own id puts the new screen in the same container the page
    // occupies.
    parentFragmentManager.beginTransaction().replace(id, fragment).setPrimaryNavigationFragment(fragment)
        .addToBackStack(null).commit()
  }

  /**
   * With 5 or more items, the image, title and subtitle are hidden and the scrollable group is
   * pinned to the top with wrap-content size. With 4 or fewer items, the layout stays as it is,
   * and nothing here makes hidden views visible again.
   */
  private fun tripUtilSizeCheckAndResizePage(size: Int) {
    if (size > 4) {
      requireView().findViewById<ImageView>(R.id.iv_trip_utilities_image).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.tv_trip_utilities_title).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.tv_trip_utilities_subtitle).visibility = View.GONE
      val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      lp.gravity = Gravity.TOP
      requireView().findViewById<LinearLayout>(R.id.vg_trip_utilities_scrollable).layoutParams = lp
    }
  }
}
