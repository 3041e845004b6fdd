/*
 * Arguments set by newInstance are read back through getters each time, so the mode and filters
 * stay with the fragment when it is recreated. onViewCreated asks the presenter to load. The
 * presenter calls back showPaymentMethods, which rebuilds every row, sorts the rows by the cells'
 * sortOrder, styles them and reapplies the default checkmark. Row taps go to the host through the
 * listener captured in onAttach. Cash rows go to the separate InCommCashPaymentListener the host
 * sets, and the add-PayPal row goes to this fragment's presenter.
 */
package com.cynenix.rider.payment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.cynenix.CurrencyFormatter
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.AddPaymentMethodListItem
import com.cynenix.rider.payment.model.CreditCardPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingInCommCashPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingPayPalPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingSmartBenefitsPaymentMethodListItem
import com.cynenix.rider.payment.model.GooglePaymentMethodListItem
import com.cynenix.rider.payment.model.PaymentMethodListItem
import com.cynenix.rider.payment.ui.incomm.InCommCashPaymentListCell
import com.cynenix.rider.payment.ui.incomm.InCommCashPaymentListener
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The list of the account's payment methods with the rows to add more. On the account's screen
 * ([MODE_MANAGE]) a row opens the method; on a purchase's screens ([MODE_SELECT]) it picks the
 * method to pay with. Its host is told through [OnPaymentListFragmentInteractionListener].
 */
class PaymentListFragment : LifecycleAwarePresenterFragment<PaymentListView, PaymentListPresenter>(), PaymentListView {

    /**
     * Field injection runs in onAttach, before showPaymentMethods uses these.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var paymentConfigurationProvider: PaymentConfigurationProvider

    /**
     * Null when the attaching context does not implement the interface, and after onDetach; the ?.
     * calls then drop the taps.
     */
    private var listener: OnPaymentListFragmentInteractionListener? = null

    /**
     * Set by the host; while it is null, taps on the cash row do nothing.
     */
    private var inCommCashPaymentListener: InCommCashPaymentListener? = null

    /**
     * Holds the last default passed in, so a rebuild in showPaymentMethods checks the right row
     * again.
     */
    private var defaultPaymentMethod: PaymentMethod? = null

    /** Each shown row with the method it stands for, for the default's checkmark. */
    private val cells = mutableListOf<Pair<PaymentMethodListCell, PaymentMethod?>>()

    /**
     * Set in onCreateView; while the container is null, showPaymentMethods does nothing.
     */
    private var llPaymentMethods: LinearLayout? = null
    private var pbLoading: ProgressBar? = null

