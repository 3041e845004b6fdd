/*
 * Renders the checkout for ProductCheckoutPresenter and turns its taps into presenter calls.
 * onCreate sets up the toolbar's add action, the product list adapter with its step callbacks, and
 * the payment and purchase clicks. applyStyle, called from the presenter's onResume, styles the
 * adapter, the binding and the payment view. Each cart refresh calls showProducts, showTotals,
 * showSelectedPayment and setPurchaseEnabled, and showEmptyCart last. Of the screens opened from
 * here, only the payment choice returns a result, which is handled in onActivityResult.
 */
package com.cynenix.rider.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynenix.configuration.model.Style
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.rider.R
import com.cynenix.rider.checkout.adapter.ProductCheckoutAdapter
import com.cynenix.rider.databinding.ActivityProductCheckoutBinding
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.navigation.NavigationActivity
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.ui.PaymentSelectionForPurchaseActivity
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.ticketing.selection.TicketSelectionActivity
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.font.IconType
import com.cynenix.ui.util.uiColors
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The checkout: the cart's products with their count steppers, the number of tickets and their
 * total, the payment chosen (a tap opens the payment choice) and the purchase button. The toolbar's
 * action adds more tickets through product selection.
 */
class ProductCheckoutActivity : CynenixBaseActivity<ProductCheckoutView, ProductCheckoutPresenter>(),
    ProductCheckoutView {

    /**
     * Gives the adapter its lookups and provides the currency formatter for the totals and the
     * payment view.
     */
    @Inject
    lateinit var ticketDataLookup: TicketDataLookup

    @Inject
    lateinit var ticketStateManager: TicketStateManager

    /**
     * Only its warnMonthsToExpire is used, passed to the payment view along with the selected
     * payment.
     */
    @Inject
    lateinit var paymentConfigurationProvider: PaymentConfigurationProvider

    private lateinit var binding: ActivityProductCheckoutBinding

    /**
     * Created in onCreate, and applyStyle sets its style, so applyStyle must not run before
     * onCreate has built it.
     */
    private lateinit var adapter: ProductCheckoutAdapter

    /**
     * Null until applyStyle runs; until then the purchase error banner keeps its text colour and
     * the payment view gets null.
     */
    private var style: Style? = null

    companion object {
        /** The request code of the payment choice. */
        private const val REQUEST_PAYMENT_SELECTION = 60

        fun buildIntent(context: Context): Intent = Intent(context, ProductCheckoutActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection before super.onCreate, which attaches the presenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_checkout)

        setSupportActionBar(binding.mtToolbar)
        binding.mtToolbar.setTitle(R.string.ra_checkout_screen_title)
        binding.mtToolbar.onBackSelectedListener = object : CustomToolbar.OnBackSelectedListener {
            override fun onBackSelected() = finish()
        }
        binding.mtToolbar.showActionButton = true
        binding.mtToolbar.actionButtonEnabled = true
        binding.mtToolbar.actionButtonTypeface = fontProvider.glyphTypeface
        // The action button shows an icon glyph as text, so it needs the glyph typeface set above
        // and a content description for screen readers.
        binding.mtToolbar.actionButtonText = IconType.ADD_MD.defaultValue
        binding.mtToolbar.actionButtonContentDescription = getString(R.string.ra_checkout_add_tickets)
        binding.mtToolbar.onActionSelectedListener = View.OnClickListener { presenter.addTicketsClicked() }

        // The step callbacks hand a product's whole ticket list to the presenter, which picks the
        // ticket to copy or remove.
        adapter = ProductCheckoutAdapter(ticketDataLookup, ticketStateManager, configManager, phraseManager, fontProvider,
            object : ProductCheckoutAdapter.ProductCountListener {
                override fun onIncrement(productTickets: List<TicketDataModel>) = presenter.incrementProduct(productTickets)
                override fun onDecrement(productTickets: List<TicketDataModel>) = presenter.decrementProduct(productTickets)
            })
        binding.vgProductItemsList.layoutManager = LinearLayoutManager(this)
        binding.vgProductItemsList.adapter = adapter

        binding.tvProductCheckout.setText(R.string.ra_checkout_purchase_button)
        binding.tvProductConfirm.setText(R.string.ra_checkout_choose_payment)
        binding.vgPaymentSelectionCheckout.setOnClickListener { presenter.paymentSelectionClicked() }
        binding.btnProductCheckout.setOnClickListener { presenter.purchaseClicked() }
    }

    override fun applyStyle(style: Style) {
        this.style = style
        adapter.style = style
        binding.style = style
        binding.executePendingBindings()
        val colors = style.colors.uiColors()
        binding.btnProductCheckout.setBackgroundColor(colors.primaryColor)
        binding.vPaymentSeparator.setBackgroundColor(colors.lightGray1Color)
        binding.tvProductCheckoutAlertMessage.setTextColor(colors.errorColor)
        binding.vgPaymentSelectionCheckout.applyStyle(style)
    }

    override fun showProducts(products: List<List<TicketDataModel>>) {
        // Hides any earlier alert on every refresh; showEmptyCart, which the presenter calls after
        // this, can show it again.
        binding.vgProductCheckoutAlertMessage.visibility = View.GONE
        adapter.products = products
    }

    override fun showTotals(ticketCount: Int, totalPrice: Int) {
        // The singular label is used only for exactly one ticket; zero uses the plural.
        val label = getString(if (ticketCount == 1) R.string.ra_common_ticket else R.string.ra_common_tickets)
        binding.tvCheckoutTotalTickets.text = getString(R.string.ra_checkout_total_tickets_format, ticketCount, label)
        // totalPrice is in hundredths, so 1250 is formatted as twelve and a half units with the
        // currency symbol.
        binding.tvCheckoutPriceTotal.text = getString(R.string.ra_checkout_total_price_format,
            ticketDataLookup.currencyFormatter.formatHundredthsToAmountWithSymbol(totalPrice))
    }

    override fun showSelectedPayment(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        binding.vgPaymentSelectionCheckout.showPaymentMethodPurchaseOption(paymentMethodPurchaseOption,
            ticketDataLookup.currencyFormatter, paymentConfigurationProvider.config().warnMonthsToExpire, style)
    }

    override fun setPurchaseEnabled(enabled: Boolean, paymentChosen: Boolean) {
        // The button stays enabled while no payment is chosen, so a tap leads to the payment
        // choice. Once a payment is chosen, it follows enabled: an empty cart gives false, which
        // disables the button at half opacity.
        binding.btnProductCheckout.isEnabled = enabled || !paymentChosen
        binding.btnProductCheckout.alpha = if (enabled || !paymentChosen) 1f else 0.5f
        // The choose-payment prompt shows only while no payment is chosen.
        binding.tvProductConfirm.visibility = if (paymentChosen) View.GONE else View.VISIBLE
    }

    override fun showCartLimitReached() = showAlert(getString(R.string.ra_checkout_cart_limit_reached))

    override fun showEmptyCart() = showAlert(getString(R.string.ra_checkout_empty_cart))

    /**
     * Both alerts share one message view, so the last one shown wins.
     */
    private fun showAlert(message: String) {
        binding.tvProductCheckoutAlertMessage.text = message
        binding.vgProductCheckoutAlertMessage.visibility = View.VISIBLE
    }

    override fun navigateToPaymentSelection() {
        startActivityForResult(PaymentSelectionForPurchaseActivity.buildIntent(this), REQUEST_PAYMENT_SELECTION)
    }

    override fun navigateToTicketSelection() {
        startActivity(TicketSelectionActivity.buildIntent(this))
    }

    override fun navigateToTicketHub() {
        // CLEAR_TOP with SINGLE_TOP brings back an existing NavigationActivity in the task and
        // closes the screens above it instead of stacking a new one; finish then closes this
        // screen.
        startActivity(NavigationActivity.buildIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    override fun showPurchaseError(message: String?) {
        style?.let { binding.bMessageBanner.setTextColor(it.colors.error) }
        // A null or blank message falls back to the generic purchase-failed text.
        binding.bMessageBanner.setText(message?.takeIf { it.isNotBlank() } ?: getString(R.string.ra_checkout_purchase_failed))
        binding.bMessageBanner.animateIn()
    }

    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    /**
     * The payment choice answers with the option it chose; a split payment is set on the cart by
     * the split screen itself, so a choice without an option only refreshes the cart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests and cancelled payment choices change nothing.
        if (requestCode != REQUEST_PAYMENT_SELECTION || resultCode != Activity.RESULT_OK) return
        // The option is read under this key; when it is absent, the cart is only reloaded.
        val option = data?.getParcelableExtra<PaymentMethodPurchaseOption>("resultPaymentMethodPurchase")
        if (option != null) presenter.paymentMethodSelected(option) else presenter.loadCart()
    }
}
