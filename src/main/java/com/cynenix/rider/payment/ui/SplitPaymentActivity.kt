/*
 * Runs the split payment screen for SplitPaymentPresenter. It shows the total and two
 * PaymentSelectionCells, turns typed amounts into cents, and reports edits through TextWatchers
 * that the presenter attaches and detaches. Choosing a method starts the selection screen with a
 * request code that names the half, and the result goes back to the presenter. The presenter
 * decides when the set button is usable and whether it asks for confirmation first; confirming
 * calls setSplitPayment, returns RESULT_OK and finishes.
 */
package com.cynenix.rider.payment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.rider.R
import com.cynenix.rider.databinding.ActivitySplitPaymentBinding
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.payment.SplitPaymentPresenter
import com.cynenix.rider.payment.SplitPaymentView
import com.cynenix.rider.payment.model.NoPaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import dagger.android.AndroidInjection
import java.text.DecimalFormatSymbols
import javax.inject.Inject

/**
 * Splits the cart's total between two payment methods: the rider picks each method and enters one
 * amount, the other follows. Setting the split makes it the cart's payment and closes with
 * RESULT_OK.
 */
class SplitPaymentActivity : CynenixBaseActivity<SplitPaymentView, SplitPaymentPresenter>(), SplitPaymentView {

    /** Which half of the split a choice is for. */
    enum class WhichPayment { FIRST, SECOND }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var paymentConfigurationProvider: PaymentConfigurationProvider

    private lateinit var binding: ActivitySplitPaymentBinding
    private var style: Style? = null
    private var firstWatcher: TextWatcher? = null
    private var secondWatcher: TextWatcher? = null

    companion object {
        /**
         * Key under which the selection screen's result carries the chosen
         * PaymentMethodPurchaseOption.
         */
        private const val EXTRA_RESULT = "resultPaymentMethodSplit"

        fun buildIntent(context: Context): Intent = Intent(context, SplitPaymentActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before the base
        // class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_payment)
        setSupportActionBar(binding.mtToolbar)
        binding.mtToolbar.setTitle(R.string.ra_payment_split_payment)
        binding.tvSplitPaymentSetText.setText(R.string.ra_payment_split_set_button_title)
        listOf(binding.etFirstSplitAmountView, binding.etSecondSplitAmountView).forEach {
            // Both amount fields take digits with a decimal point, though cents() still filters
            // whatever text arrives.
            it.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            it.setTitleText(R.string.ra_payment_split_amount_title)
        }
        binding.vgFirstPaymentSelection.setOnClickListener { presenter.paymentSelectionClicked(WhichPayment.FIRST) }
        binding.vgSecondPaymentSelection.setOnClickListener { presenter.paymentSelectionClicked(WhichPayment.SECOND) }
        // The button stays disabled until the presenter enables it, and the total is requested
        // only once the views exist.
        disableSetPaymentButton()
        presenter.loadTotalPrice()
    }

    /**
     * Only creates the second watcher; it is attached later through
     * setSecondPaymentAmountTextWatcher.
     */
    override fun createSecondPaymentTextWatcher(totalPrice: Int) {
        secondWatcher = amountWatcher { presenter.secondPaymentAmountChanged() }
    }

    /**
     * Replaces the first watcher and attaches it at once. Calling a set method again without
     * removing first attaches a second copy, and each edit is then reported twice.
     */
    override fun createAndSetFirstPaymentTextWatcher(totalPrice: Int) {
        firstWatcher = amountWatcher { presenter.firstPaymentAmountChanged() }
        setFirstPaymentAmountTextWatcher()
    }

    /**
     * Only afterTextChanged reports, and it passes no text; the presenter reads the amounts back
     * through the getters.
     */
    private fun amountWatcher(onChanged: () -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onChanged()
    }

    /**
     * setText fires every attached watcher, so a programmatic amount is reported as an edit unless
     * that field's watcher was removed first. The amount is in hundredths and is formatted without
     * a symbol.
     */
    override fun setFirstPaymentChangeAmount(amount: Int) {
        binding.etFirstSplitAmountView.inputField().setText(currencyFormatter.formatHundredthsToAmount(amount))
    }

    override fun setSecondPaymentChangeAmount(amount: Int) {
        binding.etSecondSplitAmountView.inputField().setText(currencyFormatter.formatHundredthsToAmount(amount))
    }

    override fun setFirstPaymentAmountTextWatcher() {
        firstWatcher?.let { binding.etFirstSplitAmountView.inputField().addTextChangedListener(it) }
    }

    override fun setSecondPaymentAmountTextWatcher() {
        secondWatcher?.let { binding.etSecondSplitAmountView.inputField().addTextChangedListener(it) }
    }

    override fun removeFirstPaymentAmountTextWatcher() {
        firstWatcher?.let { binding.etFirstSplitAmountView.inputField().removeTextChangedListener(it) }
    }

    override fun removeSecondPaymentAmountTextWatcher() {
        secondWatcher?.let { binding.etSecondSplitAmountView.inputField().removeTextChangedListener(it) }
    }

    /**
     * Reads the content description the PaymentSelectionCell set when it last drew, so for a card
     * it is the selected-accessibility text; it is empty when nothing was set.
     */
    override fun getFirstPaymentLabel(): String = binding.vgFirstPaymentSelection.contentDescription?.toString() ?: ""

    override fun getSecondPaymentLabel(): String = binding.vgSecondPaymentSelection.contentDescription?.toString() ?: ""

    override fun setTotalPrice(amount: Int) {
        binding.tvSplitPaymentPriceTotal.text = getString(R.string.ra_payment_split_total_format,
                currencyFormatter.formatHundredthsToAmountWithSymbol(amount))
    }

    override fun enableSetPaymentButtonToLaunchDialog(paymentLabel: String) {
        // Continue sets the split and finishes; cancel only closes the dialog and leaves the
        // button enabled.
        enableSetPaymentButton {
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.ra_payment_split_one_time_card_format, paymentLabel))
                    .setPositiveButton(R.string.ra_common_continue) { _, _ -> setSplitPaymentAndFinish() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }
    }