    /**
     * Missing arguments give manage mode, no split, no excluded method and Google Pay included.
     */
    private val mode: Int get() = arguments?.getInt(ARG_MODE) ?: MODE_MANAGE
    private val isSplitPayment: Boolean get() = arguments?.getBoolean(ARG_IS_SPLIT_PAYMENT) ?: false
    private val excludedPaymentMethod: PaymentMethod? get() = arguments?.getParcelable(ARG_EXCLUDED_PAYMENT_METHOD)
    private val excludeGooglePay: Boolean get() = arguments?.getBoolean(ARG_EXCLUDE_GOOGLE_PAY) ?: false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready for the rest of
        // the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The as? cast leaves the field null for a host that is not a listener, instead of
        // throwing.
        listener = context as? OnPaymentListFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_payment_list, container, false)
        llPaymentMethods = root.findViewById(R.id.ll_payment_methods)
        pbLoading = root.findViewById(R.id.pb_loading)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view loads the list, so recreating the view reloads it.
        refreshPaymentMethods()
    }

    /** Shows the stored methods, then the server's. */
    fun refreshPaymentMethods() {
        // The first argument is always true from this fragment; the filters come from the
        // arguments.
        presenter.loadPaymentMethods(true, isSplitPayment, excludedPaymentMethod, excludeGooglePay)
    }

    /** Checks the row of [defaultPaymentMethod] (kept for rows shown later). */
    fun updateDefaultPaymentMethod(defaultPaymentMethod: PaymentMethod?) {
        this.defaultPaymentMethod = defaultPaymentMethod
        // A row matches when it has a method whose id equals the default's id. For example, a
        // default with id 7 checks only the row whose method id is 7. Add rows carry null and are
        // never checked.
        cells.forEach { (cell, paymentMethod) ->
            cell.toggleCheckmarkVisibility(paymentMethod != null && paymentMethod.id == defaultPaymentMethod?.id)
        }
    }

    fun setInCommCashPaymentListener(listener: InCommCashPaymentListener?) {
        // Only the cash row's click listeners read this field, and they read it at tap time, so
        // rows built before this call see the new listener.
        inCommCashPaymentListener = listener
    }

    /** A screen this list's host opened changed the methods: show them again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only on RESULT_OK and while the view exists, since otherwise the
        // container is missing.
        if (resultCode == Activity.RESULT_OK && view != null) {
            refreshPaymentMethods()
        }
    }

    override fun showPaymentMethods(items: List<PaymentMethodListItem>, showSplitPayment: Boolean, showAddPayPal: Boolean,
                                    showAddSmartBenefits: Boolean, showCreateCashAccount: Boolean) {
        // Without a container, nothing is drawn and the previous cells stay as they are.
        val container = llPaymentMethods ?: return
        val rows = mutableListOf<Pair<PaymentMethodListCell, PaymentMethod?>>()
        // Item types that cellFor does not handle are dropped.
        items.forEach { item -> cellFor(container, item)?.let { rows.add(it) } }
        if (showAddPayPal) {
            // The add-PayPal row reuses the PayPal cell without binding it and carries no method,
            // so it is never checked.
            rows.add(PayPalPaymentMethodCell(container).apply { setOnClickListener(View.OnClickListener { presenter.addPayPal() }) } to null)
        }
        if (showAddSmartBenefits) {
            // The add-SmartBenefits row reuses the SmartBenefits cell without binding it and is
            // clickable in both modes.
            rows.add(SmartBenefitsPaymentCell(container, currencyFormatter)
                    .apply { setOnClickListener(View.OnClickListener { listener?.onAddSmartBenefitsRequested() }) } to null)
        }
        // a split divides a purchase's total, so only a purchase's list offers it
        if (showSplitPayment && mode == MODE_SELECT) {
            rows.add(SplitPaymentCell(container).apply { setOnClickListener(View.OnClickListener { listener?.onSplitPaymentRequested() }) } to null)
        }
        if (showCreateCashAccount) {
            // The create-account row is the cash cell bound to NoCashAccountListItem, so it
            // carries no method.
            rows.add(cashCell(container, NoCashAccountListItem) to null)
        }

        val style = paymentConfigurationProvider.getStyle()
        // Old views and pairs are cleared only after the new rows are built, and every rebuild
        // replaces the whole list.
        container.removeAllViews()
        cells.clear()
        // Screen order comes from each cell's sortOrder, not from the order the items arrive in.
        // sortedBy is stable, so rows with equal sortOrder keep their arrival order.
        rows.sortedBy { it.first.sortOrder }.forEach { (cell, paymentMethod) ->
            cell.setTypeface(fontProvider.default())
            cell.setGlyphFont(paymentConfigurationProvider.getGlyphsFontTypeface())
            cell.setTextColor(style.colors.black)
            cell.setSubtextColor(style.colors.midGray)
            cell.setConfirmationColor(style.colors.confirmation)
            cell.setGlyphColor(style.colors.primary)
            cell.setCheckmarkGlyph(IconType.CHECKMARK_MD.defaultValue)
            container.addView(cell.view)
            cells.add(cell to paymentMethod)
        }
        // Reapplies the remembered default to the new cells.
        updateDefaultPaymentMethod(defaultPaymentMethod)
    }

    private fun cellFor(container: ViewGroup, item: PaymentMethodListItem): Pair<PaymentMethodListCell, PaymentMethod?>? {
        // The mode decides whether a tap picks a method or opens it.
        val selecting = mode == MODE_SELECT
        return when (item) {
            is CreditCardPaymentMethodListItem -> {
                val paymentMethod = item.creditCardPaymentMethod
                CreditCardCell(container, paymentMethodsWarnMonths()).apply {
                    bind(item)
                    setOnClickListener(View.OnClickListener {
                        // Selecting a card marks it to be stored; in manage mode the tap opens the
                        // edit screen instead.
                        if (selecting) listener?.onPaymentMethodSelected(paymentMethod, true)
                        else listener?.onEditPaymentRequested(paymentMethod)
                    })
                } to paymentMethod
            }
            is ExistingPayPalPaymentMethodListItem -> {
                val paymentMethod = item.paypalPaymentMethod
                PayPalPaymentMethodCell(container).apply {
                    bind(item)
                    setOnClickListener(View.OnClickListener {
                        // Both branches send the PayPal id to the host, and the host decides what
                        // opens.
                        if (selecting) listener?.navigateToPayPalScreen(paymentMethod.id)
                        else listener?.onPayPalDetailViewRequested(paymentMethod.id)
                    })
                } to paymentMethod
            }
            is ExistingSmartBenefitsPaymentMethodListItem -> {
                val paymentMethod = item.smartBenefitsPaymentMethod
                SmartBenefitsPaymentCell(container, currencyFormatter).apply {
                    bind(item)
                    // Stored SmartBenefits rows, like Google Pay rows, get a listener only when
                    // selecting; on the account list they cannot be tapped.
                    if (selecting) setOnClickListener(View.OnClickListener { listener?.onPaymentMethodSelected(paymentMethod, true) })
                } to paymentMethod
            }
            is GooglePaymentMethodListItem -> {
                val paymentMethod = item.googlePaymentMethod
                GooglePaymentCell(container).apply {
                    bind(item)
                    if (selecting) setOnClickListener(View.OnClickListener { listener?.onGooglePaySelected(paymentMethod) })
                } to paymentMethod
            }
            is ExistingInCommCashPaymentMethodListItem -> cashCell(container, item) to item.cashPaymentMethod
            is AddPaymentMethodListItem -> AddPaymentMethodCell(container, item.canAddMorePaymentMethods).apply {
                // A full list still shows the add row but gives it no listener, so it cannot be
                // tapped.
                if (item.canAddMorePaymentMethods) setOnClickListener(View.OnClickListener { listener?.onAddPaymentRequested() })
            } to null
            else -> null
        }
    }

    private fun cashCell(container: ViewGroup, item: PaymentMethodListItem): PaymentMethodListCell {
        // This is null for the create-account row, which then gets no load, select or receipts
        // listener. The select listener is set only in MODE_SELECT.
        val paymentMethod = (item as? ExistingInCommCashPaymentMethodListItem)?.cashPaymentMethod
        return InCommCashPaymentListCell(
                container,
                currencyFormatter = currencyFormatter,
                createAccountClickListener = View.OnClickListener { inCommCashPaymentListener?.onCreateCashAccountClicked() },
                loadBalanceClickListener = paymentMethod?.let { cash -> View.OnClickListener { inCommCashPaymentListener?.onLoadCashBalanceClicked(cash) } },
                selectAccountClickListener = paymentMethod?.takeIf { mode == MODE_SELECT }
                        ?.let { cash -> View.OnClickListener { inCommCashPaymentListener?.onCashAccountSelected(cash) } },
                findRetailerLocationsClickListener = View.OnClickListener { inCommCashPaymentListener?.onFindRetailersClicked() },
                receiptsClickListener = paymentMethod?.let { cash -> View.OnClickListener { inCommCashPaymentListener?.onReceiptsClicked(cash) } }
        ).apply { bind(item) }
    }

    /**
     * The number of months before expiry at which a card shows the warning, read from the payment
     * configuration.
     */
    private fun paymentMethodsWarnMonths(): Int = paymentConfigurationProvider.config().warnMonthsToExpire

    override fun toggleLoading(isLoading: Boolean) {
        // GONE, not INVISIBLE, so the hidden bar takes no space.
        pbLoading?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onPayPalAdded() {
        listener?.onAddPayPalSuccess()
        // After a successful PayPal link, the host shows its banner and the list reloads; a
        // failure only tells the host.
        refreshPaymentMethods()
    }

    override fun onPayPalAddFailed() {
        listener?.onAddPayPalError()
    }

    /** The cash row before the account has a cash account. */
    private object NoCashAccountListItem : PaymentMethodListItem()

    /** A stored card: its nickname, the card's network and last digits, and a warning when it expires soon. */
    private class CreditCardCell(viewGroup: ViewGroup, private val warnMonthsToExpire: Int) : SimplePaymentMethodListCell(viewGroup) {
        /**
         * Binds only a credit-card item; any other item leaves the cell unchanged.
         */
        override fun bind(paymentMethodListItem: PaymentMethodListItem) {
            val card = (paymentMethodListItem as? CreditCardPaymentMethodListItem)?.creditCardPaymentMethod ?: return
            val context = view.context
            setIconGlyph(IconType.CHEVRON_MD.defaultValue)
            nickNameText = card.abbreviatedCardNickname
            // A missing account number puts an empty string into the format.
            cardNumAbbreviationText = context.getString(R.string.ra_payment_card_ending_format, card.accountNumber ?: "")
            setSubtext(card.cardType?.value)
            // The warning is checked against the current time on each bind.
            if (PaymentSelectionCell.expiresWithin(card, warnMonthsToExpire, java.util.Calendar.getInstance())) {
                setExpirationText(context.getString(R.string.ra_payment_expiring_soon_label))
            }
        }
    }

    companion object {
        /** The account's list: rows open their method. */
        const val MODE_MANAGE = 45

        /** A purchase's list (the selection screens pass 46): rows pick the method to pay with. */
        const val MODE_SELECT = 46

        /**
         * These are the keys of the arguments Bundle, shared by newInstance and the getters above.
         */
        private const val ARG_MODE = "mode"
        private const val ARG_IS_SPLIT_PAYMENT = "isSplitPayment"
        private const val ARG_EXCLUDED_PAYMENT_METHOD = "excludedPaymentMethod"
        private const val ARG_EXCLUDE_GOOGLE_PAY = "excludeGooglePay"

        /**
         * Every option is stored in the arguments Bundle, so a recreated fragment is built the
         * same way; the excluded method is stored as a Parcelable.
         */
        fun newInstance(mode: Int, isSplitPayment: Boolean, excludedPaymentMethod: PaymentMethod? = null,
                        excludeGooglePay: Boolean = false): PaymentListFragment =
                PaymentListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_MODE, mode)
                        putBoolean(ARG_IS_SPLIT_PAYMENT, isSplitPayment)
                        putParcelable(ARG_EXCLUDED_PAYMENT_METHOD, excludedPaymentMethod)
                        putBoolean(ARG_EXCLUDE_GOOGLE_PAY, excludeGooglePay)
                    }
                }
    }
}
