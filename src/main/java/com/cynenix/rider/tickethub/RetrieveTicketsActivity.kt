/*
 * Shows the user's tickets in groups, with a count of the retrievable ones, and asks for
 * confirmation in a modal before retrieving them. Clicks on the retrieve button, the cancel action
 * and the modal buttons go to the presenter, which calls back through the view methods here.
 * applyStyle stores the style and builds the list adapter once, and later ticket updates fill that
 * adapter. An error closes any open modal and shows a banner. The retrieval result is returned as
 * the activity result, and then the activity finishes.
 */
package com.cynenix.rider.tickethub

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.tickethub.adapter.RetrieveTicketsAdapter
import com.cynenix.rider.tickethub.presenter.RetrieveTicketsPresenter
import com.cynenix.rider.tickethub.view.RetrieveTicketsView
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ui.dialog.DialogButton
import com.cynenix.ui.dialog.ListButton
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.dialog.SystemDialog
import com.cynenix.ui.util.uiColors

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_retrieve_tickets.*

class RetrieveTicketsActivity : CynenixBaseActivity<RetrieveTicketsView, RetrieveTicketsPresenter>(), RetrieveTicketsView {

    // Set by Dagger in onCreate. initializeAdapter throws IllegalArgumentException if it is still
    // null.
    @Inject
    @JvmField
    var ticketDataLookup: TicketDataLookup? = null
    private lateinit var viewDataBinding: ViewDataBinding
    // Stays null until a style is known. Ticket updates that arrive before that are dropped by the
    // safe call in updateRetrievableTickets.
    private var retrieveTicketsAdapter: RetrieveTicketsAdapter? = null
    var style: Style? = null
    // Kept so an error can dismiss the retrieval modal before the banner shows.
    var dialog: SystemDialog? = null

    companion object {
        fun buildIntent(context: Context) = Intent(context, RetrieveTicketsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injected fields are already set when the base activity's
        // onCreate runs.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_tickets)
        // Goes through the overridden setSupportActionBar below, which also clears the title and
        // wires the cancel action.
        setSupportActionBar(mt_toolbar)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume. It replaces the previous listener, so clicks are not handled
        // twice.
        vg_retrieve_tickets_button.setOnClickListener { presenter.retrieveTicketsButtonClicked() }
    }

    override fun updateRetrievableTickets(ticketsToRetrieve: List<List<TicketDataModel>>) {
        // Builds the adapter here if a style was applied but no adapter exists yet.
        style?.also { initializeAdapter(it) }
        retrieveTicketsAdapter?.ticketsToRetrieve = ticketsToRetrieve

        // Only the first ticket of each group decides the whole group. For example, groups [A, B]
        // with RETRIEVABLE first and [C] with another status give 2. An empty group makes first()
        // throw NoSuchElementException.
        val ticketCount = ticketsToRetrieve
                .filter { it.first().status == "RETRIEVABLE" }
                .sumBy { it.size }

        tv_retrievable_tickets_count.text = ticketCount.toString()
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)

        mt_toolbar.title = ""
        mt_toolbar.actionButtonText = getString(android.R.string.cancel)
        mt_toolbar.showActionButton = true
        mt_toolbar.onActionSelectedListener = View.OnClickListener { presenter.onCancel() }
    }

    override fun cancel() = finish()

    override fun showError(messageId: Int) {
        b_message_banner.text = getString(messageId)
        hideDialogAndDisplayBanner()
    }

    override fun showError(message: String) {
        b_message_banner.text = message
        hideDialogAndDisplayBanner()
    }

    private fun hideDialogAndDisplayBanner() {
        dialog?.dismiss()
        // Falls back to this colour when there is no style or its colours are missing.
        b_message_banner.setTextColor(style?.colors?.error ?: "#550000")
        b_message_banner.animateIn()
    }

    override fun notifyRetrieveTicketsStatus(retrievalCallWasSuccessful: Boolean) {
        // 1 signals a successful retrieval to the caller, 0 a failed one
        setResult(if (retrievalCallWasSuccessful) 1 else 0)
        finish()
    }

    override fun showRetrieveModal() {
        val title = getString(R.string.ra_retrieve_tickets_modal_title)
        val subtitle = getString(R.string.ra_retrieve_tickets_modal_body)

        // Stored in the field so hideDialogAndDisplayBanner can dismiss it.
        dialog = SystemDialog.newInstance(R.drawable.alert_lg, title, R.string
                .ra_common_dialog_displayed, subtitle, configManager.get().riderApp.style.colors.black)

        // Continue asks the presenter to process the retrieval. Cancel only closes the modal and
        // leaves the activity open.
        dialog?.setButtons(listOf(DialogButton(getString(R.string.ra_common_continue), ListButton
                .ButtonStyle.Focus, configManager.get().riderApp.style.colors.primary, View
                .OnClickListener { presenter.processRetrieveTickets() }), DialogButton(
                getString(android.R.string.cancel), ListButton
                .ButtonStyle.Normal, configManager.get().riderApp.style.colors.black, View
                .OnClickListener { dialog?.dismiss() })))

        dialog?.show(supportFragmentManager, RetrieveTicketsActivity::class.java.simpleName)
    }

    override fun applyStyle(style: Style) {
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
        // Stored so a later updateRetrievableTickets can build the adapter with the same style.
        this.style = style

        val uiColors = style.colors.uiColors()

        mt_toolbar.actionButtonEnabled = true
        mt_toolbar.actionButtonEnabledColor = uiColors.primaryColor

        val drawable = ContextCompat.getDrawable(this, R.drawable.bg_rounded_edges_30) as GradientDrawable
        // Gives the ticket count badge a semi-transparent white background.
        drawable.setColor(Color.parseColor("#48ffffff"))

        tv_retrievable_tickets_count.background = drawable

        vg_main_container.setBackgroundColor(uiColors.whiteColor)

        initializeAdapter(style)
    }

    override fun initializeAdapter(style: Style) {
        // The null check makes the adapter and layout manager get set only once. Styles applied
        // after that do not reach the existing adapter.
        if (retrieveTicketsAdapter == null) {
            retrieveTicketsAdapter = RetrieveTicketsAdapter(style, ticketDataLookup
                    ?: throw IllegalArgumentException("Required value was null."), configManager,
                    configManager.get().riderApp.ticketLayoutConfigs, fontProvider)

            vg_retrieve_tickets.layoutManager = LinearLayoutManager(this)
            vg_retrieve_tickets.adapter = retrieveTicketsAdapter
        }
    }

    // Synchronized on the activity instance, so concurrent callers toggle the loading view one at
    // a time.
    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        this.displayLoadingView(shouldDisplay)
    }
}
