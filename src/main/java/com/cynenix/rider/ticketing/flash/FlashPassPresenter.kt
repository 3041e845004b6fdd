/*
 * Shows a rider's tickets as a flash pass and keeps each visible page's code current. setTicketIds
 * reads the tickets, splits them into pages with pagesOf, and then calls loadSecurityCode, which
 * needs the agency scope to be set first. Each cell view that the view starts gets its own refresh
 * stream, kept in qrGenerators and in the shared subscriptions, so that stopping one cell or
 * tearing down the presenter disposes it. The per-ticket enlarged states and the low-power
 * dismissal are held in plain fields. generateStorableState and restoreState carry them through a
 * Bundle.
 */
package com.cynenix.rider.ticketing.flash

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import com.cynenix.DeviceUtils
import com.cynenix.PhoneHomeRepository
import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.security.ticket.model.SpriteSheet
import com.cynenix.ticketing.interactor.GetCurrentSecurityCodeInteractor
import com.cynenix.ticketing.interactor.GetTicketAnimationForTicketInteractor
import com.cynenix.ticketing.interactor.GetTicketsByIdInteractor
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.payload.TicketPayloadFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the flash pass: reads the tickets by id and splits them into pages (one ticket a page, or
 * up to the multi-ticket limit per page in multi-rider mode), loads the security animation and the
 * day's security code, and keeps each visible page's code fresh by rebuilding its payload every
 * [QR_REFRESH_SECONDS]. It also remembers, per ticket, whether the code was left enlarged, and
 * whether the rider dismissed the warning that power saving stops the animation.
 */
