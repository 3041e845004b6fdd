/*
 * Shows the account tab as a list of rows chosen by the presenter, and implements
 * AccountManagementView for it. A tapped row goes to the presenter through the adapter's callback.
 * The presenter answers with navigateTo or navigateToReducedFareId, which start the matching
 * screens, sign-in and account creation for a result. The binding exists only between onCreateView
 * and onDestroyView, so styling and error snackbars are skipped while it is gone. Whether account
 * creation is allowed is asked of the turndown manager at tap time.
 */
package com.cynenix.rider.accountManagement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R
import com.cynenix.rider.account.ui.AboutUsActivity
import com.cynenix.rider.account.ui.CreateAccountActivity
import com.cynenix.rider.account.ui.LoginActivity
import com.cynenix.rider.account.ui.PromoCodesActivity
import com.cynenix.rider.account.ui.ReducedFareIdActivity
import com.cynenix.rider.account.ui.UpdateInfoActivity
import com.cynenix.rider.accountManagement.securitySettings.SecuritySettingsActivity
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.databinding.FragmentAccountManagementBinding
import com.cynenix.rider.payment.ui.PaymentListActivity
import com.cynenix.rider.tripUtilities.LinkParser
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.ui.font.FontProvider
import com.cynenix.user.model.User
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The account tab: signing in or up when signed out; the account's details, payment methods,
 * security settings, promo codes, reduced-fare ID and signing out when signed in; and what the app is.
 */
class AccountManagementFragment :
    LifecycleAwarePresenterFragment<AccountManagementView, AccountManagementPresenter>(), AccountManagementView {

    /**
     * Filled by injection in onAttach; the phrase manager resolves the texts of the
     * account-creation dialog.
     */
    @Inject
    lateinit var phraseManager: PhraseManager

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var configManager: ConfigurationManager

    @Inject
    lateinit var turndownManager: TurndownManager

    @Inject
    lateinit var linkParser: LinkParser

    /**
     * Cleared in onDestroyView, so nothing here keeps the destroyed view hierarchy.
     */
    private var binding: FragmentAccountManagementBinding? = null
    /**
     * Created with the fragment, so it outlives each view; the lambda reads presenter only when a
     * row is tapped.
     */
    private val adapter = RowsAdapter { presenter.onRowSelected(it) }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, as dagger-android asks of fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentAccountManagementBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_account_management, container, false)
        this.binding = binding
        binding.mtToolbar.title = getString(R.string.ra_account_title)
        // A root tab, so its toolbar shows no back button.
        binding.mtToolbar.showBackButton = false
        binding.mtToolbar.fontProvider = fontProvider
        binding.rvAccountManagement.layoutManager = LinearLayoutManager(inflater.context)
        // The same adapter is attached to every new view, so rows already given show again at
        // once.
        binding.rvAccountManagement.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun applyStyle(style: Style) {
        // Does nothing without a view; otherwise binds the style immediately instead of waiting
        // for the next frame.
        binding?.run {
            this.style = style
            executePendingBindings()
        }
    }

    override fun showRows(rows: List<AccountManagementPresenter.Row>) {
        adapter.rows = rows
    }

    override fun navigateTo(row: AccountManagementPresenter.Row) {
        // A detached fragment has no context, and the tap is ignored.
        val context = context ?: return
        when (row) {
            // Started for a result with each screen's own request code, so the outcome comes back
            // to this fragment.
            AccountManagementPresenter.Row.SIGN_IN ->
                startActivityForResult(LoginActivity.buildIntent(context), LoginActivity.LOGIN_ACTIVITY_RESULT_INT)
            // The flag is read at each tap, so a change in turndown state applies without new
            // rows.
            AccountManagementPresenter.Row.CREATE_ACCOUNT -> if (turndownManager.isCreateAccountDisabled) {
                showAccountCreationDisabled(context)
            } else {
                startActivityForResult(CreateAccountActivity.buildIntent(context),
                    CreateAccountActivity.CREATE_ACCOUNT_ACTIVITY_RESULT_INT)
            }
            AccountManagementPresenter.Row.UPDATE_INFO -> startActivity(UpdateInfoActivity.buildIntent(context))
            AccountManagementPresenter.Row.PAYMENT_METHODS -> startActivity(PaymentListActivity.buildIntent(context))
            AccountManagementPresenter.Row.SECURITY_SETTINGS -> startActivity(SecuritySettingsActivity.buildIntent(context))
            AccountManagementPresenter.Row.PROMO_CODES -> startActivity(PromoCodesActivity.buildIntent(context))
            AccountManagementPresenter.Row.ABOUT_US -> startActivity(AboutUsActivity.buildIntent(context))
            // These rows start nothing here; the reduced-fare ID screen needs the user and is
            // opened through navigateToReducedFareId instead.
            AccountManagementPresenter.Row.REDUCED_FARE_ID, AccountManagementPresenter.Row.LOG_OUT -> Unit
        }
    }

    /** The agency has turned account creation off: says so, with the agency's own words. */
    private fun showAccountCreationDisabled(context: Context) {
        // Title and message are phrase keys resolved through the phrase manager; OK only closes
        // the dialog.
        AlertDialog.Builder(context)
            .setTitle("ra_turndown_account_creation_disabled_title".toPhrase(phraseManager))
            .setMessage("ra_turndown_account_creation_disabled".toPhrase(phraseManager))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun navigateToReducedFareId(user: User) {
        // Same detached check as navigateTo. The user travels in the launch intent, and the screen
        // is not started for a result, so its changes do not come back here.
        val context = context ?: return
        startActivity(ReducedFareIdActivity.buildIntent(context, user))
    }

    override fun showGlobalError(resId: Int) {
        // Without a view there is nowhere to anchor the snackbar, so the error is dropped.
        val root = binding?.root ?: return
        Snackbar.make(root, resId, Snackbar.LENGTH_LONG).show()
    }

    /** One text row per account row; a tap hands the row to [onRowClicked]. */
    private class RowsAdapter(
        private val onRowClicked: (AccountManagementPresenter.Row) -> Unit
    ) : RecyclerView.Adapter<RowsAdapter.ViewHolder>() {

        /**
         * Every assignment redraws the whole list, even when the new rows equal the old.
         */
        var rows: List<AccountManagementPresenter.Row> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * The cell layout's root must be a TextView, or the cast throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_account_management_row, parent, false) as TextView
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val row = rows[position]
            // Each row gives its title as a string resource.
            holder.textView.setText(row.titleRes)
            // Reset on every bind, so a recycled cell reports the row it now shows.
            holder.textView.setOnClickListener { onRowClicked(row) }
        }

        override fun getItemCount() = rows.size

        class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }
}
