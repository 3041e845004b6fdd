/*
 * Shows a cash account's barcode, available funds and deposit rules, and can also create that
 * account when opened without an id. onCreate takes the payment method id from the intent or from
 * saved state. It then waits for the first layout so the barcode image has a real size, and asks
 * the presenter either to present that method or to create an account. The presenter answers
 * through the view callbacks. loadPaymentMethodData stores the returned id, so refresh and state
 * saving use the account just loaded or created. The toolbar refresh button repeats the request.
 */
package com.cynenix.rider.payment.ui.incomm

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.font.IconType
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_incomm_barcode.*
import kotlinx.android.synthetic.main.custom_view_cash_barcode.*

class InCommBarcodeActivity : CynenixBaseActivity<InCommBarcodeView, InCommBarcodePresenter>(),
        InCommBarcodeView {

    // Assigned in onCreate; applyStyle must not run before that.
    private lateinit var viewDataBinding: ViewDataBinding

    // Null means no account is known yet; it is filled from the intent, saved state or loaded
    // data.
    private var paymentMethodId: String? = null

    override fun loadBarcode(bitmap: Bitmap) {
        iv_cash_barcode.setImageBitmap(bitmap)
        iv_cash_barcode.visibility = View.VISIBLE
        tv_barcode_error_glyph.visibility = View.GONE
    }

    override fun loadPaymentMethodData(paymentMethod: PaymentMethod, currencyFormatter: CurrencyFormatter) {
        paymentMethodId = paymentMethod.id
        // A null amount is shown as zero through the formatter.
        tv_cash_available_funds.text = currencyFormatter.formatHundredthsToAmountWithSymbol(paymentMethod.amountAvailable ?: 0)
        tv_cash_barcode.text = paymentMethod.barcode
    }

    override fun applyStyle(style: Style) {
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
    }

    override fun toggleBarcodeLoadingView(shouldDisplay: Boolean) {
        v_barcode_loading.visibility = (if (shouldDisplay) View.VISIBLE else View.GONE)
    }

    override fun showBarcodeError() {
        // INVISIBLE keeps the image's layout space, unlike GONE.
        iv_cash_barcode.visibility = View.INVISIBLE
        tv_barcode_error_glyph.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        b_message_banner.setText(message)
        b_message_banner.animateIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and providers exist during creation.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_incomm_barcode)
        // The create intent carries no id, so a fresh start can read null here. On restore, a
        // missing id shows the barcode error, and run yields null as the id.
        paymentMethodId = when(savedInstanceState) {
            null -> intent.getStringExtra(EXTRA_PAYMENT_METHOD_ID)
            else -> savedInstanceState.getString(EXTRA_PAYMENT_METHOD_ID)
                    ?: showBarcodeError().run {
                        null
                    }
        }

        // Width and height are zero until layout, so the request waits for the first layout pass.
        iv_cash_barcode.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener makes the request run only once.
                iv_cash_barcode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                requestToLoadOrCreateCashPaymentData(paymentMethodId, savedInstanceState != null)
            }
        })

        tv_incomm_locate_retailer_title.setOnClickListener { presenter.showRetailerMapClicked() }
        tv_barcode_error_glyph.typeface = fontProvider.glyphTypeface
        tv_barcode_error_glyph.text = IconType.BADGE_ALERT_MD.defaultValue
        tv_cash_deposit_rules.text = phraseManager["ra_payment_cash_barcode_deposit_rules_text"]

        // Toolbar setup with a refresh action.
        setSupportActionBar(mt_toolbar)
        mt_toolbar.setTitle(R.string.ra_payment_cash_barcode_screen_title)
        mt_toolbar.showActionButton = true
        mt_toolbar.actionButtonEnabled = true
        mt_toolbar.actionButtonTextSize = resources.getDimension(R.dimen.action_button_glyph_size)
        mt_toolbar.actionButtonContentDescription = getString(R.string.ra_common_refresh_button_label)
        mt_toolbar.actionButtonTypeface = fontProvider.glyphTypeface
        mt_toolbar.actionButtonText = IconType.REFRESH_MD.defaultValue
        // Refresh passes false, so with no id it requests account creation again.
        mt_toolbar.onActionSelectedListener = View.OnClickListener { requestToLoadOrCreateCashPaymentData(paymentMethodId, false) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the id is in the bundle when it is saved.
        outState.putString(EXTRA_PAYMENT_METHOD_ID, paymentMethodId)
        super.onSaveInstanceState(outState)
    }

    private fun requestToLoadOrCreateCashPaymentData(requestedPaymentMethodId: String?, hasSavedState: Boolean) {
        // With an id the method is presented. With no id on a fresh start an account is created.
        // With no id after a restore nothing is requested, leaving the error shown.
        when {
            requestedPaymentMethodId != null -> {
                presenter.readyToPresentCashPaymentMethod(
                        requestedPaymentMethodId,
                        iv_cash_barcode.width,
                        iv_cash_barcode.height,
                        window
                )
            }
            !hasSavedState -> {
                presenter.readyToCreateCashAccount(
                        iv_cash_barcode.width,
                        iv_cash_barcode.height,
                        window
                )
            }
        }
    }

    // Delegates to the AppCompatActivity extension, which opens the retailer web page.
    override fun showRetailerLocations(billerId: String?) = showInCommCashRetailersMap(billerId)

    companion object {
        private const val EXTRA_PAYMENT_METHOD_ID = "paymentMethodId"

        // The id extra selects the display path in onCreate.
        fun buildDisplayCashAccountIntent(context: Context, paymentMethodId: String): Intent =
                Intent(context, InCommBarcodeActivity::class.java)
                        .apply { putExtra(EXTRA_PAYMENT_METHOD_ID, paymentMethodId) }

        // Without the extra, onCreate reads a null id and takes the create path.
        fun buildCreateCashAccountIntent(context: Context): Intent =
                Intent(context, InCommBarcodeActivity::class.java)
    }
}
