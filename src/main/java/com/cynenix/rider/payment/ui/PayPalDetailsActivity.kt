/*
 * Hosts the PayPal details fragment under a fixed title with the toolbar action button hidden. The
 * optional payment id from the launching intent is passed into the fragment. The presenter
 * supplies the style through applyStyle, and the activity keeps it so a later server error banner
 * can use its error colour.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.payment.PayPalDetailsFragment
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_fragment_container.*

class PayPalDetailsActivity : CynenixBaseActivity<PayPalActivityView, PayPalDetailsActivityPresenter>(),
        PayPalDetailsFragment.PayPalDetailsViewInteractionListener,
        PayPalActivityView {

    companion object {
        /**
         * Same tag value as the credit card screen; the fragment is found by this tag within this
         * activity only.
         */
        const val TAG = ".paymentDetailsFragment"
        /**
         * Same key value as the credit card screen's id extra.
         */
        const val PAYMENT_ID_INTENT_EXTRA = ".paymentId"

        fun buildIntent(context: Context, paymentId: String?): Intent {
            val intent = Intent(context, PayPalDetailsActivity::class.java)
            if (paymentId != null) {
                intent.putExtra(PAYMENT_ID_INTENT_EXTRA, paymentId)
            }
            return intent
        }
    }

    private var viewDataBinding: ViewDataBinding? = null
    // Set only when the intent carries an id; without one the details fragment gets null.
    private var paymentId : String? = null

    // Null until the presenter first calls applyStyle.
    private var style: Style? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_container)

        setSupportActionBar(mt_toolbar)
        mt_toolbar.showActionButton = false
        mt_toolbar.setTitle(R.string.ra_paypal_details_screen_title)

        intent.getStringExtra(PAYMENT_ID_INTENT_EXTRA)?.let { paymentId = it }

        // The fragment is replaced on every onCreate, so after recreation a fresh instance takes
        // the container.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_container, PayPalDetailsFragment.newInstance(paymentId), TAG)
                .commit()
    }

    override fun applyStyle(style: Style) {
        viewDataBinding?.setVariable(BR.style, style)
        viewDataBinding?.executePendingBindings()
        this.style = style
    }

    override fun onServerError() {
        // If no style has arrived yet, the banner keeps its current text colour.
        style?.let { b_message_banner.setTextColor(it.colors.error) }
        b_message_banner.setText(R.string.ra_payment_server_error_label)
        b_message_banner.animateIn()
    }
}
