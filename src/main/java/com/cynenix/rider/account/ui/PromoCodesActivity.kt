/*
 * Hosts the promo code form for its presenter. The field's watcher clears any error and enables
 * the button only while the text is not blank. A tap sends the trimmed code, and the presenter
 * answers with loading, the redemption alert or an error. applyStyle keeps the style so that later
 * error banners can use its error colour.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.dialog.displayLoadingView
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_promo_codes.*

/**
 * The promo code screen: the rider enters a code, which is redeemed for the signed-in account.
 */
class PromoCodesActivity : CynenixBaseActivity<PromoCodesView, PromoCodesPresenter>(), PromoCodesView {

    private lateinit var viewDataBinding: ViewDataBinding
    // Null until applyStyle runs; until then showError leaves the banner's text colour unchanged.
    private var style: Style? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate, as dagger-android asks, sets the injected members
        // before the base class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_promo_codes)
        setSupportActionBar(mt_toolbar)
        mt_toolbar.title = getString(R.string.ra_promo_codes_title)
        mt_toolbar.onBackSelectedListener = object : CustomToolbar.OnBackSelectedListener {
            override fun onBackSelected() = finish()
        }

        tv_promo_code_field.setTitleText(R.string.ra_promo_codes_field_title)
        tv_promo_code_field.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                tv_promo_code_field.toggleError(false)
                // Any edit clears the error; blank or whitespace-only text, such as three spaces,
                // keeps the button disabled.
                btn_screen_action.isEnabled = !s.isNullOrBlank()
            }
        })
        // Starts disabled because the field starts empty and the watcher has not fired yet.
        btn_screen_action.isEnabled = false
        btn_screen_action.setOnClickListener {
            // Surrounding spaces are dropped, so a code typed as " SPRING " is sent as "SPRING".
            presenter.confirmPromoCode(tv_promo_code_field.inputField().text.toString().trim())
        }
    }

    override fun applyStyle(style: Style) {
        this.style = style
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
    }

    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    override fun showPromoCodeRedemptionAlert(productName: String?) {
        // A null product name becomes an empty string in the message. The dialog cannot be
        // cancelled, so its only way out is done, which closes the screen.
        AlertDialog.Builder(this)
            .setTitle(R.string.ra_promo_codes_redeemed_title)
            .setMessage(getString(R.string.ra_promo_codes_redeemed_message, productName ?: ""))
            .setPositiveButton(R.string.ra_common_done) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    override fun showError(message: String?) {
        // The field stays marked in error until the next edit clears it; a null message falls back
        // to the generic invalid-code text.
        tv_promo_code_field.toggleError(true)
        style?.let { b_message_banner.setTextColor(it.colors.error) }
        b_message_banner.text = message ?: getString(R.string.ra_promo_codes_invalid)
        b_message_banner.animateIn()
    }

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, PromoCodesActivity::class.java)
    }
}
