/*
 * Hosts the product-menu fragment and relays its callbacks. The chosen product goes to the
 * presenter, which adds it to the cart and then calls navigateToCheckout; menu and cart failures
 * come back as the show…Error calls, which slide the message banner in. A step forward or back in
 * the menu slides the banner out again. The fragment is looked up by its tag rather than held, so
 * the wiring in onCreate also reaches a fragment the system restored. applyStyle keeps the style
 * it receives, so later errors use its error colour.
 */
package com.cynenix.rider.ticketing.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.checkout.ProductCheckoutActivity
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.selection.engine.ProductSelectedListener
import com.cynenix.ticketing.selection.engine.SelectionUpdateFlowListener
import com.cynenix.ui.Banner
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.util.uiColors
import dagger.android.AndroidInjection

/**
 * Buying tickets: hosts the [ProductSelectionFragment] that walks the product menu; the product at
 * the end of the walk goes into the cart and the rider on to checkout. Back steps through the
 * menu's pages before it leaves the screen.
 */
class TicketSelectionActivity : CynenixBaseActivity<TicketSelectionView, TicketSelectionPresenter>(),
    TicketSelectionView, ProductSelectedListener, SelectionUpdateFlowListener {

    /**
     * Null until the presenter calls applyStyle; until then showError leaves the banner's text
     * colour as it is.
     */
    private var style: Style? = null

    companion object {
        private const val SELECTION_FRAGMENT_TAG = "productSelection"

        fun buildIntent(context: Context): Intent = Intent(context, TicketSelectionActivity::class.java)
    }

    /**
     * Looked up by tag on every access, so it is null before the fragment is added and finds the
     * restored instance after recreation.
     */
    private val selectionFragment: ProductSelectionFragment?
        get() = supportFragmentManager.findFragmentByTag(SELECTION_FRAGMENT_TAG) as? ProductSelectionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection before super.onCreate, which attaches the presenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_selection)

        val toolbar = findViewById<CustomToolbar>(R.id.mt_toolbar)
        setSupportActionBar(toolbar)
        toolbar.setTitle(R.string.ra_ticket_selection_screen_title)
        toolbar.onBackSelectedListener = object : CustomToolbar.OnBackSelectedListener {
            override fun onBackSelected() = onBackPressed()
        }

        // Only on a fresh start: after recreation the fragment manager has already restored the
        // fragment, and another replace would swap it for a new one. commitNow, not commit, puts
        // the fragment in the manager before the lookup just below runs.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, ProductSelectionFragment.newInstance(), SELECTION_FRAGMENT_TAG)
                .commitNow()
        }
        // Wired on every creation, fresh or restored, because the fragment found after recreation
        // is a different object from the one wired before.
        selectionFragment?.let {
            it.productSelectedListener = this
            it.selectionProxy = this
        }
    }

    override fun applyStyle(style: Style) {
        this.style = style
        val colors = style.colors.uiColors()
        findViewById<CustomToolbar>(R.id.mt_toolbar).apply {
            setBackgroundColor(colors.whiteColor)
            mvTitleTextColor = colors.blackColor
            backButtonColor = colors.blackColor
        }
    }

    override fun onBackPressed() {
        // The fragment gets the first say. Only when it does not report true (it did not handle
        // back, or there is no fragment) does the activity handle back itself. The toolbar's back
        // arrow comes through here too.
        if (selectionFragment?.onBackPressed() != true) super.onBackPressed()
    }

    override fun productSelected(selectedItem: MenuNodeProduct, propertyData: Map<String, String>, metaData: Map<String, String>) {
        presenter.productSelected(selectedItem, propertyData, metaData)
    }

    override fun serverErrorEncountered() {
        presenter.serverErrorEncountered()
    }

    /**
     * A step forward in the menu makes a shown error stale, so the banner is hidden; a step back
     * does the same below.
     */
    override fun onNextMenuItemSelectionMade() {
        findViewById<Banner>(R.id.b_message_banner).animateOut()
    }

    override fun backPressed() {
        findViewById<Banner>(R.id.b_message_banner).animateOut()
    }

    override fun onUnrecoverableErrorEncountered(errorDescription: String?) {
        presenter.unrecoverableErrorEncountered(errorDescription)
    }

    override fun navigateToCheckout() {
        startActivity(ProductCheckoutActivity.buildIntent(this))
        // finish takes this screen off the back stack, so back from checkout does not return to
        // the menu.
        finish()
    }

    override fun showCartLimitReached() = showError(getString(R.string.ra_checkout_cart_limit_reached))

    override fun showCatalogError() = showError(getString(R.string.ra_ticket_selection_catalog_error))

    /**
     * A null or blank description falls back to the generic menu error; for example "  " shows the
     * resource string.
     */
    override fun showSelectionError(errorDescription: String?) =
        showError(errorDescription?.takeIf { it.isNotBlank() } ?: getString(R.string.ra_ticket_selection_menu_error))

    private fun showError(message: String) {
        val banner = findViewById<Banner>(R.id.b_message_banner)
        style?.let { banner.setTextColor(it.colors.error) }
        banner.text = message
        banner.animateIn()
    }

    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }
}
