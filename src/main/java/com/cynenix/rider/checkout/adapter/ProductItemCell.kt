/*
 * Builds one checkout row as a FrameLayout that holds a product quantity counter and, when asked,
 * a ticket stack. The init block inflates the row layout, then styles the counter, and styles the
 * stack only when hasTicketStack is true. Callers then set the count, the click listeners and the
 * accessibility text, and call setTicketStack to fill the stack. The animation methods work by
 * changing the counter's alpha and its layout-param width. Every method finds the counter and
 * stack again through findViewById, so the view hierarchy is the only shared state.
 */
package com.cynenix.rider.checkout.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.cynenix.configuration.model.Layout
import com.cynenix.configuration.model.Style
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.tickethub.ui.TicketCountLabel
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.ticketing.model.TicketStackAdapter
import com.cynenix.rider.ticketing.ui.ProductCountIncrementer
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.ui.TopLevelFunctions
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType
import com.cynenix.ui.ticketStack.TicketStack
import com.cynenix.ui.util.UiTopLevelFunctions

/**
 * hasTicketStack is read only in init; style and fontProvider may be null, and each styling step
 * is skipped when its value is missing.
 */
class ProductItemCell(
        context: Context,
        hasTicketStack: Boolean = false,
        private val style: Style? = null,
        private val fontProvider: FontProvider? = null,
        private val ticketStateManager: TicketStateManager,
        private val configurationManager: ConfigurationManager,
        private val phraseManager: PhraseManager
) : FrameLayout(context) {

    /**
     * inflate must run first, because both initializers find their views inside the inflated
     * layout.
     */
    init {
        inflate(context, R.layout.cell_product_checkout, this)
        initializeTicketIncrementer()

        if (hasTicketStack) {
            initializeTicketStack()
        }
    }

    // Slides the cell in from the right screen edge, then fades in and widens the counter.
    fun animateCellAsFirstProduct() {
        // Waiting for a global layout pass means the counter already has a measured width;
        // removing the listener first makes the animation run once per call, not on every later
        // layout.
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@ProductItemCell.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Setting translationX to the full display width in pixels moves the row off the
                // right edge before it is drawn.
                this@ProductItemCell.translationX = Resources.getSystem().displayMetrics.widthPixels.toFloat()

                this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).alpha = 0f
                val counterLayoutParams = this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams
                counterLayoutParams.width = 0
                this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams = counterLayoutParams
                val counterAlphaAnim = ObjectAnimator.ofFloat(this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter), View.ALPHA, 1f)
                val slideLeftAndShowIncrementerSet = AnimatorSet()
                val slideLeft = ObjectAnimator.ofFloat(this@ProductItemCell, View.TRANSLATION_X, 0f)
                // The target width comes from the measured width. The other two methods use the
                // dimension resource instead.
                val incrementerWidthAnimator = ValueAnimator.ofFloat(0f, this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).width.toFloat())

                incrementerWidthAnimator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    val layoutParams = this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams
                    layoutParams.width = value.toInt()
                    this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams = layoutParams
                }

                // The slide runs first, then the fade and the widening run together. Setting the
                // duration on the set gives each child 700 ms, so the whole sequence takes about
                // 1400 ms.
                slideLeftAndShowIncrementerSet.play(counterAlphaAnim).with(incrementerWidthAnimator).after(slideLeft)
                slideLeftAndShowIncrementerSet.duration = 700
                slideLeftAndShowIncrementerSet.interpolator = AccelerateDecelerateInterpolator()
                slideLeftAndShowIncrementerSet.start()
            }
        })
    }

    /**
     * Applies the visible or hidden counter state at once, with no animation. The cast needs
     * layout params that are not null, so the row must already have been given params, for example
     * by being added to a parent.
     */
    fun shouldShowProductIncrementer(shouldDisplay: Boolean) {

        // Resetting the height to WRAP_CONTENT lets the row resize to fit whichever counter state
        // follows.
        val layoutParams = this.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.layoutParams = layoutParams

        if (shouldDisplay) {
            findViewById<ProductCountIncrementer>(R.id.pci_product_counter).alpha = 1f
            val counterLayoutParams = findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams
            counterLayoutParams.width = context.resources.getDimensionPixelSize(R.dimen.view_incrementer_widget_width)
            findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams = counterLayoutParams
        } else {
            findViewById<ProductCountIncrementer>(R.id.pci_product_counter).alpha = 0f
            val counterLayoutParams = findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams
            counterLayoutParams.width = 0
            findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams = counterLayoutParams
        }
    }

    /**
     * Returns an animator that has not been started, so the caller decides when to start it or how
     * to combine it with others. When shouldDisplay is true, the width runs from 0 up to the
     * dimension width while alpha goes to 1; when false, both run the other way.
     */
    fun generateProductIncrementerFadeAnimation(shouldDisplay: Boolean): Animator {

        val incrementerAnim = AnimatorSet()

        val counterAlphaAnim =
            if (shouldDisplay) {
                ObjectAnimator.ofFloat(this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter), View.ALPHA, 1f)
            } else {
                ObjectAnimator.ofFloat(this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter), View.ALPHA, 0f)
            }

        val full_counter_width = context.resources.getDimensionPixelSize(R.dimen.view_incrementer_widget_width).toFloat()

        val incrementerWidthAnimator =
            if (shouldDisplay) {
                ValueAnimator.ofFloat(0f, full_counter_width)
            } else {
                ValueAnimator.ofFloat(full_counter_width, 0f)
            }
        // Each frame writes the width back through layoutParams, which makes the counter lay out
        // again at that width, so neighbouring views move with it.
        incrementerWidthAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val layoutParams = this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams
            layoutParams.width = value.toInt()
            this@ProductItemCell.findViewById<ProductCountIncrementer>(R.id.pci_product_counter).layoutParams = layoutParams
        }

        incrementerAnim.playTogether(counterAlphaAnim, incrementerWidthAnimator)
        return incrementerAnim
    }

    /**
     * The value goes straight to the counter, which draws the number.
     */
    fun setProductCount(quantityAmount: Int) {
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).productCount = quantityAmount }

    fun setAsSingleQuantityOnly(isSingleQuantity: Boolean) {
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).isSingleQuantityOnly = isSingleQuantity }

    /**
     * On each tap the caller's callback runs first. Then a haptic event fires, and the resource
     * phrase joined to the description with a space is announced if accessibility is on.
     */
    fun setOnIncrementClickListener(accessibilityDescription: String, onClickListener: () -> Unit) {
        val productCounter = findViewById<ProductCountIncrementer>(R.id.pci_product_counter)
        val incrementArrow = productCounter.findViewById<TextView>(R.id.tv_glyph_increment)
        incrementArrow.setOnClickListener {
            onClickListener()
            TopLevelFunctions.hapticEvent(context)
            val localizedDescription =
                listOf(
                    context.getString(R.string.ra_ticket_buy_increment_arrow_clicked_content_description),
                    accessibilityDescription
                ).joinToString(" ")

            TopLevelFunctions.performAccessibilityAnnouncementIfEnabled(localizedDescription, incrementArrow, context)
        }
    }

    fun setOnDecrementClickListener(accessibilityDescription: String, onClickListener: () -> Unit) {
        val productCounter = findViewById<ProductCountIncrementer>(R.id.pci_product_counter)
        val decrementArrow = productCounter.findViewById<TextView>(R.id.tv_glyph_decrement)
        decrementArrow.setOnClickListener {
            onClickListener()
            // The haptic event and the announcement are skipped when the arrow's content
            // description contains the trash-can start phrase. setCounterContentDescriptions
            // builds that description, so a tap on the trash can makes no announcement here.
            if (!decrementArrow.contentDescription.contains(it.context.getString(R.string.ra_payments_checkout_trash_can_accessibility_start))) {
                TopLevelFunctions.hapticEvent(context)
                val localizedDescription =
                    listOf(
                        it.context.getString(R.string.ra_ticket_buy_decrement_arrow_clicked_content_description),
                        accessibilityDescription
                    ).joinToString(" ")
                TopLevelFunctions.performAccessibilityAnnouncementIfEnabled(localizedDescription, decrementArrow, context)
            }
        }
    }

    /**
     * Fills all three counter descriptions from the payments-checkout phrases. Only the trash-can
     * text gets an end phrase after the description.
     */
    fun setTicketIncrementerContentDescriptions(accessibilityDescription: String) {
        setCounterContentDescriptions(
            accessibilityDescription,
            R.string.ra_payments_checkout_increase_arrow_accessibility_start,
            R.string.ra_payments_checkout_decrease_arrow_accessibility_start,
            R.string.ra_payments_checkout_trash_can_accessibility_start,
            R.string.ra_payments_checkout_trash_can_accessibility_end
        )
    }

    /**
     * ticketList must not be empty, because first() throws on an empty list. fontProvider must
     * also have been given, or the !! below throws.
     */
    fun setTicketStack(ticketDataLookup: TicketDataLookup, ticketLayout: Layout?, ticketList: List<TicketDataModel>) {

        // The count multiplies the list size by the first entry's ticketQuantity, or by 1 when
        // that is missing. For example, 3 entries with ticketQuantity 2 give 6 tickets.
        val numberOfTickets = ticketList.size * (ticketList.first().product?.ticketQuantity ?: 1)
        val ticketCountText = TicketCountLabel.getSingularOrPluralTicketCountLabel(numberOfTickets)

        // The adapter updates the views already in the stack. The count and price calls that
        // follow then change that stack.
        TicketStackAdapter(
            ticketDataLookup,
            fontProvider!!,
            product_cell_ticket_stack,
            ticketLayout,
            ticketList
        ).updateExistingStack()
        product_cell_ticket_stack.adjustTicketCount(numberOfTickets, true)
        // The price is the list size times the first entry's price in hundredths, with 0 when that
        // price is missing. For example, 3 × 250 is 750, and the currency formatter turns it into
        // a display amount.
        product_cell_ticket_stack.transitionTicketToCartPriceDisplay(
            ticketCountText,
            ticketDataLookup.currencyFormatter.formatHundredthsToAmountWithSymbol(ticketList.size * (ticketList.first().price ?: 0))
        )

        // The cart-availability view appears only when the config flag is exactly true; null or
        // false both skip it.
        if (configurationManager.get().riderApp.features?.config?.ticketing?.shouldShowActivatableInCart == true) {
            setUpActivatableInCartView(ticketList, fontProvider)
        }
    }

    /**
     * Collects every ticket that the state manager's unavailable calculator matches. Then it calls
     * transitionTicketToUnavailable once for each one, using the fail badge glyph and the ticket's
     * phrase-resolved unavailable message when it has one.
     */
    private fun setUpActivatableInCartView(
        unexpiredTickets: List<TicketDataModel>,
        fontProvider: FontProvider
    ) {
        val unavailableTickets:MutableList<TicketDataModel> = mutableListOf()
        unexpiredTickets.forEach {
            if (ticketStateManager.isUnavailableTicketCalculator.matchesState(it)) {
                unavailableTickets.add(it)
            }
        }
        unavailableTickets.forEach {
                product_cell_ticket_stack.transitionTicketToUnavailable(
                    fontProvider.glyphTypeface,
                    IconType.BADGE_FAIL_MD.defaultValue,
                    style?.colors,
                    it.unavailableMessage?.let { phraseKey -> phraseManager.get(phraseKey) }
                )
        }
    }

    /**
     * Passes toggleState straight through and returns whatever toggleIncrementer returns.
     */
    fun toggleIncrementerView(toggleState: Boolean) =
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).toggleIncrementer(toggleState)

    /**
     * The getter looks the stack up on every access, so it only finds the view after inflation and
     * only when the layout contains that id.
     */
    private val product_cell_ticket_stack: TicketStack
        get() = findViewById(R.id.product_cell_ticket_stack)

    /**
     * Each description joins the phrase resource and the caller's text with single spaces. For
     * example, start phrase, then the product description, then the end phrase for the trash can.
     */
    private fun setCounterContentDescriptions(
        descriptiveContent: String,
        increaseStartResourceId: Int,
        decreaseStartResourceId: Int,
        trashCanStartResourceId: Int,
        trashCanEndResourceId: Int
    ) {
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).incrementGlyphContentDescription = listOf(context.getString(increaseStartResourceId), descriptiveContent).joinToString(" ")
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).decrementGlyphContentDescription = listOf(context.getString(decreaseStartResourceId), descriptiveContent).joinToString(" ")
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).trashCanGlyphContentDescription = listOf(context.getString(trashCanStartResourceId), descriptiveContent, context.getString(trashCanEndResourceId)).joinToString(" ")
    }

    /**
     * Colors, and turning off alwaysShowDecrementGlyph, apply only when uiColors returns a value.
     * Without a style the counter keeps its own defaults.
     */
    private fun initializeTicketIncrementer() {

        style?.colors?.let {
            val uiColors = UiTopLevelFunctions.uiColors(it)
            if (uiColors != null) {
                findViewById<ProductCountIncrementer>(R.id.pci_product_counter).primaryColor = uiColors.primaryColor
                findViewById<ProductCountIncrementer>(R.id.pci_product_counter).neutralColor = uiColors.blackColor
                findViewById<ProductCountIncrementer>(R.id.pci_product_counter).alwaysShowDecrementGlyph = false
            }
        }

        // Without a fontProvider the counter keeps its default typefaces, but its glyph codes
        // below are still set.
        fontProvider?.let {
            findViewById<ProductCountIncrementer>(R.id.pci_product_counter).setGlyphTypeface(it.glyphTypeface)
            findViewById<ProductCountIncrementer>(R.id.pci_product_counter).textTypeface = it.boldTypeface
        }

        // The increment and decrement glyphs use the same chevron value.
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).incrementGlyph = IconType.CHEVRON_MD.defaultValue
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).decrementGlyph = IconType.CHEVRON_MD.defaultValue
        findViewById<ProductCountIncrementer>(R.id.pci_product_counter).trashCanGlyph = IconType.TRASH_MD.defaultValue
    }

    /**
     * Runs only for rows built with hasTicketStack true. It sets the stack's colors and typefaces
     * in the same way as the counter's.
     */
    private fun initializeTicketStack() {

        style?.colors?.let {
            val uiColors = UiTopLevelFunctions.uiColors(it)
            if (uiColors != null) {
                product_cell_ticket_stack.setPrimaryColor(uiColors.primaryColor)
                product_cell_ticket_stack.setDividerColor(uiColors.lightGray1Color)
                product_cell_ticket_stack.setContrastColor(uiColors.whiteColor)
                product_cell_ticket_stack.setPriceColor(uiColors.confirmationColor)
                product_cell_ticket_stack.setDefaultTextColor(uiColors.blackColor)
            }
        }

        fontProvider?.let {
            product_cell_ticket_stack.setGlyphTypeface(it.glyphTypeface)
            product_cell_ticket_stack.setDefaultTypeface(it.default())
            product_cell_ticket_stack.setBoldTypeface(it.boldTypeface)
            product_cell_ticket_stack.setItalicTypeface(it.lightItalicTypeface)
        }
    }

    /**
     * Leaves fontProvider null, so the counter and stack keep their default typefaces, and the
     * setTicketStack precondition is not met.
     */
    constructor(
        context: Context,
        hasTicketStack: Boolean,
        style: Style?,
        ticketStateManager: TicketStateManager,
        configurationManager: ConfigurationManager,
        phraseManager: PhraseManager,
    ):this(context, hasTicketStack, style, null, ticketStateManager, configurationManager, phraseManager)

    constructor(
        context: Context,
        hasTicketStack: Boolean,
        ticketStateManager: TicketStateManager,
        configurationManager: ConfigurationManager,
        phraseManager: PhraseManager
    ):this(context, hasTicketStack, null, null, ticketStateManager, configurationManager, phraseManager)

    /**
     * Builds a row with no ticket stack, no style and no fontProvider, so only the counter, with
     * its default look, is set up.
     */
    constructor(context: Context, ticketStateManager: TicketStateManager,
        configurationManager: ConfigurationManager,
        phraseManager: PhraseManager,
    ):this(context, false, null, null, ticketStateManager, configurationManager, phraseManager)
}
