/*
 * Hosts the credit card fragment in a screen that either adds a card or edits an existing one. The
 * mode is chosen from whether the launching intent carries a payment id. The fragment reports its
 * outcome through the listener callbacks, and each callback funnels into one helper. That helper
 * packs a result code, plus the payment method and a store flag when a method is present, returns
 * RESULT_OK and closes the screen. The presenter pushes styling and toolbar button state through
 * the container view methods.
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
import com.cynenix.payment.CreditCardFragment
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.payment.CreditCardContainerPresenter
import com.cynenix.rider.payment.CreditCardContainerView
import com.cynenix.ui.util.uiColors
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_fragment_container.*

class CreditCardPurchaseActivity : CynenixBaseActivity<CreditCardContainerView,
        CreditCardContainerPresenter>(), CreditCardContainerView, CreditCardFragment.OnCreditCardActionListener {

    companion object {
        const val TAG = ".paymentDetailsFragment"
        const val RESULT = "result"
        /**
         * Result codes sent back under the RESULT extra, so the caller can tell add, update,
         * delete and generate apart.
         */
        const val ADD_SUCCESS = 1
        const val UPDATE_SUCCESS = 2
        const val DELETE_SUCCESS = 3
        const val GENERATED_SUCCESS = 4
        const val PAYMENT_METHOD = "paymentMethod"
        /**
         * Evaluates to "paymentMethod_shouldStore", keeping the flag's key tied to the payment
         * method key.
         */
        const val STORE_PAYMENT_METHOD = "${PAYMENT_METHOD}_shouldStore"
        const val PAYMENT_ID_ARG = ".paymentId"

        /**
         * A null payment method adds no id extra, which onCreate reads as adding a new card.
         */
        fun buildIntent(context: Context, paymentMethod: PaymentMethod?): Intent {
            val intent = Intent(context, CreditCardPurchaseActivity::class.java)
            if (paymentMethod != null) {
                intent.putExtra(PAYMENT_ID_ARG, paymentMethod.id)
            }

            return intent
        }
    }

    private var viewDataBinding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the order dagger-android expects for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewDataBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_fragment_container)

        setSupportActionBar(mt_toolbar)
        var newCard = true

        // Same key as PAYMENT_ID_ARG; a present id switches the screen to edit mode with the
        // toolbar action button shown.
        val paymentId = intent?.getStringExtra(".paymentId")
        if (paymentId != null) {
            mt_toolbar.setTitle(R.string.ra_payment_edit_screen_title)
            mt_toolbar.showActionButton = true
            newCard = false
        } else {
            mt_toolbar.setTitle(R.string.ra_payment_add_screen_title)
        }

        // The container is filled only on first creation; on recreation the fragment restored by
        // the system is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_container,
                            CreditCardFragment.newInstance(intent?.getStringExtra(PAYMENT_ID_ARG), newCard),
                            TAG).commit()
        }

        // The listener finds the fragment by TAG at click time, so it also reaches a fragment the
        // system restored instead of the one created here.
        mt_toolbar.onActionSelectedListener =
                View.OnClickListener { (supportFragmentManager.findFragmentByTag(TAG) as CreditCardFragment)
                        .saveCardClicked() }
    }

    // Shows the presenter's error text in the banner without leaving the screen.
    override fun onError(message: String) {
        b_message_banner.setText(message)
        b_message_banner.animateIn()
    }

    override fun applyStyle(style: Style) {
        viewDataBinding?.setVariable(BR.style, style)
        viewDataBinding?.executePendingBindings()
        // The toolbar background follows the style's white colour rather than a fixed resource.
        mt_toolbar.setBackgroundColor(uiColors(style.colors).whiteColor)
    }

    override fun showActionButton(show: Boolean) {
        mt_toolbar.showActionButton = show
    }

    override fun toggleActionButton(enabled: Boolean) {
        mt_toolbar.actionButtonEnabled = enabled
    }

    // The activity result is always RESULT_OK, and the outcome is carried by the RESULT code
    // instead. The payment method and store flag are added only together; for a null method the
    // caller gets just the code.
    private fun result(result: Int, paymentMethod: PaymentMethod?, shouldStorePayment: Boolean) {
        val intent = Intent()
        intent.putExtra(RESULT, result)
        if (paymentMethod != null) {
            intent.putExtra(PAYMENT_METHOD, paymentMethod)
            intent.putExtra(STORE_PAYMENT_METHOD, shouldStorePayment)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun methodAddedSuccessfully(paymentMethod: PaymentMethod?) {
        result(ADD_SUCCESS, paymentMethod, true)
    }

    override fun methodUpdatedSuccessfully(paymentMethod: PaymentMethod?) {
        result(UPDATE_SUCCESS, paymentMethod, true)
    }

    override fun methodDeletedSuccessfully() {
        // A deletion returns no method, so only the DELETE_SUCCESS code reaches the caller.
        result(DELETE_SUCCESS, null, false)
    }

    override fun methodGeneratedSuccessfully(paymentMethod: PaymentMethod?, shouldStorePayment: Boolean) {
        // Unlike add and update, which always ask to store the method, this passes the fragment's
        // choice through.
        result(GENERATED_SUCCESS, paymentMethod, shouldStorePayment)
    }

}
