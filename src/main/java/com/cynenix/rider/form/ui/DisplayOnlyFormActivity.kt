/*
 * Binds the shared full-screen form screen to DisplayOnlyFormPresenter.
 */
package com.cynenix.rider.form.ui

import android.content.Context
import android.content.Intent

/**
 * Shows a configured form by its id on its own, with nothing sent anywhere when it is filled in.
 */
class DisplayOnlyFormActivity : FullScreenFormActivity<DisplayOnlyFormPresenter>() {

    companion object {
        /**
         * Passes this class so the shared builder targets this activity; formId picks which
         * configured form is shown.
         */
        fun buildIntent(context: Context, formId: String): Intent =
            FullScreenFormActivity.buildIntent(context, formId, DisplayOnlyFormActivity::class.java)
    }
}
