/*
 * Screen where the user enters a SmartBenefits card number; the button passes non-empty text to
 * the presenter. The presenter reaches back through the AddSmartBenefitsView methods this activity
 * implements. applyStyle binds the style, colours the button, highlights a keyword in each of four
 * example texts and wires a help link to presenter.getAdditionalHelp. On success the activity
 * returns the saved PaymentMethod in its result Intent under SAVED_SHARED_BENEFIT_METHOD and
 * finishes. Errors appear in a banner.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.payment.AddSmartBenefitsPresenter
import com.cynenix.rider.payment.AddSmartBenefitsView
import com.cynenix.rider.webview.WebViewActivity
import com.cynenix.ui.Banner
import com.cynenix.ui.ClickTarget
import com.cynenix.ui.ClickableTextLayout
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.OnClickTargetClickedListener
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.util.uiColors
import dagger.android.AndroidInjection

public class AddSmartBenefitsActivity: CynenixBaseActivity<AddSmartBenefitsView, AddSmartBenefitsPresenter>(), AddSmartBenefitsView  {

    companion object {
        /**
         * Key under which finishActivityWithSuccess stores the PaymentMethod; the caller reads the
         * result back with the same key.
         */
        const val SAVED_SHARED_BENEFIT_METHOD = "savedSharedBenefitMethod"
        fun buildIntent(context: Context): Intent = Intent(context, AddSmartBenefitsActivity::class.java)
    }

    private lateinit var viewDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order dagger-android requires for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_smart_benefits)

        setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))
        findViewById<CustomToolbar>(R.id.mt_toolbar).setTitle(R.string.ra_payment_smartbenefits_screen_title)
        findViewById<Button>(R.id.btn_screen_action).setOnClickListener {
            // Empty input is ignored without any message, so the presenter is called only once at
            // least one character is typed.
            if (findViewById<EditText>(R.id.et_smart_benefits_number).text == null || findViewById<EditText>(R.id.et_smart_benefits_number).text.length == 0){
                return@setOnClickListener
            }
            presenter.saveSmartBenefitsCard(findViewById<EditText>(R.id.et_smart_benefits_number).text.toString())
        }
    }

    /**
     * Styles the first occurrence of the string resource's text inside the spannable with
     * SmartBenefitsHighlightedNumbers. The spannable is changed in place, so the TextView shows
     * the span without its text being set again.
     */
    private fun setSpan(spannable: Spannable, highlightedResId: Int){
        val text = spannable.toString()
        val keyword = getString(highlightedResId)
        val highlightedTextAppearanceSpan = TextAppearanceSpan(this, R.style.SmartBenefitsHighlightedNumbers)
        spannable.setSpan(highlightedTextAppearanceSpan, text.indexOf(keyword), text.indexOf(keyword) + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun applyStyle(style: Style) {
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
        // This runs after executePendingBindings, so the null background is what remains once the
        // style has been bound.
        findViewById<EditText>(R.id.et_smart_benefits_number).background = null
        val colors = uiColors(style.colors)
        findViewById<Button>(R.id.btn_screen_action).setBackgroundColor(colors.primaryColor)
        findViewById<Button>(R.id.btn_screen_action).setTextColor(colors.whiteColor)

        // The cast succeeds only if the TextView's text is already Spannable. Each of the four
        // examples highlights its own keyword resource.
        setSpan(findViewById<TextView>(R.id.smartbenefits_ex_one).text as Spannable, R.string.ra_payment_smartbenefits_screen_card_number_ex_one_black)
        setSpan(findViewById<TextView>(R.id.smartbenefits_ex_two).text as Spannable, R.string.ra_payment_smartbenefits_screen_card_number_ex_two_black)
        setSpan(findViewById<TextView>(R.id.smartbenefits_ex_three).text as Spannable, R.string.ra_payment_smartbenefits_screen_card_number_ex_three_black)
        setSpan(findViewById<TextView>(R.id.smartbenefits_ex_four).text as Spannable, R.string.ra_payment_smartbenefits_screen_card_number_ex_four_black)

        findViewById<ClickableTextLayout>(R.id.ra_payment_smartbenefits_sub_text).setClickableMessageColor(colors.primaryColor)
        // There is a single click target, the link text tagged additional_help. The listener calls
        // the presenter for any target without checking which one was clicked.
        val clickableMessages = listOf(ClickTarget(getString(R.string.ra_payment_smartbenefits_screen_body_sub_text_link), "additional_help"))
        findViewById<ClickableTextLayout>(R.id.ra_payment_smartbenefits_sub_text).setMessage(getString(R.string.ra_payment_smartbenefits_screen_body_sub_text), clickableMessages, object: OnClickTargetClickedListener {
            override fun onClick(clickTarget: ClickTarget) {
                presenter.getAdditionalHelp()
            }
        })
    }

    override fun launchUrl(resId: Int) {
        // Opens a web view titled with the help-link title, loading the URL text from the given
        // string resource; the three true flags are passed on unchanged.
        startActivity(WebViewActivity.buildIntent(this, getString(R.string.ra_payment_smartbenefits_screen_body_sub_text_link_title), getString(resId), true, true, true))
    }

    /**
     * Synchronized on the activity, so concurrent show or hide requests for the loading view run
     * one at a time.
     */
    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    /**
     * Resolves the resource to text and delegates, so both overloads end in the same banner.
     */
    override fun showError(resId: Int) = showError(getString(resId))
    override fun showError(error: String?) {
        // A null message is dropped and no banner appears.
        error?.let {
            findViewById<Banner>(R.id.b_message_banner).text = error
            findViewById<Banner>(R.id.b_message_banner).animateIn()
        }
    }

    override fun finishActivityWithSuccess(paymentMethod: PaymentMethod?) {
        val intent = Intent()
        intent.putExtra(SAVED_SHARED_BENEFIT_METHOD, paymentMethod)
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }
}
