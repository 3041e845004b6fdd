/*
 * Shows a one-time screen that introduces a feature whose name arrives as an intent extra, and
 * marks it as seen when the user leaves. The name is added to fixed prefixes to build phrase keys
 * for the title, subtitle and button text, and a drawable resource name. If no title phrase
 * exists, the screen closes at once. Every exit goes through finishViewingPage, which asks the
 * presenter not to show that feature again and then finishes.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R
import com.cynenix.rider.security.BaseBlockingActivity
import com.cynenix.ui.FullScreenGlyphMessageView
import dagger.android.AndroidInjection

class NewFeatureOnboardingActivity: BaseBlockingActivity<NewFeatureOnboardingView, NewFeatureOnboardingPresenter>(),
    NewFeatureOnboardingView {

    override lateinit var viewDataBinding: ViewDataBinding
    /**
     * Set in onCreate only when the extra is present; finishViewingPage checks isInitialized
     * before using it.
     */
    private lateinit var newFeatureName: String

    override fun setTitleForAccessibility() {
        title = intent.getStringExtra(NEW_FEATURE_NAME_EXTRA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members such as the presenter are set
        // before the base class's setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_feature)

        intent.getStringExtra(NEW_FEATURE_NAME_EXTRA)?.let { newFeatureName = it}
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)

        val newFeatureName = intent.getStringExtra(NEW_FEATURE_NAME_EXTRA)

        // The title phrase decides whether the page is shown: for the extra "wallet", the key
        // "ra_new_feature_title_wallet" must resolve. With no extra, the interpolated key ends in
        // "null".
        if ("ra_new_feature_title_$newFeatureName".toPhrase(phraseManager) != null) {
            findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_new_feature)
                .setPrimaryActionButtonText("ra_new_feature_button_text_$newFeatureName".toPhrase(phraseManager))
            findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_new_feature)
                .setDescriptionString("ra_new_feature_subtitle_$newFeatureName".toPhrase(phraseManager))
            findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_new_feature)
                .setTitleString("ra_new_feature_title_$newFeatureName".toPhrase(phraseManager))

            // getIdentifier returns 0 when no drawable with that name exists, which is why the
            // image is set only for values above zero.
            val newFeatureImage: Int = resources.getIdentifier(
                "agency_new_feature_image_$newFeatureName",
                "drawable",
                packageName)

            if (newFeatureImage > 0) {
                findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_new_feature).setImageResource(newFeatureImage)
            }

        } else {
            // Closing here also records the feature as not to be shown again.
            finishViewingPage()
        }

        // This listener is attached on both branches, including after finish has been requested.
        findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_new_feature).setPrimaryActionButtonClickListener {
            finishViewingPage()
        }
    }

    companion object {
        const val NEW_FEATURE_NAME_EXTRA = "new_feature_name"

        fun buildIntent(context: Context, title: String? ) = Intent(context, NewFeatureOnboardingActivity::class.java).apply {
            putExtra(NEW_FEATURE_NAME_EXTRA, title)
        }
    }

    override fun finishViewingPage() {
        // The presenter call is skipped when the extra was missing, so the uninitialized field is
        // never read.
        if (::newFeatureName.isInitialized) presenter.doNotShowNewFeatureAgain(newFeatureName)
        finish()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The name is copied into saved state under the same key the intent extra uses.
        outState.putString(NEW_FEATURE_NAME_EXTRA,
            intent.getStringExtra(NEW_FEATURE_NAME_EXTRA))

        super.onSaveInstanceState(outState)

    }
}
