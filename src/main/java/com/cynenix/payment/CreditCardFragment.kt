/*
 * Binds the card form's fields to CreditCardPresenter and passes every outcome on to the hosting
 * activity, which must implement the listener to hear anything. The mode comes only from the
 * arguments that newInstance sets: a payment id makes the presenter load that card into the form,
 * and the purchase flag shows the keep-card checkbox. Each edit recomputes whether the host's
 * action button is enabled. When the host calls saveCardClicked, the fragment gathers the field
 * text into form data, and the presenter answers through the view callbacks.
 */
package com.cynenix.payment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.R
import com.cynenix.ui.font.FontProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The card form: number, expiry (MM/YY), security code, postal code and nickname. Adds a card to
 * the account, edits or removes a stored one ([ARG_PAYMENT_ID]), or makes a one-time card for a
 * purchase ([ARG_FOR_PURCHASE]), where the rider chooses whether to keep it. Its host is told the
 * outcome through [OnCreditCardActionListener] and saves through [saveCardClicked].
 */
class CreditCardFragment : LifecycleAwarePresenterFragment<CreditCardView, CreditCardPresenter>(), CreditCardView {

    /** What the card screen tells its host. */
    interface OnCreditCardActionListener {
        /**
         * Receives text ready to show: the failure's own message, or a local fallback string.
         */
        fun onError(message: String)

        /**
         * Called with true on every edit, then with the stored card's editability once that card
         * is shown.
         */
        fun showActionButton(show: Boolean)

        /**
         * Set from the form's completeness while the rider edits, and to true whenever a request
         * finishes, whatever the fields hold.
         */
        fun toggleActionButton(enabled: Boolean)

        fun methodAddedSuccessfully(paymentMethod: PaymentMethod?)

        fun methodUpdatedSuccessfully(paymentMethod: PaymentMethod?)

        fun methodDeletedSuccessfully()

        /**
         * shouldStorePayment is the checkbox state read at the moment save was pressed.
         */
        fun methodGeneratedSuccessfully(paymentMethod: PaymentMethod?, shouldStorePayment: Boolean)
    }

    /**
     * Set by injection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var paymentConfigurationProvider: PaymentConfigurationProvider

    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Null when the host activity does not implement the interface; then every outcome is dropped.
     */
    private var listener: OnCreditCardActionListener? = null

    /**
     * Read from the arguments on each access; null means a new card is being added.
     */
    private val paymentId: String? get() = arguments?.getString(ARG_PAYMENT_ID)

    /**
     * False when there are no arguments, so a fragment built without newInstance works in account
     * mode.
     */
    private val forPurchase: Boolean get() = arguments?.getBoolean(ARG_FOR_PURCHASE) ?: false

    /**
     * Assigned in onCreateView and valid only while the view exists.
     */
    private lateinit var etCardNumber: EditText
    private lateinit var etExpires: EditText
    private lateinit var etCvv: EditText
    private lateinit var etPostalCode: EditText
    private lateinit var etNickname: EditText
    private lateinit var cbStoreCard: CheckBox
    private lateinit var btnDelete: Button
    private lateinit var pbLoading: ProgressBar

    override fun onAttach(context: Context) {
        // Injection runs before anything else so the injected fields are set before any later step
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // as? leaves the listener null instead of throwing when the host does not implement it.
        listener = context as? OnCreditCardActionListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no outcome reaches a detached host.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_credit_card, container, false)
        etCardNumber = root.findViewById(R.id.et_card_number)
        etExpires = root.findViewById(R.id.et_card_expires)
        etCvv = root.findViewById(R.id.et_card_cvv)
        etPostalCode = root.findViewById(R.id.et_card_postal_code)
        etNickname = root.findViewById(R.id.et_card_nickname)
        cbStoreCard = root.findViewById(R.id.cb_store_card)
        btnDelete = root.findViewById(R.id.btn_delete_card)
        pbLoading = root.findViewById(R.id.pb_loading)

        // The keep-card choice matters only for a one-time purchase card.
        cbStoreCard.visibility = if (forPurchase) View.VISIBLE else View.GONE
        // Hidden until a stored card loads; showPaymentMethod reveals it.
        btnDelete.visibility = View.GONE
        // deleteCard does nothing while no stored card is loaded.
        btnDelete.setOnClickListener { presenter.deleteCard() }

