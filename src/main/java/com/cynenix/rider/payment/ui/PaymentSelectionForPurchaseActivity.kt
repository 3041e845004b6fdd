/*
 * Lets the user pick a payment method for a purchase and returns the choice to the calling screen
 * as an activity result. The hosted PaymentListFragment reports user actions through the listener
 * methods, which mostly forward to the presenter. The presenter then calls back the view methods
 * here to open the add-card, split or smart-benefits screens, show banner messages or finish with
 * the chosen option. Results from those child screens arrive in onActivityResult, go to the
 * fragment first, and on success are wrapped as a SinglePaymentMethodPurchaseOption and sent back
 * to the presenter. The fragment field is set in onCreate, so every method that touches it needs
 * onCreate to have run.
 */
package com.cynenix.rider.payment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cynenix.configuration.model.Style
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.payment.PaymentListActivityPresenter
import com.cynenix.rider.payment.PaymentListActivityView
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.ui.Banner
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.font.IconType
import dagger.android.AndroidInjection

class PaymentSelectionForPurchaseActivity: CynenixBaseActivity<PaymentListActivityView, PaymentListActivityPresenter>(),
    PaymentListActivityView, OnPaymentListFragmentInteractionListener {

    /**
     * Last style given to applyStyle; while it is null, the banner methods leave the text color as
     * it is.
     */
    private var style: Style? = null
    /**
     * Assigned in onCreate and cast to PaymentListFragment wherever that class's own methods are
     * called, so it must stay that type.
     */
    private lateinit var fragment: Fragment
    /**
     * Binding returned by setContentView; applyStyle pushes each new style into it under BR.style
     * and flushes it at once.
     */
    private var viewDataBinding: ViewDataBinding? = null

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, PaymentSelectionForPurchaseActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members such as fontProvider are set
        // before anything below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_container)

        setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))
        findViewById<CustomToolbar>(R.id.mt_toolbar).setTitle(R.string.ra_payment_list_screen_title)
        findViewById<CustomToolbar>(R.id.mt_toolbar).showActionButton = true
        findViewById<CustomToolbar>(R.id.mt_toolbar).actionButtonEnabled = true
        // The action button becomes a refresh glyph: the glyph typeface plus the REFRESH_MD text,
        // sized from a dimension resource, with a spoken label for accessibility.
        findViewById<CustomToolbar>(R.id.mt_toolbar).actionButtonTextSize = resources.getDimension(R.dimen.action_button_glyph_size)
        findViewById<CustomToolbar>(R.id.mt_toolbar).actionButtonContentDescription = getString(R.string.ra_common_refresh_button_label)
        findViewById<CustomToolbar>(R.id.mt_toolbar).actionButtonTypeface = fontProvider.glyphTypeface
        findViewById<CustomToolbar>(R.id.mt_toolbar).actionButtonText = IconType.REFRESH_MD.defaultValue

        // Each onCreate builds a new fragment and replace swaps it into fl_container, so the field
        // always points at the instance created here.
        fragment = PaymentListFragment.newInstance(46, false)

        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, "tag").commit()

        // Refresh goes straight to the fragment; the presenter is not involved.
        findViewById<CustomToolbar>(R.id.mt_toolbar)
            .onActionSelectedListener = View.OnClickListener {
                (fragment as PaymentListFragment).refreshPaymentMethods()
            }

    }

    override fun applyStyle(style: Style) {
        this.style = style
        viewDataBinding?.setVariable(BR.style, style)
        viewDataBinding?.executePendingBindings()
    }

    override fun navigateToAddPaymentScreen() {
        // Request code 10 is matched in onActivityResult, which then reads result 1 or 4 from the
        // returned intent.
        startActivityForResult(CreditCardPurchaseActivity.buildIntent(this, null), 10)
    }

    override fun onAddPaymentRequested() {
        presenter.addPaymentRequested()
    }

    override fun onSplitPaymentRequested() {
        presenter.splitPaymentRequested()
    }

    override fun navigateToSplitPaymentScreen() {
        // On RESULT_OK, code 40 makes onActivityResult finish this screen.
        startActivityForResult(SplitPaymentActivity.buildIntent(this), 40)
    }

    override fun onAddSmartBenefitsRequested() {
        presenter.addSmartBenefitsRequested()
    }

    override fun navigateToAddSmartBenefitsScreen() {
        // Code 50 leads to the branch that reads savedSharedBenefitMethod from the returned
        // intent.
        startActivityForResult(AddSmartBenefitsActivity.buildIntent(this), 50)
    }

    /**
     * The caller reads the chosen option from the extra resultPaymentMethodPurchase; RESULT_OK
     * plus finish ends the selection flow.
     */
    override fun finishWithPaymentMethodSelected(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        val returnData = Intent()
        returnData.putExtra("resultPaymentMethodPurchase", paymentMethodPurchaseOption)
        setResult(Activity.RESULT_OK, returnData)
        finish()
    }

    override fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentMethod?) {
        (fragment as PaymentListFragment).updateDefaultPaymentMethod(defaultPaymentMethod)
    }

    override fun onEditPaymentRequested(paymentMethod: PaymentMethod) {
        //intentionally empty for this view
    }

    override fun showSuccessMessage(resId: Int) {
        style?.let {
            findViewById<Banner>(R.id.b_message_banner).setTextColor(it.colors.confirmation)
        }
        findViewById<Banner>(R.id.b_message_banner).setText(resId)
        findViewById<Banner>(R.id.b_message_banner).animateIn()
    }

    override fun showErrorMessage(resId: Int) {
        showErrorMessage(getString(resId))
    }

    /**
     * A null message leaves the banner's previous text in place but still animates it in.
     */
    override fun showErrorMessage(message: String?) {
        style?.let {
            findViewById<Banner>(R.id.b_message_banner).setTextColor(it.colors.error)
        }
        message?.let {
            findViewById<Banner>(R.id.b_message_banner).setText(message)
        }
        findViewById<Banner>(R.id.b_message_banner).animateIn()
    }

    override fun navigateToPayPalScreen(paymentMethodId: String?) {
        presenter.payPalSelected(paymentMethodId)
    }

    override fun onPayPalDetailViewRequested(paymentMethodId: String?) {
        //intentionally empty for this view
    }

    override fun onAddPayPalSuccess() {
        presenter.payPalAddedSuccessfully()
    }

    override fun onAddPayPalError() {
        presenter.payPalAddedFailure()
    }

    /**
     * A tap on a listed method always becomes an EXISTING option; shouldStorePayment passes
     * through unchanged.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod, shouldStorePayment: Boolean) {
        presenter.paymentMethodSelected(SinglePaymentMethodPurchaseOption(paymentMethod,
            PaymentMethodPurchaseOption.PurchaseOption.EXISTING, shouldStorePayment))

    }

    override fun onGooglePaySelected(paymentMethod: PaymentMethod?) {
        presenter.onGooglePaySelected(paymentMethod)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the fragment first, whatever its code or outcome, and only
        // RESULT_OK is handled further here.
        fragment.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // result is -1 when the extra is missing and null when data is null; neither matches
            // any inner branch below, so nothing more happens.
            val result = data?.getIntExtra("result", -1)
            // This class launches only codes 10, 40 and 50 itself; 20 and 30 are handled too when
            // such results reach this activity.
            when (requestCode) {
                // smart benefits added
                50 -> {
                    // The returned method may be null, and it is still wrapped as a stored
                    // EXISTING option and passed to the presenter.
                    val returnedPaymentMethod = data?.getParcelableExtra<PaymentMethod>("savedSharedBenefitMethod")
                    presenter.paymentMethodSelected(SinglePaymentMethodPurchaseOption(returnedPaymentMethod,
                        PaymentMethodPurchaseOption.PurchaseOption.EXISTING, true))
                }
                // PayPal edited
                30 -> {
                    presenter.payPalDeletedSuccessfully()
                }

                // split payment
                40 -> {
                    // This finish sets no result, so the caller gets whatever result was last set,
                    // or RESULT_CANCELED if none was.
                    finish()
                }
                // payment edited: 2 = edited, 3 = deleted
                20 -> {
                    when (result) {
                        2 -> {
                            presenter.paymentEditedSuccessfully()
                        }
                        3 -> {
                            presenter.paymentDeletedSuccessfully()
                        }
                    }
                }
                // payment added: 1 = saved, 4 = one-time
                10 -> {
                    when (result) {
                        1 -> {
                            val returnedPaymentMethod = data?.getParcelableExtra<PaymentMethod>("paymentMethod")
                            presenter.paymentMethodSelected(SinglePaymentMethodPurchaseOption(returnedPaymentMethod,
                                PaymentMethodPurchaseOption.PurchaseOption.EXISTING, true))
                        }
                        4 -> {
                            val returnedPaymentMethod = data?.getParcelableExtra<PaymentMethod>("paymentMethod")
                            // Reaching result 4 means data was non-null, since a null data would
                            // have made result null, so the !! cannot throw; a missing flag
                            // defaults to true.
                            val shouldStore = data!!.getBooleanExtra("paymentMethod_shouldStore", true)
                            presenter.paymentMethodSelected(
                                SinglePaymentMethodPurchaseOption(returnedPaymentMethod,
                                    PaymentMethodPurchaseOption.PurchaseOption.ONE_TIME, shouldStore))
                        }
                    }
                }
            }
        }

    }

}
