/*
 * Implements ReducedFareIdView for its presenter. The user comes in as an intent extra and goes to
 * the presenter at creation. Each text change, a tap on add with the trimmed text, and a tap on
 * delete are all passed on to it. Its answers switch between the add and edit layouts and show the
 * expiry as a date plus a relative phrase. On success the updated user becomes this activity's
 * result and goes back to the presenter, and every outcome ends in a coloured banner.
 */
package com.cynenix.rider.account.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.util.uiColors
import com.cynenix.user.model.User
import dagger.android.AndroidInjection
import java.text.DateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_reduced_fare_id.*
import org.threeten.bp.Instant

/**
 * The reduced-fare ID screen of the signed-in [User] it is opened with: adds, changes or deletes
 * the ID and shows when it expires.
 */
class ReducedFareIdActivity : CynenixBaseActivity<ReducedFareIdView, ReducedFareIdPresenter>(), ReducedFareIdView {

    private lateinit var viewDataBinding: ViewDataBinding
    /**
     * Set by applyStyle; while null, banners and the expiry warning keep their current text
     * colour.
     */
    private var style: Style? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_reduced_fare_id)
        setSupportActionBar(mt_toolbar)
        mt_toolbar.title = getString(R.string.ra_reduced_fare_id_title)
        mt_toolbar.onBackSelectedListener = object : CustomToolbar.OnBackSelectedListener {
            override fun onBackSelected() = finish()
        }

        htl_reduced_fare.setTitleText(R.string.ra_reduced_fare_id_field_title)
        htl_reduced_fare.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onReducedFareIdTextChanged(s?.toString())
            }
        })
        btn_add_action.setOnClickListener { presenter.onSet(htl_reduced_fare.inputField().text.toString().trim()) }
        btn_delete_action.setOnClickListener { presenter.onDelete() }

        // A missing extra, or a null user given to buildIntent, reaches the presenter as null.
        presenter.setUser(intent.getParcelableExtra(EXTRA_USER))
        // Runs after setUser, so the add button starts disabled whatever setUser led to; only a
        // later toggleSubmitActions(true) enables it.
        toggleSubmitActions(false)
    }

    override fun applyStyle(style: Style) {
        this.style = style
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
    }

    override fun styleForAddMode() {
        btn_add_action.setText(R.string.ra_reduced_fare_id_add)
        btn_delete_action.visibility = View.GONE
        tv_reduced_fare_id_desc.setText(R.string.ra_reduced_fare_id_description)
        // Add mode clears the expiry line, as there is no ID to expire.
        tv_reduced_fare_id_subdesc.text = null
    }

    override fun styleForEditMode() {
        btn_add_action.setText(R.string.ra_reduced_fare_id_update)
        btn_delete_action.visibility = View.VISIBLE
        // Edit mode leaves the expiry line as it is. If an expiry call came first, this resets the
        // description to the generic text while the date stays.
        tv_reduced_fare_id_desc.setText(R.string.ra_reduced_fare_id_description)
    }

    override fun showCurrentReducedFareId(reducedFareId: String?) {
        // Setting the text fires the watcher, so the presenter also receives this value as a text
        // change.
        htl_reduced_fare.inputField().setText(reducedFareId)
    }

    override fun showExpiration(expireDate: Instant, expireDateStringPhrase: Int, expireDateRelativePhrase: Int) {
        showExpirationText(expireDate, expireDateStringPhrase, expireDateRelativePhrase)
        // Takes the subtitle's colour for the description, which undoes a warning colour left by
        // an earlier showExpirationWarning.
        tv_reduced_fare_id_desc.setTextColor(tv_reduced_fare_id_subdesc.currentTextColor)
    }

    override fun showExpirationWarning(expireDate: Instant, expireDateStringPhrase: Int, expireDateRelativePhrase: Int) {
        showExpirationText(expireDate, expireDateStringPhrase, expireDateRelativePhrase)
        style?.let { tv_reduced_fare_id_desc.setTextColor(uiColors(it.colors).errorColor) }
    }

    /** The date in the subtitle, and how far it is from now in the description. */
    private fun showExpirationText(expireDate: Instant, dateFormat: Int, relativeFormat: Int) {
        val millis = expireDate.toEpochMilli()
        // For an ID expiring three days from now, the subtitle shows the date in the default
        // locale's medium format and the description a phrase such as "in 3 days". With day
        // resolution, an ID that expired three days ago reads "3 days ago".
        tv_reduced_fare_id_subdesc.text = getString(dateFormat, DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(millis)))
        tv_reduced_fare_id_desc.text = getString(relativeFormat,
            DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS))
    }

    override fun toggleInvalidReducedFareId(isInvalid: Boolean) {
        htl_reduced_fare.toggleError(isInvalid)
    }

    override fun toggleSubmitActions(isEnabled: Boolean) {
        // Only the add button is toggled; delete stays usable whenever it is visible.
        btn_add_action.isEnabled = isEnabled
    }

    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    override fun reducedFareIdSet(updatedUser: User) {
        // Each success replaces the result, so the caller receives the newest user.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_USER, updatedUser))
        presenter.setUser(updatedUser)
        showBanner(getString(R.string.ra_reduced_fare_id_set_confirmation), isError = false)
    }

    override fun reducedFareIdDeleted(updatedUser: User) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_USER, updatedUser))
        // Cleared before setUser; the empty text also reaches the presenter through the watcher.
        htl_reduced_fare.inputField().text = null
        presenter.setUser(updatedUser)
        showBanner(getString(R.string.ra_reduced_fare_id_deleted_confirmation), isError = false)
    }

    override fun reducedFareIdSetFailed() {
        // A failed set also marks the field invalid; a failed delete leaves the field as it was.
        toggleInvalidReducedFareId(true)
        showBanner(getString(R.string.ra_reduced_fare_id_set_failed), isError = true)
    }

    override fun reducedFareIdDeleteFailed() {
        showBanner(getString(R.string.ra_reduced_fare_id_delete_failed), isError = true)
    }

    override fun showGlobalError(resId: Int) {
        showBanner(getString(resId), isError = true)
    }

    private fun showBanner(message: String, isError: Boolean) {
        style?.let { b_message_banner.setTextColor(if (isError) it.colors.error else it.colors.confirmation) }
        b_message_banner.text = message
        b_message_banner.animateIn()
    }

    companion object {
        /**
         * Key for the user in both the launch intent and the result intent.
         */
        const val EXTRA_USER = ".ReducedFareId.user"

        fun buildIntent(context: Context, user: User?): Intent =
            Intent(context, ReducedFareIdActivity::class.java).putExtra(EXTRA_USER, user)
    }
}
