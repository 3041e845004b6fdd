package com.cynenix.rider.ticketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.ui.FullScreenGlyphMessageView
import com.cynenix.ui.font.FontProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment that shows an empty state when the user does not have an internet connection.
 *
 * It is up to the hosting activity to provide the action to perform when the action
 * button is clicked. Interface methods are provided to satisfy this requirement.
 */
class MyTicketsNoConnectionFragment : Fragment() {
    /**
     * This is nullable rather than lateinit, so a missing binding skips styling instead of
     * crashing.
     */
    @Inject
    @JvmField
    var configurationManager: ConfigurationManager? = null

    @Inject
    lateinit var fontProvider: FontProvider

    lateinit var viewDataBinding: ViewDataBinding

    companion object {

        @JvmStatic
        fun newInstance() = MyTicketsNoConnectionFragment()
    }

    /**
     * Specifies a callback when the action button is clicked.
     */
    interface OnActionButtonClickedListener {

        /**
         * This method is called when the action button for the No connection message is clicked.
         */
        fun onActionButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the fields are set before any restored child
        // fragments use them.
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
            R.layout.fragment_my_tickets_no_connection, container, false
        )
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the configuration is unavailable, the layout keeps its default, unstyled look.
        configurationManager?.get()?.let { config ->
            viewDataBinding.setVariable(BR.style, config.riderApp.style)
            // The bindings are executed right away so the style is applied before the first frame
            // and not on the next pass.
            viewDataBinding.executePendingBindings()
        }

        // The click is forwarded only when the host activity implements the listener; otherwise
        // the tap does nothing.
        view.findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_not_connected)
            .setPrimaryActionButtonClickListener {
                (activity as? OnActionButtonClickedListener)
                    ?.onActionButtonClicked()
            }
    }
}
