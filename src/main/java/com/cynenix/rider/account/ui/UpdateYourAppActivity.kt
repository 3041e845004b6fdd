/*
 * Implements the forced-update view on the blocking-screen base. The layout's primary button goes
 * to the presenter, which sends the rider to the store page of this app's own package.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.databinding.ActivityUpdateYourAppBinding
import com.cynenix.rider.security.BaseBlockingActivity
import dagger.android.AndroidInjection

/**
 * Blocks the app until it is updated to the minimum version the agency allows.
 */
class UpdateYourAppActivity : BaseBlockingActivity<UpdateYourAppView, UpdateYourAppPresenter>(),
    UpdateYourAppView {

    override lateinit var viewDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Must come from the update layout, since applyStyle casts it to that layout's binding
        // class.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_your_app)
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)
        (viewDataBinding as ActivityUpdateYourAppBinding).fsgmvUpdateApp.setPrimaryActionButtonClickListener {
            presenter.updateClicked()
        }
    }

    override fun goToAppStore() {
        // The store page is chosen by packageName, so it always matches the installed app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, UpdateYourAppActivity::class.java)
    }
}
