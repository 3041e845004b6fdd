/*
 * Fragment that shows the ticket hub list in a RecyclerView and serves as its presenter's view.
 * The adapter is created once with the fragment and outlives view rebuilds. onCreateView wires the
 * adapter with the font provider and with a click listener that forwards each tap to the
 * presenter. The presenter then calls back into the view methods to restyle the screen, replace
 * the items, ask for first-activation consent or start the next screen.
 */
package com.cynenix.rider.tickethub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.checkout.ProductCheckoutActivity
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.presenter.TicketHubListPresenter
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter
import com.cynenix.rider.tickethub.view.TicketHubListView
import com.cynenix.rider.ticketing.flash.FlashPassActivity
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ui.dialog.DialogButton
import com.cynenix.ui.dialog.ListButton
import com.cynenix.ui.dialog.SystemDialog
import com.cynenix.ui.font.FontProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * My tickets for a signed-in rider: the ticket hub list. Taps go to the presenter, which decides
 * whether to activate, show the flash pass, retrieve tickets or open the purchase history.
 */
class TicketHubListFragment : LifecycleAwarePresenterFragment<TicketHubListView, TicketHubListPresenter>(),
    TicketHubListView {

    @Inject
    lateinit var ticketDataLookup: TicketDataLookup

    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Supplies the colors of the first activation dialog.
     */
    @Inject
    lateinit var configManager: ConfigurationManager

    /**
     * Set in onCreateView; applyStyle before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: ViewDataBinding

    /**
     * The last style applied; null until applyStyle runs.
     */
    private var style: Style? = null

    /**
     * Starts empty; updateTicketHubList swaps in the presenter's items.
     */
    private val adapter = TicketHubListAdapter(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order that dagger's support injection expects
        // for fragments.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_hub_list, container, false)
        // The layout manager and adapter are set on every new view, so the same adapter is
        // attached again after a view rebuild.
        viewDataBinding.root.findViewById<RecyclerView>(R.id.rv_ticket_hub_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TicketHubListFragment.adapter
        }
        adapter.setFontProvider(fontProvider)
        // Each tap goes straight to the presenter, and the fragment decides nothing itself.
        adapter.setTicketHubItemClickListener(object : TicketHubListAdapter.TicketHubInteractionListener {
            override fun onTicketHubItemSelected(item: TicketHubListDataItem) {
                presenter.onTicketHubItemSelected(item)
            }
        })
        return viewDataBinding.root
    }

    override fun applyStyle(style: Style) {
        // executePendingBindings applies the style to the layout now rather than on the next
        // frame.
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
        this.style = style
        adapter.applyStyle(style)
    }

    override fun updateTicketHubList(items: List<TicketHubListDataItem>) {
        adapter.items = items
        // The whole list is replaced and redrawn, with no diffing and no item animations.
        adapter.notifyDataSetChanged()
    }

    /**
     * The tickets travel in the Continue button's closure, so confirming hands the same list back
     * to the presenter; Cancel only dismisses, and the presenter hears nothing.
     */
    override fun showFirstActivationDialog(tickets: List<TicketDataModel>) {
        val colors = configManager.get().riderApp.style.colors
        val dialog = SystemDialog.newInstance(
            R.drawable.alert_lg,
            getString(R.string.ra_tickethub_first_activation_title),
            R.string.ra_common_dialog_displayed,
            getString(R.string.ra_tickethub_first_activation_body),
            colors.black
        )
        dialog.setButtons(listOf(
            DialogButton(getString(R.string.ra_common_continue), ListButton.ButtonStyle.Focus, colors.primary, View.OnClickListener {
                dialog.dismiss()
                presenter.onFirstActivationConfirmed(tickets)
            }),
            DialogButton(getString(android.R.string.cancel), ListButton.ButtonStyle.Normal, colors.black, View.OnClickListener {
                dialog.dismiss()
            })
        ))
        dialog.show(childFragmentManager, TicketHubListFragment::class.java.simpleName)
    }

    override fun launchFlashPass(tickets: List<TicketDataModel>, displayAsMultiRider: Boolean) {
        // An empty list starts nothing.
        if (tickets.isNotEmpty()) {
            startActivity(FlashPassActivity.buildIntent(requireContext(), tickets, displayAsMultiRider))
        }
    }

    override fun navigateToRetrieveTickets() {
        startActivity(RetrieveTicketsActivity.buildIntent(requireContext()))
    }

    override fun navigateToPurchaseHistory() {
        startActivity(PurchaseHistoryActivity.buildIntent(requireContext()))
    }

    override fun navigateToCheckout() {
        startActivity(ProductCheckoutActivity.buildIntent(requireContext()))
    }

    companion object {
        @JvmStatic
        fun newInstance() = TicketHubListFragment()
    }
}
