/*
 * Renders one flash pass page and switches its code between the small and enlarged images.
 * updateAppearance, setTicketExpired and adaptExpiredTitle each store state and then call
 * applyStateColors, so the colours are right whatever order these are called in. Taps move between
 * sizes through setQrExpanded, which tells the QrEventListener. The launch-in-scan-mode methods
 * call showExpanded directly, without telling the listener, and change window brightness through
 * DeviceUtils. hideExplodedOnLaunchQrCode reverses them. adaptTicketDateTimeTitle starts a chain
 * of half-second alpha animations that flash steps through until it runs out.
 */
package com.cynenix.rider.ticketing.flash

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.DeviceUtils
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.ticketStack.TscBasicLayout
import com.cynenix.ui.util.uiColors
import org.threeten.bp.Instant

/**
 * One flash pass page: the ticket's details (its layout cells, the time line, the security code),
 * its code, small or enlarged for scanning, and in multi-rider mode the groups of riders on the
 * page. A freshly activated ticket's time line flashes for the given number of seconds.
 */
class FlashPassTicketCellView(context: Context) : LinearLayout(context) {

    /**
     * The epoch is the value until setTicketActivationTime is called.
     */
    private var activationTime: Instant = Instant.ofEpochSecond(0)
    private var isExpired = false
    private var expiredTitle = ""
    private var qrEventListener: QrEventListener? = null
    /**
     * Tracks which image is showing, so setQrExpanded can ignore a request for the state already
     * shown.
     */
    private var qrExpanded = false
    private var primaryColor = Color.BLACK
    private var expiredColor = Color.GRAY

    private val vgComponents: LinearLayout
    private val tvTopLabel: TextView
    private val tvDateTime: TextView
    private val tvSecurityCode: TextView
    private val ivQrCode: ImageView
    private val ivQrCodeExpanded: ImageView
    private val vgDetails: View
    private val vgMultiRider: View
    private val tvMultiRiderCount: TextView
    private val vgMultiRiderGroups: LinearLayout

    /** When the page's first ticket was activated. */
    val ticketActivationTime: Instant
        get() = activationTime

