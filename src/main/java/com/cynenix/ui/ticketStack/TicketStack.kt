/*
 * Inflates a ticket card. The card holds caller-supplied TscBasicLayout components, two thin views
 * beneath it stand for further tickets, and a footer holds the count, a price and an alert line.
 * Colours and the glyph font are kept in fields and reapplied, so later components pick them up.
 * Each transition switches the footer's state and then rebuilds the count text from ticketCount
 * and the label resource last given.
 */
package com.cynenix.ui.ticketStack

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.configuration.model.Colors
import com.cynenix.ui.R

/**
 * A ticket drawn as a card (its layout components, set with [setTicketComponents]) with up to two
 * card edges peeking out below it when it stands for several tickets, and a footer line that
 * shows the count with a price, a retrievable state or an alert.
 */
class TicketStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val vgTop: LinearLayout
    private val vgComponents: LinearLayout
    private val vLayerOne: View
    private val vLayerTwo: View
    private val tvAlertGlyph: TextView
    private val tvAlert: TextView
    private val tvCount: TextView
    private val tvPrice: TextView

    /**
     * Both are kept so that any later call can redraw the count line through updateCountText.
     */
    private var ticketCount = 1
    private var countLabelResId: Int? = null

    private var primaryColor = Color.DKGRAY
    private var dividerColor = Color.LTGRAY
    private var contrastColor = Color.WHITE
    private var glyphTypeface: Typeface? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.custom_view_ticket_stack, this)
        vgTop = findViewById(R.id.vg_ticket_stack_top)
        vgComponents = findViewById(R.id.vg_tsc_components)
        vLayerOne = findViewById(R.id.v_ticket_stack_layer_one)
        vLayerTwo = findViewById(R.id.v_ticket_stack_layer_two)
        tvAlertGlyph = findViewById(R.id.tv_ticket_stack_alert_glyph)
        tvAlert = findViewById(R.id.tv_ticket_stack_alert)
        tvCount = findViewById(R.id.tv_product_count)
        tvPrice = findViewById(R.id.tv_ticket_stack_price)
        // Runs after the views are found, so the default colours show from the start.
        applyColors()
    }

    /**
     * Replaces the card's contents with [components], one under the other, their text in the
     * contrast colour.
     */
    fun setTicketComponents(components: List<TscBasicLayout>) {
        vgComponents.removeAllViews()
        components.forEachIndexed { index, component ->
            (component.parent as? android.view.ViewGroup)?.removeView(component)
            component.indexInContainer = index
            component.containingView = vgComponents
            // The current glyph font and contrast colour are applied here because applyColors and
            // setGlyphTypeface only reach children present at their call.
            glyphTypeface?.let { component.setGlyphTypeface(it) }
            component.setTscTextColor(contrastColor)
            vgComponents.addView(component)
        }
    }

    fun setTopContainerContentDescription(description: String?) {
        vgTop.contentDescription = description
    }

    /**
     * Shows one peeking edge for two tickets and two for three or more; the count line follows.
     * [animate] fades the edges in and out.
     */
    fun adjustTicketCount(count: Int, animate: Boolean) {
        // Example: a count of 1 hides both edges, 2 shows one and 3 or more shows both; 0 or a
        // negative count hides both, and the footer shows that number.
        ticketCount = count
        showLayer(vLayerOne, count > 1, animate)
        showLayer(vLayerTwo, count > 2, animate)
        updateCountText()
    }

    /**
     * The footer shows "count label" and the [price] of the tickets in the cart.
     */
    fun transitionTicketToCartPriceDisplay(countLabelResId: Int, price: String) {
        this.countLabelResId = countLabelResId
        hideAlert()
        tvPrice.text = price
        tvPrice.visibility = View.VISIBLE
        updateCountText()
    }

    /**
     * The ticket can't be used yet: the card is greyed and the footer shows [glyph] and [message]
     * in the error colour of [colors].
     */
    fun transitionTicketToUnavailable(glyphTypeface: Typeface, glyph: String, colors: Colors?, message: String?) {
        // Only transitionTicketToRetrievable sets the card back to full opacity.
        vgTop.alpha = UNAVAILABLE_ALPHA
        tvAlertGlyph.typeface = glyphTypeface
        tvAlertGlyph.text = glyph
        tvAlert.text = message
        // With null colors, the glyph and message keep their current colour; Color.parseColor
        // throws on an unreadable error colour.
        colors?.let {
            val errorColor = Color.parseColor(it.error)
            tvAlertGlyph.setTextColor(errorColor)
            tvAlert.setTextColor(errorColor)
        }
        tvAlertGlyph.visibility = View.VISIBLE
        // The glyph shows even without a message; only a null or empty message hides the text.
        tvAlert.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The tickets can be moved to this device: the footer shows their count.
     */
    fun transitionTicketToRetrievable(countLabelResId: Int) {
        this.countLabelResId = countLabelResId
        vgTop.alpha = 1f
        hideAlert()
        tvPrice.visibility = View.GONE
        updateCountText()
    }

    /**
     * The tickets can't be moved to this device: the card is greyed and the footer shows the
     * message [messageResId] beside their count.
     */
    fun transitionTicketToNonretrievable(messageResId: Int, countLabelResId: Int) {
        this.countLabelResId = countLabelResId
        vgTop.alpha = UNAVAILABLE_ALPHA
        tvPrice.visibility = View.GONE
        // This state shows the message without a glyph.
        tvAlertGlyph.visibility = View.GONE
        tvAlert.setText(messageResId)
        tvAlert.visibility = View.VISIBLE
        updateCountText()
    }

    /** The card's colour. */
    fun setPrimaryColor(color: Int) {
        primaryColor = color
        applyColors()
    }

    /** The colour of the peeking card edges. */
    fun setDividerColor(color: Int) {
        dividerColor = color
        applyColors()
    }

    /** The colour of text drawn on the card. */
    fun setContrastColor(color: Int) {
        contrastColor = color
        applyColors()
    }

    /**
     * The price, alert and count colours are set straight on the views and not stored, so
     * applyColors does not restore them.
     */
    fun setPriceColor(color: Int) {
        tvPrice.setTextColor(color)
    }

    fun setTicketAlertTextColor(color: Int) {
        tvAlert.setTextColor(color)
        tvAlertGlyph.setTextColor(color)
    }

    /** The colour of the footer's count text. */
    fun setDefaultTextColor(color: Int) {
        tvCount.setTextColor(color)
    }

    fun setGlyphTypeface(typeface: Typeface) {
        glyphTypeface = typeface
        tvAlertGlyph.typeface = typeface
        // Only current children that implement TscGlyphComponent get the font now; later ones get
        // it in setTicketComponents through glyphTypeface.
        for (i in 0 until vgComponents.childCount) {
            (vgComponents.getChildAt(i) as? TscGlyphComponent<*>)?.setGlyphTypeface(typeface)
        }
    }

    fun setDefaultTypeface(typeface: Typeface) {
        tvCount.typeface = typeface
        // setItalicTypeface also sets the alert's font, so whichever of the two runs last decides
        // it.
        tvAlert.typeface = typeface
    }

    fun setBoldTypeface(typeface: Typeface) {
        tvPrice.typeface = typeface
    }

    fun setItalicTypeface(typeface: Typeface) {
        tvAlert.typeface = typeface
    }

    private fun updateCountText() {
        val label = countLabelResId?.let { context.getString(it) }
        // Example: a ticketCount of 3 with a label resolving to "tickets" gives "3 tickets"; with
        // no label id set yet, it shows just "3".
        tvCount.text = if (label == null) ticketCount.toString() else "$ticketCount $label"
    }

    private fun hideAlert() {
        tvAlertGlyph.visibility = View.GONE
        tvAlert.visibility = View.GONE
    }

    private fun showLayer(layer: View, show: Boolean, animate: Boolean) {
        val wanted = if (show) View.VISIBLE else View.GONE
        // Returning early when the visibility is already right keeps a repeated call from
        // restarting the fade.
        if (layer.visibility == wanted) return
        layer.visibility = wanted
        // Only showing fades; hiding is immediate. The alpha starts at 0, so the edge fades in
        // over LAYER_ANIMATION_MS.
        if (animate && show) {
            layer.alpha = 0f
            layer.animate().alpha(1f).setDuration(LAYER_ANIMATION_MS).start()
        }
    }

    private fun applyColors() {
        vgTop.setBackgroundColor(primaryColor)
        vLayerOne.setBackgroundColor(dividerColor)
        vLayerTwo.setBackgroundColor(dividerColor)
        // Children that are TscBasicLayout get the contrast colour again; the footer's colours are
        // left alone.
        for (i in 0 until vgComponents.childCount) {
            (vgComponents.getChildAt(i) as? TscBasicLayout)?.setTscTextColor(contrastColor)
        }
    }

    companion object {
        /**
         * Half opacity for cards that can't be used or retrieved.
         */
        private const val UNAVAILABLE_ALPHA = 0.5f
        private const val LAYER_ANIMATION_MS = 200L

        /**
         * The side of a two-column ticket row that takes the next component.
         */
        enum class AvailableCell {
            LEFT,
            RIGHT
        }
    }
}
