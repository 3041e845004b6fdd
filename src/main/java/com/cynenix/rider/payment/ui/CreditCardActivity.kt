/*
 * Hosts CreditCardFragment for adding a new card or editing an existing one, chosen by whether the
 * start Intent carries a payment id. The fragment reports back through OnCreditCardActionListener.
 * Each success callback finishes the activity with RESULT_OK and a code under RESULT saying
 * whether the card was added, updated or deleted. The toolbar's action button triggers the
 * fragment's saveCardClicked, and showActionButton and toggleActionButton change how that button
 * appears. Fragment errors appear in a message banner.
 */
package com.cynenix.rider.payment.ui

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
import com.cynenix.ui.Banner
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.util.uiColors
import dagger.android.AndroidInjection

public class CreditCardActivity: CynenixBaseActivity<CreditCardContainerView, CreditCardContainerPresenter>(), CreditCardContainerView, CreditCardFragment.OnCreditCardActionListener {

    private var viewDataBinding: ViewDataBinding? = null

    companion object {
        /**
         * Extra key for the id of the card to edit; without it the screen opens in add mode.
         */
        const val PAYMENT_ID_ARG = ".paymentId"

        const val RESULT = "result"
        /**
         * Codes stored under RESULT; each success callback below sends exactly one of them.
         */
        const val ADD_SUCCESS = 1
        const val UPDATE_SUCCESS = 2
        const val DELETE_SUCCESS = 3

        /**
         * The same tag is used when adding the fragment and when looking it up for the toolbar
         * action, so the two must stay the same.
         */
        const val TAG = ".paymentDetailsFragment"

        fun buildIntent(context: Context, paymentMethod: PaymentMethod?): Intent {
            val intent = Intent(context, CreditCardActivity::class.java)
            // A null payment method leaves the extra out, which opens the screen to add a new
            // card.
            paymentMethod?.let {
                intent.putExtra(PAYMENT_ID_ARG, it.id)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_container)
        setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))

        val paymentId = intent?.getStringExtra(PAYMENT_ID_ARG)
        // a payment id means an existing card is edited, otherwise a new one is added
        if (paymentId != null) {
            findViewById<CustomToolbar>(R.id.mt_toolbar).setTitle(R.string.ra_payment_edit_screen_title)
            // Edit mode shows the action button from the start; add mode does not turn it on here.
            findViewById<CustomToolbar>(R.id.mt_toolbar).showActionButton = true
        } else {
            findViewById<CustomToolbar>(R.id.mt_toolbar).setTitle(R.string.ra_payment_add_screen_title)
        }

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_container, CreditCardFragment.newInstance(paymentId, false), TAG)
                    .commit()
        }

        findViewById<CustomToolbar>(R.id.mt_toolbar).onActionSelectedListener = View.OnClickListener {
            // Expects the fragment under TAG to be a CreditCardFragment, either the one added in
            // onCreate or the one restored by the fragment manager.
            val fragment = supportFragmentManager.findFragmentByTag(TAG) as CreditCardFragment
            fragment.saveCardClicked()
        }
    }

    override fun onError(message: String) {
        findViewById<Banner>(R.id.b_message_banner).text = message
        findViewById<Banner>(R.id.b_message_banner).animateIn()
    }

    override fun applyStyle(style: Style) {
        viewDataBinding?.setVariable(BR.style, style)
        viewDataBinding?.executePendingBindings()
        findViewById<CustomToolbar>(R.id.mt_toolbar).setBackgroundColor(uiColors(style.colors).whiteColor)
    }

    override fun showActionButton(show: Boolean) {
        findViewById<CustomToolbar>(R.id.mt_toolbar).showActionButton = show
    }

    override fun toggleActionButton(enabled: Boolean) {
        findViewById<CustomToolbar>(R.id.mt_toolbar).simulateActionButtonEnabledWithAlpha(enabled)
    }

    /**
     * Shared by the success callbacks: puts the code under RESULT, sets RESULT_OK and closes the
     * screen. The PaymentMethod those callbacks receive is not passed on.
     */
    private fun result(result:Int) {
        val intent = Intent()
        intent.putExtra(RESULT, result)
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    override fun methodAddedSuccessfully(paymentMethod: PaymentMethod?) {
        result(ADD_SUCCESS)
    }

    override fun methodUpdatedSuccessfully(paymentMethod: PaymentMethod?) {
        result(UPDATE_SUCCESS)
    }

    override fun methodDeletedSuccessfully() {
        result(DELETE_SUCCESS)
    }

    /**
     * Empty: a generated payment method neither sets a result nor finishes this screen.
     */
    override fun methodGeneratedSuccessfully(paymentMethod: PaymentMethod?, shouldStorePayment: Boolean) {}

}
