/*
 * Lets the user pick a payment method for a split payment and returns the pick as an activity
 * result. The caller may pass an option, named as the one to exclude, which buildIntent writes and
 * onCreate reads back under one shared key. onCreate hands that option's method to the
 * PaymentListFragment, together with whether it was a Google Pay option. Fragment actions go to
 * the presenter, which calls back here to open the add-card or smart-benefits screens, show
 * banners or finish, and results from those screens return through onActivityResult. Unlike the
 * purchase screen there is no refresh button, and the split, edit, default and PayPal-detail
 * callbacks do nothing.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import dagger.android.AndroidInjection

class PaymentSelectionForSplitActivity: CynenixBaseActivity<PaymentListActivityView, PaymentListActivityPresenter>(),
    PaymentListActivityView, OnPaymentListFragmentInteractionListener {

    private var style: Style? = null
    private lateinit var fragment: Fragment
    private var viewDataBinding: ViewDataBinding? = null

    /**
     * Option read from the intent in onCreate; null when the caller passed none.
     */
    private var excludedPaymentMethod: SinglePaymentMethodPurchaseOption? = null

    companion object {
        /**
         * Used by both buildIntent and onCreate, so the writer and the reader of the extra always
         * use the same key.
         */
        private val EXTRA_EXCLUDED_PAYMENT_METHOD = "${PaymentSelectionForSplitActivity::javaClass.name}.EXCLUDED_PAYMENT_METHOD"

        fun buildIntent(context: Context, excludedPaymentMethod: SinglePaymentMethodPurchaseOption?): Intent {
            val intent = Intent(context, PaymentSelectionForSplitActivity::class.java)
            // The cast selects the Parcelable overload of putExtra; a null option is stored as a
            // null extra and is read back as null.
            intent.putExtra(EXTRA_EXCLUDED_PAYMENT_METHOD, excludedPaymentMethod as Parcelable?)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_container)

        setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))
        findViewById<CustomToolbar>(R.id.mt_toolbar).setTitle(R.string.ra_payment_list_screen_title)

        // Null when the extra is absent or was stored as null.
        val paymentMethodPurchaseOption = intent.getParcelableExtra<SinglePaymentMethodPurchaseOption?>(EXTRA_EXCLUDED_PAYMENT_METHOD)

        // The last argument is true only for a GOOGLE_PAY option; with no option, null ==
        // GOOGLE_PAY gives false and the method argument is null.
        fragment = PaymentListFragment.newInstance(46,
            true,
            paymentMethodPurchaseOption?.paymentMethod,
            paymentMethodPurchaseOption?.purchaseOption ==
                    PaymentMethodPurchaseOption.PurchaseOption.GOOGLE_PAY)

        excludedPaymentMethod = paymentMethodPurchaseOption
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, "").commit()
    }

    override fun applyStyle(style: Style) {
        this.style = style
        viewDataBinding?.setVariable(BR.style, style)
        viewDataBinding?.executePendingBindings()
    }

    override fun navigateToAddPaymentScreen() {
        // Request code 1 is checked in onActivityResult; result code 1, read from the returned
        // intent, is a separate value that only shares the number.
        startActivityForResult(CreditCardPurchaseActivity.buildIntent(this, null), 1)
    }

    override fun onAddSmartBenefitsRequested() {
        presenter.addSmartBenefitsRequested()
    }

    override fun navigateToAddSmartBenefitsScreen() {
        // Code 2 leads to the branch that reads savedSharedBenefitMethod from the returned intent.
        startActivityForResult(AddSmartBenefitsActivity.buildIntent(this), 2)
    }

    override fun navigateToPayPalScreen(paymentMethodId: String?) {
        presenter.payPalSelected(paymentMethodId)
    }

    override fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentMethod?) {
        // not used in this view
    }

    override fun onPayPalDetailViewRequested(paymentMethodId: String?) {
        //not used in this view
    }

    override fun onSplitPaymentRequested() {
        //not used in this view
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
     * A null message keeps the banner's previous text but still animates it in; the error color
     * applies only once a style is set.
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

    /**
     * The caller reads the pick from resultPaymentMethodSplit, a different key from the one the
     * purchase screen uses.
     */
    override fun finishWithPaymentMethodSelected(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        val returnData = Intent()
        returnData.putExtra("resultPaymentMethodSplit", paymentMethodPurchaseOption)
        setResult(RESULT_OK, returnData)
        finish()
    }

    override fun navigateToSplitPaymentScreen() {
        //used by interface
    }

    override fun onAddPaymentRequested() {
        presenter.addPaymentRequested()
    }

    override fun onAddPayPalSuccess() {
        presenter.payPalAddedSuccessfully()
    }

    override fun onAddPayPalError() {
        presenter.payPalAddedFailure()
    }

    /**
     * A tap on a listed method always becomes an EXISTING option, and shouldStorePayment passes
     * through unchanged.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod, shouldStorePayment: Boolean) {
        presenter.paymentMethodSelected(SinglePaymentMethodPurchaseOption(paymentMethod,
            PaymentMethodPurchaseOption.PurchaseOption.EXISTING,
            shouldStorePayment))
    }

    override fun onGooglePaySelected(paymentMethod: PaymentMethod?) {
        presenter.onGooglePaySelected(paymentMethod)
    }

    override fun onEditPaymentRequested(paymentMethod: PaymentMethod) {
        //used by interface
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the fragment first, whatever its code or outcome, and only
        // RESULT_OK is handled further here.
        fragment.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // result is -1 when the extra is missing and null when data is null, and neither value
            // matches an inner branch.
            val result = data?.getIntExtra("result", -1)
            when (requestCode) {
                // payment added: 1 = saved, 4 = one-time
                1 -> {
                    when (result) {
                        1 -> {
                            val returnedPaymentMethod = data?.getParcelableExtra<PaymentMethod?>("paymentMethod")
                            presenter.paymentMethodSelected(SinglePaymentMethodPurchaseOption(returnedPaymentMethod,
                                PaymentMethodPurchaseOption.PurchaseOption.EXISTING, true))
                        }
                        4 -> {
                            val returnedPaymentMethod = data?.getParcelableExtra<PaymentMethod?>("paymentMethod")
                            // A result of 4 can only come from a non-null data, so the !! cannot
                            // throw; a missing flag defaults to true.
                            val shouldStore = data!!.getBooleanExtra("paymentMethod_shouldStore", true)
                            presenter.paymentMethodSelected(SinglePaymentMethodPurchaseOption(returnedPaymentMethod,
                                PaymentMethodPurchaseOption.PurchaseOption.ONE_TIME,
                                shouldStore))
                        }
                    }
                }
                // smart benefits added
                2 -> {
                    // The returned method may be null, and it is still wrapped as a stored
                    // EXISTING option and sent to the presenter.
                    val returnedPaymentMethod = data?.getParcelableExtra<PaymentMethod?>("savedSharedBenefitMethod")
                    presenter.paymentMethodSelected(
                        SinglePaymentMethodPurchaseOption(returnedPaymentMethod,
                            PaymentMethodPurchaseOption.PurchaseOption.EXISTING, true))
                }
            }
        }
    }

}
