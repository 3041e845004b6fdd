/*
 * Base screen for security blocks: it sets a full-screen theme, ignores the back button and pushes
 * the configured Style and font provider into the subclass's data binding. Styling is driven from
 * outside, because the presenter calls applyStyle on every resume.
 */
package com.cynenix.rider.security

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.util.CynenixCompat

abstract class BaseBlockingActivity<VIEW: BaseBlockingView, PRESENTER : BaseBlockingPresenter<VIEW>> : CynenixBaseActivity<VIEW, PRESENTER>(),
    BaseBlockingView {

    /**
     * Subclasses must assign this before applyStyle first runs, since it is read there without a
     * check.
     */
    abstract var viewDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_FullScreenWhiteButtonBackground)
    }

    override fun applyStyle(style: Style) {
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.setVariable(BR.fontProvider, getFontProvider())
        // Applies the new style and font variables immediately instead of waiting for the next
        // frame.
        viewDataBinding.executePendingBindings()
        CynenixCompat.setStatusBarColorIfPossible(window, style.colors.primary)
    }

    override fun onBackPressed() {
        // back navigation is disabled on blocking screens
    }
}
