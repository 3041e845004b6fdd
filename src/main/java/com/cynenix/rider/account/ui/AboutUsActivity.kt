/*
 * Screen that lists device details and links to the attributions screen. onCreate sets up the
 * data-bound layout, the toolbar and the list. The presenter then calls applyStyle and
 * showDetails. Each showDetails call installs a new DetailsAdapter whose cells show one
 * DeviceDetail label and value per row.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.models.DeviceDetail
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_about_us.*
import kotlinx.android.synthetic.main.cell_about_us_details.view.*

class AboutUsActivity : CynenixBaseActivity<AboutUsView, AboutUsPresenter>(), AboutUsView {
    private lateinit var viewDataBinding: ViewDataBinding

    companion object {
        /**
         * The context may be null here and is passed straight to the Intent constructor.
         */
        fun buildIntent(context: Context?): Intent {
            return Intent(context, AboutUsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate so the base activity's setup can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Sets the content view and returns its binding; the synthetic views used below exist only
        // after this.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)
        setSupportActionBar(mt_toolbar)

        // Without a layout manager the RecyclerView lays out no rows.
        vg_about_details.layoutManager = LinearLayoutManager(this)

        attributions_button.setOnClickListener {
            startActivity(AttributionsActivity.buildIntent(this))
        }
    }

    override fun applyStyle(style: Style) {
        viewDataBinding.run {
            setVariable(BR.style, style)
            // Applies the style binding now rather than on the next frame.
            executePendingBindings()
        }
    }

    override fun showDetails(details: List<DeviceDetail>) {
        vg_about_details.adapter = DetailsAdapter(details)
    }

    class DetailsAdapter(val details: List<DeviceDetail>) :
            RecyclerView.Adapter<DetailsAdapter.ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindDetail(details[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The parent is passed to get its layout params, and attachToRoot is false because
            // RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_about_us_details, parent, false)

            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return details.size
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bindDetail(details: DeviceDetail) {
                itemView.tv_about_us_details_label.text = details.label
                itemView.tv_about_us_details_data.text = details.detail
            }
        }
    }
}
