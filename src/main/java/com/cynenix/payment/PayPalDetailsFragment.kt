/*
 * Shows the one PayPal payment method named by the id argument and lets the rider remove it. Once
 * the view exists it asks PayPalDetailsPresenter to load the method, and the remove button sends
 * the same id for removal. Success finishes the host activity with RESULT_OK. Load and removal
 * failures go to the host through the listener, and they are dropped if the host does not
 * implement it.
 */
package com.cynenix.payment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A linked PayPal account: its account name and nickname, and its removal. Once removed, the
 * hosting screen closes with RESULT_OK.
 */
class PayPalDetailsFragment : LifecycleAwarePresenterFragment<PayPalDetailsView, PayPalDetailsPresenter>(), PayPalDetailsView {

    /** What the PayPal details tell their host. */
    interface PayPalDetailsViewInteractionListener {
        fun onServerError()
    }

    @Inject
    lateinit var paymentConfigurationProvider: PaymentConfigurationProvider

    private var listener: PayPalDetailsViewInteractionListener? = null

    /**
     * Null when the fragment is built without an id; then nothing loads and the remove button does
     * nothing.
     */
    private val paymentId: String? get() = arguments?.getString(ARG_PAYMENT_ID)

    private lateinit var tvAccountName: TextView
    private lateinit var tvNickname: TextView
    private lateinit var btnRemove: Button
    private lateinit var pbLoading: ProgressBar

    override fun onAttach(context: Context) {
        // Injection runs first so the configuration provider is set before onCreateView reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // as? leaves the listener null instead of throwing.
        listener = context as? PayPalDetailsViewInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_paypal_details, container, false)
        tvAccountName = root.findViewById(R.id.tv_paypal_account_name)
        tvNickname = root.findViewById(R.id.tv_paypal_nickname)
        btnRemove = root.findViewById(R.id.btn_delete_paypal)
        pbLoading = root.findViewById(R.id.pb_loading)
        // Color.parseColor throws IllegalArgumentException when the configured color string is not
        // one it recognises.
        btnRemove.setTextColor(Color.parseColor(paymentConfigurationProvider.getStyle().colors.error))
        // The id is read from the arguments at click time.
        btnRemove.setOnClickListener { paymentId?.let { presenter.removePayPalAccount(it) } }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentId?.let { presenter.loadPayPalAccount(it) }
    }

    override fun showPayPalAccount(paymentMethod: PaymentMethod) {
        // Missing values show as empty text.
        tvAccountName.text = paymentMethod.accountName ?: ""
        tvNickname.text = paymentMethod.nickname ?: ""
        // The nickname row hides when the nickname is absent or blank.
        tvNickname.visibility = if (paymentMethod.nickname.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    override fun toggleLoading(isLoading: Boolean) {
        pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabled during removal so a second removal cannot start; the presenter's doFinally
        // enables it again even after an error.
        btnRemove.isEnabled = !isLoading
    }

    override fun onPayPalRemoved() {
        // activity is null once the fragment is detached, and then both calls are skipped.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onServerError() {
        listener?.onServerError()
    }

    companion object {
        private const val ARG_PAYMENT_ID = "paymentId"

        /**
         * A null id is accepted but leaves the screen empty.
         */
        fun newInstance(paymentId: String?): PayPalDetailsFragment = PayPalDetailsFragment().apply {
            arguments = Bundle().apply { putString(ARG_PAYMENT_ID, paymentId) }
        }
    }
}
