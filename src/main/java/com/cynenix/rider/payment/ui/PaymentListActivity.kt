/*
 * Hosts a PaymentListFragment in manage mode and acts both as the presenter's view and as the
 * fragment's listener. Row taps go to the presenter or straight to another activity. The presenter
 * answers through the view methods, which set the banner and the fragment's checkmark. Results
 * from the add, edit, PayPal and SmartBenefits screens arrive in onActivityResult. It first
 * forwards them to the fragment, which reloads the list, and then, on RESULT_OK, picks the banner
 * text.
 */
package com.cynenix.rider.payment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.payment.PaymentListActivityPresenter
import com.cynenix.rider.payment.PaymentListActivityView
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.ui.font.IconType
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_fragment_container.*

/**
 * The account's payment methods: the list, where a card opens for editing, a PayPal account opens
 * its details, and the rows add a card, PayPal, SmartBenefits or a cash account. The outcome of
 * each change shows in the banner; the default method carries a checkmark.
 */
class PaymentListActivity : CynenixBaseActivity<PaymentListActivityView, PaymentListActivityPresenter>(),
        PaymentListActivityView, OnPaymentListFragmentInteractionListener {

    // Holds the last style applied; until one arrives, the banner keeps its current text color.
    private var style: Style? = null
    // Null only before setContentView runs in onCreate.
    private var viewDataBinding: ViewDataBinding? = null
    // Set in onCreate. setDefaultPaymentMethod and onActivityResult read it, and a lateinit read
    // before that throws.
    private lateinit var fragment: PaymentListFragment

    companion object {
        /**
         * These request codes go to startActivityForResult, are matched in onActivityResult and
         * are also forwarded to the fragment.
         */
        const val REQUEST_ADD_CARD = 10
        const val REQUEST_EDIT_CARD = 20
        const val REQUEST_PAYPAL_DETAILS = 30
        const val REQUEST_ADD_SMART_BENEFITS = 50

        fun buildIntent(context: Context): Intent = Intent(context, PaymentListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members exist before the base class's
        // onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_container)

        setSupportActionBar(mt_toolbar)
        mt_toolbar.setTitle(R.string.ra_payment_list_screen_title)
        // The toolbar's action button is a refresh glyph drawn with the glyph typeface.
        mt_toolbar.showActionButton = true
        mt_toolbar.actionButtonEnabled = true
        mt_toolbar.actionButtonTextSize = resources.getDimension(R.dimen.action_button_glyph_size)
        mt_toolbar.actionButtonContentDescription = getString(R.string.ra_common_refresh_button_label)
        mt_toolbar.actionButtonTypeface = fontProvider.glyphTypeface
        mt_toolbar.actionButtonText = IconType.REFRESH_MD.defaultValue

        // Manage mode, and false for isSplitPayment.
        fragment = PaymentListFragment.newInstance(PaymentListFragment.MODE_MANAGE, false)
        // replace drops any fragment already in fl_container, so the field always names the one
        // shown.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, "tag").commit()
        // Refresh reloads the list through the fragment's own presenter.
        mt_toolbar.onActionSelectedListener = View.OnClickListener { fragment.refreshPaymentMethods() }
    }

    override fun applyStyle(style: Style) {
        this.style = style
        // The layout takes the style through the BR.style variable; executePendingBindings applies
        // it at once rather than on the next frame.
        viewDataBinding?.setVariable(BR.style, style)
        viewDataBinding?.executePendingBindings()
    }

    override fun navigateToAddPaymentScreen() {
        startActivityForResult(CreditCardActivity.buildIntent(this, null), REQUEST_ADD_CARD)
    }

    override fun navigateToSplitPaymentScreen() {
        // a split is made only when paying
    }

    override fun navigateToAddSmartBenefitsScreen() {
        startActivityForResult(AddSmartBenefitsActivity.buildIntent(this), REQUEST_ADD_SMART_BENEFITS)
    }

    /** Nothing is bought here: the chosen method only gets the default's checkmark. */
    override fun finishWithPaymentMethodSelected(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        (paymentMethodPurchaseOption as? SinglePaymentMethodPurchaseOption)?.paymentMethod?.let { setDefaultPaymentMethod(it) }
    }

    override fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentMethod?) {
        // A null default from the presenter's empty read is passed on as well.
        fragment.updateDefaultPaymentMethod(defaultPaymentMethod)
    }

    override fun showSuccessMessage(resId: Int) {
        // The confirmation color is set only once a style has been applied; otherwise the banner
        // keeps whatever color it had.
        style?.let { b_message_banner.setTextColor(it.colors.confirmation) }
        b_message_banner.setText(resId)
        b_message_banner.animateIn()
    }

    override fun showErrorMessage(resId: Int) {
        showErrorMessage(getString(resId))
    }

    // A null message leaves the old text, but the banner still takes the error color and animates
    // in.
    override fun showErrorMessage(message: String?) {
        style?.let { b_message_banner.setTextColor(it.colors.error) }
        message?.let { b_message_banner.text = it }
        b_message_banner.animateIn()
    }

    override fun onAddPaymentRequested() {
        presenter.addPaymentRequested()
    }

    override fun onSplitPaymentRequested() {
        presenter.splitPaymentRequested()
    }

    override fun onAddSmartBenefitsRequested() {
        presenter.addSmartBenefitsRequested()
    }

    override fun onEditPaymentRequested(paymentMethod: PaymentMethod) {
        // The card screen gets the method to edit; the result for REQUEST_EDIT_CARD tells an
        // update from a delete.
        startActivityForResult(CreditCardActivity.buildIntent(this, paymentMethod), REQUEST_EDIT_CARD)
    }

    override fun navigateToPayPalScreen(paymentMethodId: String?) {
        // When paying, a PayPal row opens the same details screen as on the account list.
        onPayPalDetailViewRequested(paymentMethodId)
    }

    override fun onPayPalDetailViewRequested(paymentMethodId: String?) {
        // Without an id, nothing opens.
        paymentMethodId ?: return
        startActivityForResult(PayPalDetailsActivity.buildIntent(this, paymentMethodId), REQUEST_PAYPAL_DETAILS)
    }

    override fun onAddPayPalSuccess() {
        presenter.payPalAddedSuccessfully()
    }

    override fun onAddPayPalError() {
        presenter.payPalAddedFailure()
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod, shouldStorePayment: Boolean) {
        presenter.paymentMethodSelected(SinglePaymentMethodPurchaseOption(paymentMethod,
                PaymentMethodPurchaseOption.PurchaseOption.EXISTING, shouldStorePayment))
    }

    override fun onGooglePaySelected(paymentMethod: PaymentMethod?) {
        // Google Pay pays a purchase; there is nothing to manage
    }

    /**
     * The list shows every change again; the banner tells which: 10 a card added, 20 a card edited
     * (2) or removed (3), 30 PayPal removed, 50 SmartBenefits added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results of activities started here reach only this activity, so they are passed on by
        // hand. The fragment gets every result and reloads only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A SmartBenefits add shows the same banner as a card add.
            REQUEST_ADD_CARD, REQUEST_ADD_SMART_BENEFITS -> presenter.paymentAddedSuccessfully()
            // A missing Intent or an unmatched RESULT value shows no banner.
            REQUEST_EDIT_CARD -> when (data?.getIntExtra(CreditCardActivity.RESULT, -1)) {
                CreditCardActivity.UPDATE_SUCCESS -> presenter.paymentEditedSuccessfully()
                CreditCardActivity.DELETE_SUCCESS -> presenter.paymentDeletedSuccessfully()
            }
            // Any OK result from the PayPal details screen is shown as a removal.
            REQUEST_PAYPAL_DETAILS -> presenter.payPalDeletedSuccessfully()
        }
    }
}
