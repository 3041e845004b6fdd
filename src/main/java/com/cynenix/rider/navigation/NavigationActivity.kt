/*
 * Hosts the home screen's tab bar and swaps the page beneath it when a tab is selected or the
 * ticketing state changes. The presenter calls showTabs on start and showTicketingState as states
 * arrive. The activity keeps the latest state, so the tickets tab shows it when selected later.
 */
package com.cynenix.rider.navigation

import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.databinding.ActivityMainBinding
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.navigation.ui.NavigationAdapter
import com.cynenix.rider.ticketing.MyTicketsNoConnectionFragment
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjection

/**
 * The home screen: the configured tabs (my tickets, buy tickets, trip tools, account) along the
 * bottom, and the selected tab's page above them. The tickets tab follows the sign-in state as
 * it changes (the device's accounts), and the no-connection page's button tries again.
 */
class NavigationActivity : CynenixBaseActivity<NavigationView, NavigationPresenter>(), NavigationView,
    MyTicketsNoConnectionFragment.OnActionButtonClickedListener {

    private lateinit var binding: ActivityMainBinding

    private var navigationAdapter: NavigationAdapter? = null

    /**
     * The latest state from the presenter, which showPage uses for any tab; it counts as signed
     * out until the first state arrives.
     */
    private var ticketingState = NavigationAdapter.NavigationStates.TICKETING_LOGGED_OUT_STATE

    /** Null until a state arrives, so the first state always shows the tickets page. */
    private var shownTicketingState: NavigationAdapter.NavigationStates? = null

    private val accountsListener = OnAccountsUpdateListener { presenter.refreshTicketingState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.tlNavigation.setFontProvider(getFontProvider())
        // A null handler delivers updates on the main thread, and false skips an immediate call
        // with the current accounts, since onResume already reads the state.
        AccountManager.get(this).addOnAccountsUpdatedListener(accountsListener, null, false)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; without it AccountManager would keep a
        // reference to this activity.
        AccountManager.get(this).removeOnAccountsUpdatedListener(accountsListener)
        super.onDestroy()
    }

    override fun onActionButtonClicked() = presenter.refreshTicketingState()

    override fun applyStyle(style: Style) {
        binding.style = style
        binding.executePendingBindings()
    }

    override fun showTabs(order: List<String>) {
        val tabLayout = binding.tlNavigation
        // onStart calls this on every start, so the tabs are built only the first time.
        if (tabLayout.hasItems()) {
            return
        }
        val adapter = NavigationAdapter(this, order)
        navigationAdapter = adapter
        // Tabs are added unselected, so no selection event fires before the listener exists;
        // selecting tab 0 below then shows its page.
        adapter.items.forEach { tabLayout.addTab(tabLayout.newTab(), false) }
        tabLayout.setItems(adapter.items)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // An empty order gives no tab 0, so no page is shown.
        tabLayout.getTabAt(0)?.select()
    }

    override fun showTicketingState(state: NavigationAdapter.NavigationStates) {
        ticketingState = state
        // Example: the same state twice in a row leaves the page alone; a change that arrives
        // while the account tab is selected is stored and shown when the tickets tab is next
        // selected.
        if (state == shownTicketingState) {
            return
        }
        shownTicketingState = state
        val position = binding.tlNavigation.selectedTabPosition
        if (navigationAdapter?.dependsOnTicketingState(position) == true) {
            showPage(position)
        }
    }

    private fun showPage(position: Int) {
        val page = navigationAdapter?.fragmentAt(position, ticketingState)
        val transaction = supportFragmentManager.beginTransaction()
        if (page != null) {
            transaction.replace(R.id.fl_container, page)
        } else {
            // A tab without a page empties the container, so the previous tab's page is not left
            // showing.
            supportFragmentManager.findFragmentById(R.id.fl_container)?.let { transaction.remove(it) }
        }
        // commitAllowingStateLoss lets an update that arrives after onSaveInstanceState commit
        // without throwing; such a change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, NavigationActivity::class.java)
    }
}
