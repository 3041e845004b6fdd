/*
 * Opens the full-screen form under the update_info key. Once the base has set it up, asks the
 * presenter to fill it from the signed-in user.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cynenix.rider.account.UpdateInfoPresenter
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.form.ui.FullScreenFormActivity
import javax.inject.Inject

/**
 * The form that edits the signed-in rider's details, filled with what the account holds.
 */
class UpdateInfoActivity : FullScreenFormActivity<UpdateInfoPresenter>() {

    @Inject
    lateinit var configurationManager: ConfigurationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the base's setup has finished before the user is loaded.
        presenter.loadUser()
    }

    companion object {
        fun buildIntent(context: Context): Intent =
            FullScreenFormActivity.buildIntent(context, "update_info", UpdateInfoActivity::class.java)
    }
}
