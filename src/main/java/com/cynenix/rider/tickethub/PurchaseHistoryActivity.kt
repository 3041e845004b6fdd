/*
 * Shows a rider's purchase history as a styled RecyclerView, fed by a presenter through the
 * PurchaseHistoryView callbacks. onCreate injects dependencies, inflates the data-bound layout and
 * gives the list a vertical layout manager. applyStyle binds the style to the layout and keeps it
 * for later adapters. Each updatePurchaseHistory call builds a fresh adapter, so the whole list is
 * replaced rather than diffed. Taps on history rows and on the footer go back to the presenter,
 * and the navigation callbacks start the checkout or web view screens.
 */
package com.cynenix.rider.tickethub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.checkout.ProductCheckoutActivity
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.tickethub.model.PurchaseHistoryFooterListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.presenter.PurchaseHistoryPresenter
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter
import com.cynenix.rider.tickethub.view.PurchaseHistoryView
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.webview.WebViewActivity
import com.cynenix.ui.CustomToolbar
import dagger.android.AndroidInjection
import javax.inject.Inject

class PurchaseHistoryActivity : CynenixBaseActivity<PurchaseHistoryView, PurchaseHistoryPresenter>(),
  PurchaseHistoryView {

  private lateinit var viewDataBinding: ViewDataBinding
  private lateinit var style: Style
  @Inject
  lateinit var ticketDataLookup: TicketDataLookup

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so that injected fields are already set when the base
    // activity's onCreate runs.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    val binding = DataBindingUtil.setContentView<ViewDataBinding>(
      this,
      R.layout.activity_purchase_history
    )
    this.viewDataBinding = binding

    setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))
    val purchaseHistoryList = findViewById<RecyclerView>(R.id.list_purchase_history)
    purchaseHistoryList.layoutManager = LinearLayoutManager(this)
  }

  override fun updatePurchaseHistory(ticketHubListData: List<TicketHubListDataItem>) {
    val purchaseHistoryListAdapter = TicketHubListAdapter(ticketHubListData)
    // applyStyle must have been called before this, because reading the unset lateinit style
    // throws.
    purchaseHistoryListAdapter.applyStyle(style)

    purchaseHistoryListAdapter.setFontProvider(fontProvider)

    purchaseHistoryListAdapter.setTicketHubItemClickListener(object :
        TicketHubListAdapter.TicketHubInteractionListener {
      override fun onTicketHubItemSelected(item: TicketHubListDataItem) {
        // A history row triggers buy-again, the footer row asks for the web account history, and
        // any other item type is ignored.
        if (item is PurchaseHistoryListDataItem) {
          presenter.onBuyAgainClicked(item)
        } else if (item is PurchaseHistoryFooterListDataItem) {
          val titlePath = getString(R.string.account_history_path)
          val baseUrl = getString(R.string.rider_web_url)
          presenter.onMoreHistoryClicked(
            baseUrl,
            titlePath
          )
        }
      }
    })
    val purchaseHistoryList = findViewById<RecyclerView>(R.id.list_purchase_history)
    purchaseHistoryList.adapter = purchaseHistoryListAdapter
  }

  override fun applyStyle(style: Style) {
    this.viewDataBinding.setVariable(BR.style, style)
    this.viewDataBinding.executePendingBindings()
    // Stored so that adapters created later in updatePurchaseHistory get the same style.
    this.style = style
  }

  override fun navigateToCheckout() {
    startActivity(ProductCheckoutActivity.buildIntent(this))
  }

  /**
   * The title is resolved from the resource id here, and the intent is built with the application
   * context rather than the activity.
   */
  override fun openWebView(titleResId: Int, url: String) {
    val title = getString(titleResId)
    startActivity(
      WebViewActivity.buildIntent(
        applicationContext,
        title,
        url,
        true,
        true,
        false
      )
    )
  }

  companion object {

    fun buildIntent(context: Context): Intent {
      return Intent(context, PurchaseHistoryActivity::class.java)
    }
  }
}