    override fun enableSetPaymentButtonWithNoDialog() {
        enableSetPaymentButton { setSplitPaymentAndFinish() }
    }

    /**
     * Each call replaces the earlier click listener, so the button runs whichever action the
     * presenter enabled last.
     */
    private fun enableSetPaymentButton(onClick: () -> Unit) {
        binding.btnSplitPaymentSet.isEnabled = true
        binding.btnSplitPaymentSet.alpha = 1f
        binding.btnSplitPaymentSet.setOnClickListener { onClick() }
    }

    override fun disableSetPaymentButton() {
        binding.btnSplitPaymentSet.isEnabled = false
        binding.btnSplitPaymentSet.alpha = 0.5f
        binding.btnSplitPaymentSet.setOnClickListener(null)
    }

    private fun setSplitPaymentAndFinish() {
        // The presenter stores the split before the result is set and the screen finishes.
        presenter.setSplitPayment()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setPaymentAmountSelectionsToEnd() {
        listOf(binding.etFirstSplitAmountView, binding.etSecondSplitAmountView).forEach {
            // Moves each cursor past the last character, so typing continues after a
            // programmatically set amount.
            it.inputField().setSelection(it.inputField().text.length)
        }
    }

    override fun notifyFirstAmountValidationFailed(errorMessage: Int) {
        binding.etFirstSplitAmountView.notifyValidationFailed(getString(errorMessage), null)
    }

    override fun notifyFirstAmountValidationPassed() {
        binding.etFirstSplitAmountView.notifyValidationPassed()
    }

    override fun notifySecondAmountValidationFailed(errorMessage: Int) {
        binding.etSecondSplitAmountView.notifyValidationFailed(getString(errorMessage), null)
    }

    override fun notifySecondAmountValidationPassed() {
        binding.etSecondSplitAmountView.notifyValidationPassed()
    }

    /**
     * Draws with the configured warnMonthsToExpire and the style stored by applyStyle, which is
     * null if that has not run yet.
     */
    override fun setFirstPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        binding.vgFirstPaymentSelection.showPaymentMethodPurchaseOption(paymentMethodPurchaseOption, currencyFormatter,
                paymentConfigurationProvider.config().warnMonthsToExpire, style)
    }

    override fun setSecondPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        binding.vgSecondPaymentSelection.showPaymentMethodPurchaseOption(paymentMethodPurchaseOption, currencyFormatter,
                paymentConfigurationProvider.config().warnMonthsToExpire, style)
    }

    override fun navigateToPaymentSelection(whichPayment: WhichPayment, paymentMethod: PaymentMethodPurchaseOption) {
        // The request code is the half's ordinal plus one, which onActivityResult maps back. An
        // option that is not single opens the selection screen with null.
        startActivityForResult(PaymentSelectionForSplitActivity.buildIntent(this, paymentMethod as? SinglePaymentMethodPurchaseOption),
                whichPayment.ordinal + 1)
    }

    override fun validFirstPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption): Boolean =
            isChosen(paymentMethodPurchaseOption)

    override fun validSecondPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption): Boolean =
            isChosen(paymentMethodPurchaseOption)

    /**
     * Only a single option that holds a method counts; a split option and the empty option both
     * fail.
     */
    private fun isChosen(option: PaymentMethodPurchaseOption) =
            option !is NoPaymentMethodPurchaseOption && (option as? SinglePaymentMethodPurchaseOption)?.paymentMethod != null

    /**
     * Both getters go through cents(). It swaps the locale's decimal separator for a point, drops
     * every other character (signs included) and moves the point two places. Digits past the
     * second decimal are cut, so "12.345" gives 1234, and "1.2.3" or empty text gives 0.
     */
    override fun getFirstPaymentAmountTextAsCents(): Int = cents(binding.etFirstSplitAmountView.inputField().text.toString())

    override fun getSecondPaymentAmountTextAsCents(): Int = cents(binding.etSecondSplitAmountView.inputField().text.toString())

    /** "12.5", or "12,5" where the locale's decimal mark is a comma, is 1250 cents; what isn't an amount is 0. */
    private fun cents(text: String): Int =
            text.replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.')
                    .filter { it.isDigit() || it == '.' }.toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: 0

    override fun applyStyle(style: Style) {
        this.style = style
        binding.setStyle(style)
        // Stores the style for later method drawings, and executePendingBindings applies the bound
        // style now rather than on the next frame. Color.parseColor throws on an invalid primary
        // colour.
        binding.executePendingBindings()
        binding.vgFirstPaymentSelection.applyStyle(style)
        binding.vgSecondPaymentSelection.applyStyle(style)
        binding.btnSplitPaymentSet.setBackgroundColor(Color.parseColor(style.colors.primary))
    }

    /** The half chosen on the selection screen (request 1 is the first, 2 the second). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, and results without the option extra, leave both halves unchanged.
        if (resultCode != Activity.RESULT_OK) return
        val option = data?.getParcelableExtra<PaymentMethodPurchaseOption>(EXTRA_RESULT) ?: return
        // A request code other than 1 or 2 maps to no half and is ignored.
        WhichPayment.values().getOrNull(requestCode - 1)?.let { presenter.paymentMethodChosen(it, option) }
    }
}
