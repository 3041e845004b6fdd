/*
 * Attributions screen that sets up a data-bound layout and toolbar and applies the style the
 * presenter sends.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_attributions.*

class AttributionsActivity : CynenixBaseActivity<AttributionsView, AttributionsPresenter>(), AttributionsView {
    private lateinit var viewDataBinding: ViewDataBinding

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, AttributionsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are ready for the base
        // activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_attributions)
        setSupportActionBar(mt_toolbar)
    }

    override fun applyStyle(style: Style) {
        viewDataBinding.run {
            setVariable(BR.style, style)
            // Applies the style binding right away instead of waiting for the next frame.
            executePendingBindings()
        }
    }
}
