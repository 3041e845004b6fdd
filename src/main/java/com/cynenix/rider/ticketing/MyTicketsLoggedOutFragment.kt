/*
 * The fragment serves as the presenter's view. It wires the three buttons to the presenter in
 * onCreateView and shows the presenter's disabled-feature texts in a one-button system dialog.
 * Injection in onCreate supplies the font provider and configuration that onCreateView and
 * showMessage read. binding is set in onCreateView, and applyStyle writes the style into it.
 * Navigation starts activities from the host activity and does nothing while the fragment is
 * detached.
 */
package com.cynenix.rider.ticketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.rider.R
import com.cynenix.rider.account.ui.CreateAccountActivity
import com.cynenix.rider.account.ui.LoginActivity
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.databinding.FragmentMyTicketsLoggedOutBinding
import com.cynenix.rider.ticketing.selection.TicketSelectionActivity
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.ui.dialog.DialogButton
import com.cynenix.ui.dialog.ListButton
import com.cynenix.ui.dialog.SystemDialog
import com.cynenix.ui.font.FontProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * My tickets for a rider who isn't signed in: a message and the buy, sign-in and create-account
 * buttons, each handed to the presenter, which checks the turndown switches first.
 */
class MyTicketsLoggedOutFragment : LifecycleAwarePresenterFragment<MyTicketsLoggedOutView, MyTicketsLoggedOutPresenter>(),
    MyTicketsLoggedOutView {

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var configManager: ConfigurationManager

    @Inject
    lateinit var turndownManager: TurndownManager

    private lateinit var binding: FragmentMyTicketsLoggedOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every click only forwards to the presenter. Whether buying or account creation is
        // allowed is decided there, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_tickets_logged_out, container, false)
        binding.btnLoggedOutBuyTickets.setOnClickListener { presenter.buyTicketsSelected() }
        binding.btnLoggedOutSignIn.setOnClickListener { presenter.signInRequested() }
        binding.btnLoggedOutCreateAccount.setOnClickListener { presenter.createAccountRequested() }
        binding.tvLoggedOutMessage.typeface = fontProvider.default()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen on every resume, not only the first.
        presenter.trackView()
    }

    override fun applyStyle(style: Style) {
        // executePendingBindings applies the style now rather than on the next frame.
        binding.setStyle(style)
        binding.executePendingBindings()
    }

    override fun startBuyTicketsFlow() {
        activity?.run { startActivity(TicketSelectionActivity.buildIntent(this)) }
    }

    override fun showPurchaseDisabled() {
        // The title and body come from the presenter, so the wording lives there.
        showMessage(presenter.getTitleTextForPurchaseDisabled(), presenter.getBodyTextForPurchaseDisabled())
    }

    override fun navigateToSignIn() {
        activity?.run { startActivity(LoginActivity.buildIntent(this)) }
    }

    override fun navigateToCreateAccount() {
        activity?.run { startActivity(CreateAccountActivity.buildIntent(this)) }
    }

    override fun showCreateAccountDisabled() {
        showMessage(presenter.getTitleTextForCreateAccountDisabled(), presenter.getBodyTextForCreateAccountDisabled())
    }

    private fun showMessage(title: String, body: String) {
        // Colours are read from the configuration on each call rather than cached in the fragment.
        val colors = configManager.get().riderApp.style.colors
        val dialog = SystemDialog.newInstance(R.drawable.alert_lg, title, R.string.ra_common_dialog_displayed, body, colors.black)
        dialog.setButtons(listOf(
            DialogButton(getString(android.R.string.ok), ListButton.ButtonStyle.Focus, colors.primary, View.OnClickListener {
                dialog.dismiss()
            })
        ))
        // Shown in the child fragment manager, tagged with the class's simple name.
        dialog.show(childFragmentManager, MyTicketsLoggedOutFragment::class.java.simpleName)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyTicketsLoggedOutFragment()
    }
}
