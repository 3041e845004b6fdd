/*
 * Shows the user's tickets as a horizontally paged list over a ticket animation. buildIntent packs
 * ticket ids, a multi-rider flag and the first ticket's animation name into the launch intent, and
 * onCreate reads them and asks the presenter for the animation. Each onResume hands the ids and
 * display settings to the presenter, which answers through callbacks such as updateData and
 * updateSecurityCode. Across pauses the activity keeps presenter state and list scroll position in
 * its own intent extras, written in onPause and read back in onResume.
 */
package com.cynenix.rider.ticketing.flash

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.cynenix.DeviceUtils
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.security.ticket.model.TicketAnimation
import com.cynenix.ticketing.model.SecurityCode
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ui.InAppAlertView
import com.cynenix.ui.font.IconType
import com.cynenix.ui.gesture.SwipeDirection
import com.cynenix.ui.util.uiColors

import dagger.android.AndroidInjection

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class FlashPassActivity :
    CynenixBaseActivity<FlashPassView, FlashPassPresenter>(),
    FlashPassView {

    @Inject
    internal lateinit var ticketDataLookup: TicketDataLookup

    @Inject
    internal lateinit var deviceUtils: DeviceUtils

    /**
     * Stays null until a launch intent carries an id list; setTicketIds never replaces it with
     * null.
     */
    private var ticketIds: List<String>? = null

    private var securityCode: SecurityCode? = null

    private var displayAsMultiRider: Boolean? = null

    /**
     * Scroll position read back in onResume and applied by the next updateData; null when none was
     * saved.
     */
    private var layoutManagerSavedState: LinearLayoutManager.SavedState? = null

    private lateinit var style: Style

    private lateinit var ticketAnimationName: String

    /**
     * Rebuilt on every updateData call; null before the first one, so updateSecurityCode then only
     * stores the code.
     */
    private var adapter: FlashPassTicketAdapter? = null

    private fun setTicketIds(value: List<String>?) {
        value?.let { ticketIds = value }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) = Timber.d("Pointer capture changed to $hasCapture")

    /**
     * Wraps the base context in one whose configuration uses the English locale, so resources on
     * this screen resolve as English whatever the device language; a null context is passed on
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        var updatedContext = newBase

        if (newBase != null) {
            val config = newBase.resources.configuration
            config.setLocale(Locale("en"))
            updatedContext = newBase.createConfigurationContext(config)
        }
        super.attachBaseContext(updatedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the base
        // activity starts its lifecycle.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_pass)

        style = configManager.get().riderApp.style

        setTicketIds(
            (intent.getStringArrayListExtra(EXTRA_TICKET_IDS_LIST))?.toList()
        )

        displayAsMultiRider = intent.getBooleanExtra(EXTRA_DISPLAY_AS_MULTI_RIDER, false)

        intent.getStringExtra(EXTRA_TICKET_ANIMATION_NAME)?.let { animationName ->
            ticketAnimationName = animationName
        }

        // ticketAnimationName is lateinit, so this line needs the animation-name extra to have
        // been present in the intent.
        presenter.getTicketAnimationFromStore(ticketAnimationName)
    }

    override fun onResume() {
        super.onResume()

        // The bundle read here is the one onPause stored in this activity's intent; on the first
        // resume after launch there is none, so null is passed.
        presenter.restoreState(
            if (intent != null && intent.extras != null)
                intent.extras?.getBundle(KEY_STORED_BUNDLE) else
                null
        )

        layoutManagerSavedState = if (intent != null && intent.extras != null)
            intent.extras?.getParcelable<Parcelable>(EXTRA_TICKET_LAYOUT_STATE)
                    as LinearLayoutManager.SavedState?
        else
            null

        // Runs on every resume, so settings and ticket ids reach the presenter again each time the
        // screen returns.
        initializeTicketList()

        findViewById<FlashPassAnimationView>(R.id.rv_animation_view).onResume()
    }

    override fun onPause() {
        super.onPause()

        // The intent doubles as storage across pause and resume; only a non-null state is written,
        // so an older stored bundle otherwise stays.
        presenter.generateStorableState()?.let {
            intent?.putExtra(KEY_STORED_BUNDLE, it)
        }

        // The scroll position is saved only when the layout manager is a LinearLayoutManager,
        // which updateData always installs.
        val rv = findViewById<RecyclerView>(R.id.rv_ticket_list)
        (rv.layoutManager as? LinearLayoutManager)
            ?.onSaveInstanceState()
            ?.also { savedState ->
                intent?.putExtra(EXTRA_TICKET_LAYOUT_STATE, savedState)
            }
        findViewById<FlashPassAnimationView>(R.id.rv_animation_view).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<FlashPassAnimationView>(R.id.rv_animation_view).onDestroy()
    }

    /**
     * Shows a styled, dismissible alert when true and hides it when false; swiping it up and
     * tapping its cancel glyph both go through dismissAnimationsOffAlert.
     */
    override fun displayAnimationsOffAlert(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            findViewById<InAppAlertView>(R.id.iaa_flash_pass).visibility = View.VISIBLE
            findViewById<InAppAlertView>(R.id.iaa_flash_pass)
                .setBackgroundColor(
                    style.colors.uiColors().errorColor
                )
            findViewById<InAppAlertView>(R.id.iaa_flash_pass)
                .setTextColor(
                    style.colors.uiColors().whiteColor
                )
            findViewById<InAppAlertView>(R.id.iaa_flash_pass)
                .setBoldTypeface(fontProvider.boldTypeface)
            findViewById<InAppAlertView>(R.id.iaa_flash_pass)
                .setGlyphTypeface(fontProvider.glyphTypeface)
            findViewById<InAppAlertView>(R.id.iaa_flash_pass)
                .setTextTypeface(fontProvider.`default`())
            findViewById<InAppAlertView>(R.id.iaa_flash_pass)
                .setCancelGlyphText(IconType.CLOSE_MD.defaultValue)
            findViewById<InAppAlertView>(R.id.iaa_flash_pass)
                .onSwipeEvent(SwipeDirection.UP) {
                    dismissAnimationsOffAlert()
                }
            findViewById<InAppAlertView>(R.id.iaa_flash_pass).onCancelSelected {
                dismissAnimationsOffAlert()
            }
        } else {
            findViewById<InAppAlertView>(R.id.iaa_flash_pass).visibility = View.GONE
        }
    }

    override fun displayTicketAnimation(ticketAnimation: TicketAnimation, spriteSheet: Bitmap) {
        findViewById<FlashPassAnimationView>(R.id.rv_animation_view).displayTicketAnimation(
            ticketAnimation,
            spriteSheet
        )
    }

    override fun finishActivity() {
        finish()
    }

    override fun updateData(tickets: List<List<TicketDataModel>>) {
        // A new adapter replaces the old one on every update; the presenter is passed as a
        // TicketStateProxy only if it implements that type, else null.
        adapter = FlashPassTicketAdapter(
            tickets,
            displayAsMultiRider ?: false,
            presenter as? TicketStateProxy,
            configManager,
            fontProvider,
            ticketDataLookup,
            presenter,
            presenter.shouldShowActivationTimeOnExpandedQRCode(),
            deviceUtils
        )

        // Carries over a code that updateSecurityCode stored before this adapter existed.
        adapter?.securityCodeLabel = securityCode?.code

        // Grayscale turns on when any ticket group counts as expired; one expired group among
        // three is enough.
        val shouldApplyGrayscale = tickets.any { TicketDataModel.isTicketsExpired(it) }
        setGrayScale(shouldApplyGrayscale)

        findViewById<RecyclerView>(R.id.rv_ticket_list).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_ticket_list).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Restoring after the new horizontal layout manager is installed returns the list to the
        // position saved in onPause.
        layoutManagerSavedState?.also { layoutManagerStateSaved ->
            (findViewById<RecyclerView>(R.id.rv_ticket_list).layoutManager
                    as LinearLayoutManager).onRestoreInstanceState(layoutManagerStateSaved)
        }

        // Check if the ticket list already has a snap helper attached
        // to prevent exceptions when trying to attach again
        if (findViewById<RecyclerView>(R.id.rv_ticket_list).onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(
                findViewById(R.id.rv_ticket_list)
            )
        }
    }

    /**
     * Stored as well as applied, so an adapter built later by updateData picks up the same code.
     */
    override fun updateSecurityCode(securityCode: SecurityCode?) {
        this.securityCode = securityCode
        adapter?.securityCodeLabel = securityCode?.code
    }

    private fun initializeTicketList() {
        presenter.setAgencyScope(provideAgencyScope())
        presenter.setMaxTicketsForMulti(provideMaxNumberTicketsQrCode())
        presenter.setShowAsMultiRiderView(displayAsMultiRider ?: false)
        (presenter as FlashPassPresenter).setTicketIds(ticketIds)
    }

    private fun provideAgencyScope() = configManager.get().scope

    private fun dismissAnimationsOffAlert() {
        findViewById<InAppAlertView>(R.id.iaa_flash_pass)
            .visibility = View.GONE
        // Tells the presenter the alert was dismissed, in addition to hiding it.
        presenter.setDismissedLowPowerAlert(true)
    }

    private fun setGrayScale(grayScale: Boolean)
    {
        findViewById<FlashPassAnimationView>(R.id.rv_animation_view).setGrayScale(grayScale)
    }

    /**
     * Fixed at 1 and sent to the presenter as its maximum ticket count for a multi-rider QR code.
     */
    private fun provideMaxNumberTicketsQrCode(): Int = QR_CODE_MULTI_COUNT

    /**
     * buildIntent writes the ticket-id, multi-rider and animation-name keys that onCreate reads,
     * and onPause writes the layout-state and stored-bundle keys that onResume reads.
     */
    companion object {
        private const val EXTRA_TICKET_IDS_LIST = "extraTicketIdsList"
        private const val EXTRA_DISPLAY_AS_MULTI_RIDER = "extraDisplayAsMultiRider"
        private const val EXTRA_TICKET_LAYOUT_STATE = "extraTicketLayoutState"
        private const val EXTRA_TICKET_ANIMATION_NAME = "extraTicketAnimationName"
        private const val QR_CODE_MULTI_COUNT = 1
        private const val KEY_STORED_BUNDLE = "keyStoredBundle"

        fun buildIntent(
            activity: Context,
            tickets: List<TicketDataModel>,
            displayAsMultiRider: Boolean
        ): Intent =
            Intent(activity, FlashPassActivity::class.java).apply {
                // A ticket with a null id contributes an empty string, so the list keeps one entry
                // per ticket.
                putStringArrayListExtra(EXTRA_TICKET_IDS_LIST, ArrayList(tickets.map { it.id ?: "" }))
                putExtra(EXTRA_DISPLAY_AS_MULTI_RIDER, displayAsMultiRider)
                // first() throws on an empty list, so callers must pass at least one ticket; only
                // the first ticket's product animation is used.
                putExtra(EXTRA_TICKET_ANIMATION_NAME, tickets.first().product?.animation)
            }
    }
}