        val style = paymentConfigurationProvider.getStyle()
        // Color.parseColor throws IllegalArgumentException when the configured error color is not
        // a color string it recognises.
        btnDelete.setTextColor(Color.parseColor(style.colors.error))
        listOf(etCardNumber, etExpires, etCvv, etPostalCode, etNickname).forEach {
            it.typeface = fontProvider.default()
            // formWatcher is a property set up at construction, so it already exists here even
            // though it is declared further down; one watcher serves all five fields.
            it.addTextChangedListener(formWatcher)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit mode only; the presenter fills the form once the card arrives.
        paymentId?.let { presenter.loadPaymentMethod(it) }
    }

    /** Saves what the form holds (the host's action button). */
    fun saveCardClicked() {
        // The checkbox is read even when hidden, but the presenter uses it only on the purchase
        // path.
        presenter.saveCard(formData(), forPurchase, cbStoreCard.isChecked)
    }

    private fun formData(): CreditCardFormData {
        // Spaces are stripped, so "1234 5678" is matched and sent as "12345678".
        val number = etCardNumber.text.toString().replace(" ", "")
        // A stored card keeps its own type. A new card takes the first accepted type whose pattern
        // matches the whole number, or null if none does.
        val cardType = presenter.existingPaymentMethod?.cardType
                ?: paymentConfigurationProvider.config().acceptedCardTypes.firstOrNull { number.matches(it.cardPattern.toRegex()) }
        // All other fields are trimmed; a blank nickname is turned into null later by the
        // presenter.
        return CreditCardFormData(cardType, number, etExpires.text.toString().trim(), etCvv.text.toString().trim(),
                etPostalCode.text.toString().trim(), etNickname.text.toString().trim())
    }

    /**
     * Only afterTextChanged does any work; TextWatcher requires the other two callbacks.
     */
    private val formWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            listener?.showActionButton(true)
            // Requires an expiry, plus a number for a new card only. For example, "12/30" with an
            // empty number field enables the button only when editing, because an edited card's
            // number field holds a label.
            listener?.toggleActionButton(etExpires.text.isNotBlank() &&
                    (presenter.existingPaymentMethod != null || etCardNumber.text.isNotBlank()))
        }
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        // The field now holds a display label built from the stored account number, not a card
        // number. It is disabled, and the presenter never sends it as a number for a stored card.
        etCardNumber.setText(getString(R.string.ra_payment_card_ending_format, paymentMethod.accountNumber ?: ""))
        etCardNumber.isEnabled = false
        etExpires.setText(paymentMethod.expirationInMMyy())
        etNickname.setText(paymentMethod.nickname ?: "")
        btnDelete.visibility = View.VISIBLE
        // Comes after the setText calls, whose watcher showed the button, so this call decides the
        // final visibility.
        listener?.showActionButton(paymentMethod.areCreditCardDetailsEditable())
    }

    override fun showInvalidCardError() {
        listener?.onError(getString(R.string.ra_payment_card_invalid_label))
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic server error text.
        listener?.onError(message ?: getString(R.string.ra_payment_server_error_label))
    }

    override fun toggleLoading(isLoading: Boolean) {
        pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disables the host's button during a request to block a second save, and enables it again
        // when the request ends.
        listener?.toggleActionButton(!isLoading)
    }

    /**
     * These callbacks only forward to the host; when there is no listener, the result is lost.
     */
    override fun onPaymentMethodAdded(paymentMethod: PaymentMethod) {
        listener?.methodAddedSuccessfully(paymentMethod)
    }

    override fun onPaymentMethodUpdated(paymentMethod: PaymentMethod) {
        listener?.methodUpdatedSuccessfully(paymentMethod)
    }

    override fun onPaymentMethodDeleted() {
        listener?.methodDeletedSuccessfully()
    }

    override fun onPaymentMethodGenerated(paymentMethod: PaymentMethod, shouldStorePayment: Boolean) {
        listener?.methodGeneratedSuccessfully(paymentMethod, shouldStorePayment)
    }

    companion object {
        /**
         * The newInstance writes and the property getters must use these same keys.
         */
        private const val ARG_PAYMENT_ID = "paymentId"
        private const val ARG_FOR_PURCHASE = "forPurchase"

        /**
         * [paymentId] opens a stored card for editing (null adds one); [forPurchase] makes a
         * one-time card for a purchase instead of storing it.
         */
        fun newInstance(paymentId: String?, forPurchase: Boolean): CreditCardFragment =
                CreditCardFragment().apply {
                    // A null paymentId is stored as null and read back as add mode.
                    arguments = Bundle().apply {
                        putString(ARG_PAYMENT_ID, paymentId)
                        putBoolean(ARG_FOR_PURCHASE, forPurchase)
                    }
                }
    }
}