    /**
     * inflate attaches the layout to this view, so every findViewById below searches the inflated
     * children.
     */
    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.custom_view_flash_pass_ticket_cell, this)
        vgComponents = findViewById(R.id.vg_flash_pass_components)
        tvTopLabel = findViewById(R.id.tv_flash_pass_top_label)
        tvDateTime = findViewById(R.id.tv_flash_pass_date_time)
        tvSecurityCode = findViewById(R.id.tv_flash_pass_security_code)
        ivQrCode = findViewById(R.id.iv_flash_pass_qr_code)
        ivQrCodeExpanded = findViewById(R.id.iv_flash_pass_qr_code_expanded)
        vgDetails = findViewById(R.id.vg_flash_pass_details)
        vgMultiRider = findViewById(R.id.vg_flash_pass_multi_rider)
        tvMultiRiderCount = findViewById(R.id.tv_flash_pass_multi_rider_count)
        vgMultiRiderGroups = findViewById(R.id.vg_flash_pass_multi_rider_groups)
        // A tap on the small code enlarges it, and a tap on the enlarged code shrinks it. Both go
        // through setQrExpanded, which informs the listener.
        ivQrCode.setOnClickListener { setQrExpanded(true) }
        ivQrCodeExpanded.setOnClickListener { setQrExpanded(false) }
    }

    fun updateAppearance(style: Style, fontProvider: FontProvider) {
        val colors = uiColors(style.colors)
        primaryColor = colors.primaryColor
        expiredColor = colors.midGrayColor
        tvDateTime.typeface = fontProvider.boldTypeface
        tvTopLabel.typeface = fontProvider.boldTypeface
        tvSecurityCode.typeface = fontProvider.boldTypeface
        tvMultiRiderCount.typeface = fontProvider.default()
        // Re-applies the current expired state with the new colours.
        applyStateColors()
    }

    fun setTicketExpired(isExpired: Boolean) {
        this.isExpired = isExpired
        applyStateColors()
    }

    fun setTicketActivationTime(time: Instant) {
        activationTime = time
    }

    fun adaptExpiredTitle(title: String) {
        expiredTitle = title
        applyStateColors()
    }

    /** The day's security code; hidden while it is unknown. */
    fun adaptSecurityCodeLabel(label: String?) {
        tvSecurityCode.text = label
        // An empty label is hidden just like a null one.
        tvSecurityCode.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun adaptPrimaryComponents(
        components: List<TscBasicLayout>,
        accessibilityDescription: String,
        expirationAccessibilityDescription: String
    ) {
        vgComponents.removeAllViews()
        // Android refuses to add a view that already has a parent. Each component is therefore
        // detached from wherever it sat, possibly another page, before it is added here.
        components.forEach { component ->
            (component.parent as? ViewGroup)?.removeView(component)
            vgComponents.addView(component)
        }
        vgComponents.contentDescription = accessibilityDescription
        tvDateTime.contentDescription = expirationAccessibilityDescription
    }

    fun setNonExplodedQrCodeContentDescription(description: String) {
        ivQrCode.contentDescription = description
    }

    fun setExplodedQrCodeContentDescription(description: String) {
        ivQrCodeExpanded.contentDescription = description
    }

    fun toggleMultiRiderVisibility(visible: Boolean) {
        vgMultiRider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Lists the page's rider groups, each with its count; tapping a group shows its ticket in the
     * details.
     */
    fun adaptMultiRiderComponents(
        totalTicketCount: Int,
        totalTicketCountText: String,
        ticketCountById: Map<String, Int>,
        componentsById: Map<String, List<TscBasicLayout>>,
        multiRiderItemSelected: FlashPassTicketAdapter.MultiRiderItemSelected,
        ticketCountAccessibilityDescription: String,
        pagingAccessibilityDescription: String,
        itemAccessibilityDescriptionById: Map<String, String>
    ) {
        // Shows the sum of the group counts, not the totalTicketCount argument. For example, {a:
        // 2, b: 3} with the text "riders" gives "5 riders".
        tvMultiRiderCount.text = "${ticketCountById.values.sum()} $totalTicketCountText"
        tvMultiRiderCount.contentDescription = "$ticketCountAccessibilityDescription, $pagingAccessibilityDescription"
        // Rows are rebuilt from scratch on each call, in the map's iteration order.
        vgMultiRiderGroups.removeAllViews()
        ticketCountById.forEach { (groupKey, count) ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                contentDescription = itemAccessibilityDescriptionById[groupKey]
                // The row starts with the group's count and a multiplication sign, for example "2
                // × ", followed by that group's components.
                addView(TextView(context).apply { text = "$count \u00D7 " })
                componentsById[groupKey].orEmpty().forEach { component ->
                    (component.parent as? ViewGroup)?.removeView(component)
                    addView(component)
                }
                // Reports the group's key, not a ticket, to the adapter callback.
                setOnClickListener { multiRiderItemSelected.onTicketGroupSelected(groupKey) }
            }
            vgMultiRiderGroups.addView(row)
        }
    }

    /** The page opens with its code enlarged and the screen at full brightness for the scanner. */
    fun transitionToInitialLaunchScanMode(animate: Boolean, deviceUtils: DeviceUtils) {
        // Calls showExpanded directly, so no QrEventListener is told and qrExpanded becomes true
        // without a recorded change.
        showExpanded(true, animate)
        (context as? Activity)?.window?.let { deviceUtils.adjustBrightness(it, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL) }
    }

    /** The enlarged code of a page opened in scan mode calls [listener] when tapped. */
    fun fullscreenOnLaunchQrClickListener(listener: () -> Unit) {
        // Replaces the tap-to-shrink listener set in init until hideExplodedOnLaunchQrCode puts it
        // back.
        ivQrCodeExpanded.setOnClickListener { listener() }
    }

    /**
     * Undoes transitionToInitialLaunchScanMode: it drops the brightness override, puts back the
     * tap-to-shrink listener, and then shrinks the code. The listener is told only if the code was
     * enlarged.
     */
    fun hideExplodedOnLaunchQrCode(deviceUtils: DeviceUtils) {
        (context as? Activity)?.window?.let { deviceUtils.adjustBrightness(it, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) }
        ivQrCodeExpanded.setOnClickListener { setQrExpanded(false) }
        setQrExpanded(false)
    }

    fun transitionToTicketDetails() {
        // Shrinks without animation and without telling the listener.
        showExpanded(false, false)
    }

    /**
     * The time line: "[hour] [day]"; while [flashRepeatCount] seconds remain, it blinks in the
     * primary colour to show the ticket was just activated.
     */
    fun adaptTicketDateTimeTitle(hour: String, day: String, flashRepeatCount: Int) {
        tvDateTime.text = "$hour $day"
        // Stops any running blink left from an earlier call, and resets the alpha so the text is
        // not left dimmed.
        tvDateTime.animate().cancel()
        tvDateTime.alpha = 1f
        if (flashRepeatCount > 0 && !isExpired) {
            // Each second is two half-second steps. For example, flashRepeatCount 3 gives
            // flash(6). An expired ticket never blinks.
            flash(flashRepeatCount * 2)
        }
    }

    fun setQrEventListener(listener: QrEventListener) {
        qrEventListener = listener
    }

    fun setQrCode(bitmap: Bitmap) {
        // Both images share the bitmap, so switching size always shows the latest code.
        ivQrCode.setImageBitmap(bitmap)
        ivQrCodeExpanded.setImageBitmap(bitmap)
    }

    private fun flash(halfSecondsLeft: Int) {
        // At zero the text is left fully visible, which ends the chain.
        if (halfSecondsLeft <= 0) {
            tvDateTime.alpha = 1f
            return
        }
        // Even counts fade to FLASH_ALPHA and odd counts fade back to 1. From 6, the chain goes
        // dim, bright, dim, bright, dim, bright, and then stops at full alpha.
        tvDateTime.animate()
            .alpha(if (halfSecondsLeft % 2 == 0) FLASH_ALPHA else 1f)
            .setDuration(HALF_SECOND_MS)
            .withEndAction { flash(halfSecondsLeft - 1) }
            .start()
    }

    private fun setQrExpanded(expanded: Boolean) {
        // Repeated taps or requests for the state already shown neither animate nor notify.
        if (qrExpanded == expanded) return
        showExpanded(expanded, true)
        qrEventListener?.onQrExpandedStateChanged(expanded)
    }

    private fun showExpanded(expanded: Boolean, animate: Boolean) {
        qrExpanded = expanded
        ivQrCodeExpanded.visibility = if (expanded) View.VISIBLE else View.GONE
        // The small code's visibility is never changed here; only the details and the enlarged
        // image swap.
        vgDetails.visibility = if (expanded) View.GONE else View.VISIBLE
        // Only enlarging fades in, over half a second; shrinking is immediate.
        if (animate && expanded) {
            ivQrCodeExpanded.alpha = 0f
            ivQrCodeExpanded.animate().alpha(1f).setDuration(HALF_SECOND_MS).start()
        }
    }

    private fun applyStateColors() {
        // While the ticket is not expired, the top label is cleared and hidden. The expired title
        // shows only after both setTicketExpired(true) and adaptExpiredTitle have run.
        tvTopLabel.text = if (isExpired) expiredTitle else ""
        tvTopLabel.visibility = if (isExpired) View.VISIBLE else View.GONE
        tvTopLabel.setTextColor(expiredColor)
        tvDateTime.setTextColor(if (isExpired) expiredColor else primaryColor)
    }

    private companion object {
        const val HALF_SECOND_MS = 500L
        const val FLASH_ALPHA = 0.2f
    }
}