class FlashPassPresenter @Inject internal constructor(
    private val deviceUtils: DeviceUtils,
    private val getTicketsByIdInteractor: GetTicketsByIdInteractor,
    private val getTicketAnimationForTicketInteractor: GetTicketAnimationForTicketInteractor,
    private val getCurrentSecurityCodeInteractor: GetCurrentSecurityCodeInteractor,
    private val ticketPayloadFactory: TicketPayloadFactory,
    private val phoneHomeRepository: PhoneHomeRepository,
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<FlashPassView>(), TicketStateProxy, DisposableHandler by DisposingDisposableHandler() {

    /**
     * Stays null until setAgencyScope is called; without it, loadSecurityCode sends nothing to the
     * view.
     */
    private var agencyScope: String? = null
    /**
     * Always at least 1, because the setter clamps it. pagesOf passes it to chunked, which throws
     * on a size of zero or less.
     */
    private var maxTicketsForMulti = 1
    private var showAsMultiRider = false
    private var dismissedLowPowerAlert = false
    /**
     * Keyed by ticket id: true means enlarged and false means shrunk. A ticket with no entry has
     * no remembered state.
     */
    private val qrExpandedStates = mutableMapOf<String, Boolean>()
    /**
     * Holds at most one refresh stream per cell view, because startTicketQrCodeGenerator always
     * stops the previous stream first.
     */
    private val qrGenerators = mutableMapOf<FlashPassTicketCellView, Disposable>()

    fun setAgencyScope(scope: String) {
        agencyScope = scope
    }

    fun setMaxTicketsForMulti(max: Int) {
        // For example, 0 or -3 becomes 1, so multi-rider mode then shows one ticket per page.
        maxTicketsForMulti = max.coerceAtLeast(1)
    }

    fun setShowAsMultiRiderView(showAsMultiRider: Boolean) {
        this.showAsMultiRider = showAsMultiRider
    }

    fun setDismissedLowPowerAlert(dismissed: Boolean) {
        dismissedLowPowerAlert = dismissed
    }

    /** The pass opens on the ticket's details; the rider taps the code to enlarge it for scanning. */
    fun isFlashPassLaunchInScanMode(): Boolean = false

    /** An enlarged code is titled with the ticket's activation time rather than its expiry. */
    fun shouldShowActivationTimeOnExpandedQRCode(): Boolean = true

    /**
     * Reads the tickets and shows them; the pass closes when none of them is left on the device.
     */
    fun setTicketIds(ticketIds: List<String>?) {
        // A null list does nothing at all: the pass neither closes nor shows anything.
        if (ticketIds == null) return
        // Every call adds another subscription; the interactor's observable can emit again, and
        // each emission rebuilds the pages.
        subscriptions.add(
            getTicketsByIdInteractor.setTicketIds(ticketIds).observable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ tickets ->
                    if (tickets.isEmpty()) {
                        // An empty list means none of the requested tickets remain, so the pass
                        // closes instead of showing no pages.
                        view?.finishActivity()
                    } else {
                        view?.updateData(pagesOf(tickets))
                        // The warning shows only when power saving is on and the rider has not
                        // dismissed it; the answer is sent again on every emission.
                        view?.displayAnimationsOffAlert(!dismissedLowPowerAlert && deviceUtils.isPowerSaveModeOn())
                        // The security code is read only after there are tickets to show, and it
                        // is read again on each emission.
                        loadSecurityCode()
                    }
                }, { Timber.e(it, "Unable to read the flash pass tickets") })
        )
    }

    /**
     * Example: with 5 tickets and a limit of 2 in multi-rider mode, the pages are [t1,t2],
     * [t3,t4], [t5]. Otherwise the result is five single-ticket pages. Input order is kept.
     */
    internal fun pagesOf(tickets: List<TicketDataModel>): List<List<TicketDataModel>> =
        if (showAsMultiRider) tickets.chunked(maxTicketsForMulti) else tickets.map { listOf(it) }

    private fun loadSecurityCode() {
        // Without a scope, the method returns before subscribing.
        val scope = agencyScope ?: return
        subscriptions.add(
            getCurrentSecurityCodeInteractor.setAgencyScope(scope).observable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ view?.updateSecurityCode(it) }, {
                    Timber.e(it, "Unable to read the security code")
                    // On failure the view receives null, so it shows no code rather than a stale
                    // one.
                    view?.updateSecurityCode(null)
                })
        )
    }

    /** Loads the animation [name] and its sprite sheet and hands both to the view. */
    fun getTicketAnimationFromStore(name: String) {
        // The map runs upstream of subscribeOn, so the Base64 and bitmap decoding happen on the io
        // scheduler, not the main thread.
        subscriptions.add(
            getTicketAnimationForTicketInteractor.setTicketAnimationName(name).observable()
                .map { animation -> animation to spriteSheetBitmap(animation.spriteSheet) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ (animation, bitmap) -> view?.displayTicketAnimation(animation, bitmap) },
                    { Timber.e(it, "Unable to load the ticket animation $name") })
        )
    }

    /**
     * The sprite sheet arrives as one Base64 image split in three parts, in order.
     */
    private fun spriteSheetBitmap(spriteSheet: SpriteSheet): Bitmap {
        // The three parts are joined in the order prop1, prop2, prop3 before decoding.
        // Base64.decode throws on malformed input, and that error reaches the subscriber's error
        // branch.
        val bytes = Base64.decode(spriteSheet.prop1 + spriteSheet.prop2 + spriteSheet.prop3, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not an image. The exception turns that
        // case into the logged error path, so the view is never called with a missing bitmap.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("The sprite sheet is not an image")
    }

    /**
     * Starts refreshing the code of [cellView] from [tickets]; a running refresh of that cell is
     * replaced.
     */
    fun startTicketQrCodeGenerator(tickets: List<TicketDataModel>, cellView: FlashPassTicketCellView) {
        // Stopping first means a rebound cell never has two streams writing codes into it.
        stopTicketQrCodeGenerator(cellView)
        // The layouts are read once, when the stream starts; a later configuration change affects
        // only refreshes started after it.
        val layouts = configurationManager.get().riderApp.ticketLayoutConfigs
        // The interval emits at once and then every 30 seconds. concatMapSingle builds one payload
        // at a time in order, so a slow build delays the next one instead of overlapping it. Any
        // error ends the stream, and the cell keeps its last code.
        val generator = Observable.interval(0, QR_REFRESH_SECONDS, TimeUnit.SECONDS, schedulerProvider.computation())
            .concatMapSingle { ticketPayloadFactory.generatePayload(tickets, layouts, phoneHomeRepository.getLastUpdatedTime()) }
            .map { qrCodeBitmap(it) }
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ cellView.setQrCode(it) }, { Timber.e(it, "Unable to build the flash pass code") })
        // Kept in both places: the map lets one cell's stream be stopped, and subscriptions
        // disposes every stream when the presenter is torn down.
        qrGenerators[cellView] = generator
        subscriptions.add(generator)
    }

    fun stopTicketQrCodeGenerator(cellView: FlashPassTicketCellView) {
        // A cell with no running stream is ignored. Removing the stream from subscriptions as well
        // keeps that set from holding streams already stopped.
        qrGenerators.remove(cellView)?.let {
            it.dispose()
            subscriptions.remove(it)
        }
    }

    private fun qrCodeBitmap(payload: String): Bitmap {
        // The matrix can come out larger than the requested 512×512 when the payload does not fit,
        // so the code below uses the matrix's own width and height.
        val matrix = QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, QR_SIZE_PX, QR_SIZE_PX)
        // Fills the pixels in rows: x = i % width and y = i / width. For example, with width 512,
        // i = 1030 gives x = 6 and y = 2. createBitmap reads the array in that same order.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Returns null both for a null id and for a ticket with no remembered state.
     */
    override fun getQrExpandedStateOrNull(ticketId: String?): Boolean? = ticketId?.let { qrExpandedStates[it] }

    override fun putQrExpandedState(qrStateIsExpanded: Boolean, ticketId: String) {
        qrExpandedStates[ticketId] = qrStateIsExpanded
    }

    /** What survives a pause: the enlarged codes and the dismissed warning. */
    fun generateStorableState(): Bundle? = Bundle().apply {
        putBoolean(KEY_DISMISSED_LOW_POWER_ALERT, dismissedLowPowerAlert)
        // A Bundle here holds lists of strings, so the map is split into expanded ids and
        // collapsed ids.
        putStringArrayList(KEY_EXPANDED_TICKET_IDS, ArrayList(qrExpandedStates.filterValues { it }.keys))
        putStringArrayList(KEY_COLLAPSED_TICKET_IDS, ArrayList(qrExpandedStates.filterValues { !it }.keys))
    }

    fun restoreState(state: Bundle?) {
        state ?: return
        // If the key is missing, the current value is kept.
        dismissedLowPowerAlert = state.getBoolean(KEY_DISMISSED_LOW_POWER_ALERT, dismissedLowPowerAlert)
        // Restored entries are merged into the map, not replacing it. The collapsed ids are
        // applied last, so an id found in both lists ends up collapsed.
        state.getStringArrayList(KEY_EXPANDED_TICKET_IDS)?.forEach { qrExpandedStates[it] = true }
        state.getStringArrayList(KEY_COLLAPSED_TICKET_IDS)?.forEach { qrExpandedStates[it] = false }
    }

    private companion object {
        /**
         * QR_REFRESH_SECONDS sets the code refresh interval; QR_SIZE_PX is the requested side of
         * the code, in pixels.
         */
        const val QR_REFRESH_SECONDS = 30L
        const val QR_SIZE_PX = 512
        const val KEY_DISMISSED_LOW_POWER_ALERT = "dismissedLowPowerAlert"
        const val KEY_EXPANDED_TICKET_IDS = "expandedTicketIds"
        const val KEY_COLLAPSED_TICKET_IDS = "collapsedTicketIds"
    }
}
