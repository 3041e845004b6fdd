/*
 * Shows a "buy tickets" call to action and forwards taps to its presenter. The fragment injects
 * its dependencies before creation and inflates a data-bound layout. It colours the button from
 * configuration and reports a screen view on each resume. The presenter calls back through the
 * PurchaseCtaView methods to open checkout or ticket selection, or to apply a style. applyStyle
 * needs the binding, so it must not run before onCreateView.
 */
package com.cynenix.rider.ticketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.checkout.ProductCheckoutActivity
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.ticketing.selection.TicketSelectionActivity
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.uiColors
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PurchaseCtaFragment : LifecycleAwarePresenterFragment<PurchaseCtaView, PurchaseCtaPresenter>(), PurchaseCtaView {

    /**
     * A value of -1 sets all 32 bits, which fits Android's packed colour ints.
     */
    companion object {

        //White
        const val DEFAULT_BTN_TEXT_COLOR = -1

        @JvmStatic
        fun newInstance(): PurchaseCtaFragment {
            return PurchaseCtaFragment()
        }
    }

    @Inject
    @JvmField
    var configManager: ConfigurationManager? = null

    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * This is assigned in onCreateView. Touching it earlier, for example from applyStyle, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_purchase_cta, container, false
        )
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each link in the chain is a safe call, so a missing manager, configuration, style or
        // colour at any step yields DEFAULT_BTN_TEXT_COLOR.
        var btnTextColorInt: Int =
            configManager?.get()?.riderApp?.style?.colors?.uiColors()?.whiteColor
                ?: DEFAULT_BTN_TEXT_COLOR
        view.findViewById<Button>(R.id.btn_buy_tickets_cta).setTextColor(btnTextColorInt)

        view.findViewById<Button>(R.id.btn_buy_tickets_cta).setOnClickListener {
            presenter.buyTicketsClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.trackView()
    }

    /**
     * Calls with no attached activity do nothing, because the run block is skipped when activity
     * is null.
     */
    override fun navigateToTicketPurchase() {
        activity?.run {
            val intent = ProductCheckoutActivity.buildIntent(this)
            startActivity(intent)
        }
    }

    override fun navigateToTicketSelection() {
        activity?.run {
            val intent = TicketSelectionActivity.buildIntent(this)
            startActivity(intent)
        }
    }

    /**
     * executePendingBindings applies the style right away instead of on the next frame.
     */
    override fun applyStyle(style: Style) {
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
    }
}
