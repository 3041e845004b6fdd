/*
 * Implements the turndown view on the blocking-screen base, which styles the layout bound here.
 * The layout's primary button goes to the presenter, which either finishes this screen or ends the
 * whole task through closeApp.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.databinding.ActivityTurndownBinding
import com.cynenix.rider.security.BaseBlockingActivity
import dagger.android.AndroidInjection

/**
 * Shows the app's turndown: its warning, or that the app no longer works.
 */
class TurndownActivity : BaseBlockingActivity<TurndownView, TurndownPresenter>(), TurndownView {

    override lateinit var viewDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Must come from the turndown layout, since applyStyle casts it to that layout's binding
        // class.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_turndown)
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)
        (viewDataBinding as ActivityTurndownBinding).fsgmvTurndown.setPrimaryActionButtonClickListener {
            presenter.continueClicked()
        }
    }

    override fun finishActivity() {
        finish()
    }

    override fun closeApp() {
        // Finishes this activity and every activity below it in the same task.
        finishAffinity()
    }

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, TurndownActivity::class.java)
    }
}
