/*
 * Feeds the checkout's RecyclerView from products, where each inner list holds one product's
 * tickets. Setting products redraws every row. Each bind finds the product's cart layout in the
 * configuration through the first ticket's ticketLayoutId and builds an accessibility description
 * from it. It then sets the cell's stack, stepper and count. A tap changes nothing here; rows only
 * change when products is set again.
 */
package com.cynenix.rider.checkout.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.common.ui.TicketLayoutConfigParser
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.ticketing.isSingleQuantity
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.ui.font.FontProvider

/**
 * The checkout's list: one [ProductItemCell] a product of the cart, its ticket stack drawn with the
 * product's cart layout and its stepper set to the product's ticket count. The stepper's taps go
 * to [listener] with the product's tickets.
 */
class ProductCheckoutAdapter(
    private val ticketDataLookup: TicketDataLookup,
    private val ticketStateManager: TicketStateManager,
    private val configurationManager: ConfigurationManager,
    private val phraseManager: PhraseManager,
    private val fontProvider: FontProvider,
    private val listener: ProductCountListener
) : RecyclerView.Adapter<ProductCheckoutAdapter.ProductViewHolder>() {

    /** Told when the rider steps a product's count up or down. */
    interface ProductCountListener {
        fun onIncrement(productTickets: List<TicketDataModel>)
        fun onDecrement(productTickets: List<TicketDataModel>)
    }

    class ProductViewHolder(val cell: ProductItemCell) : RecyclerView.ViewHolder(cell)

    /**
     * Assigning calls notifyDataSetChanged, so every visible row rebinds and there are no per-item
     * change animations.
     */
    var products: List<List<TicketDataModel>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only in onCreateViewHolder, so a new style reaches only cells created after it is set.
     */
    var style: Style? = null

    private val layoutConfigParser = TicketLayoutConfigParser(ticketDataLookup)

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val cell = ProductItemCell(parent.context, true, style, fontProvider, ticketStateManager, configurationManager, phraseManager)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ProductViewHolder(cell)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val tickets = products[position]
        // Each inner list must be non-empty, since first() throws NoSuchElementException on an
        // empty one. The layout is null when there is no product, no layout id, no layout configs
        // or no config with that id.
        val layout = tickets.first().product?.ticketLayoutId?.let { layoutId ->
            configurationManager.get().riderApp.ticketLayoutConfigs?.firstOrNull { it.id == layoutId }?.cartLayout
        }
        val description = layoutConfigParser.getAccessibilityDescriptionForTicketLayout(
            ticketDataModel = tickets.first(),
            ticketLayout = layout
        )
        holder.cell.apply {
            setTicketStack(ticketDataLookup, layout, tickets)
            setAsSingleQuantityOnly(tickets.isSingleQuantity())
            setTicketIncrementerContentDescriptions(description)
            // The count is the stack's size, e.g. a product with 3 tickets shows 3.
            setProductCount(tickets.size)
            // Both lambdas capture this row's tickets, so a tap reports the list as it was bound,
            // e.g. all 3 tickets of that stack.
            setOnIncrementClickListener(description) { listener.onIncrement(tickets) }
            setOnDecrementClickListener(description) { listener.onDecrement(tickets) }
        }
    }
}
