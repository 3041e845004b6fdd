/*
 * Builds intents that send the rider to other apps: viewing a URI, writing e-mail, launching an
 * installed app or its store listing, and writing a text message. All of them start through start.
 * start adds FLAG_ACTIVITY_NEW_TASK for a non-Activity context. It also logs instead of throwing
 * when no app handles the intent. The SMS path first shows a SystemDialog, which needs a
 * FragmentActivity to host it.
 */
package com.cynenix.rider.common.actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cynenix.ui.dialog.DialogButton
import com.cynenix.ui.dialog.ListButton
import com.cynenix.ui.dialog.SystemDialog
import timber.log.Timber

/**
 * Hands the rider off to other apps: links, e-mail, other installed apps or their store page, and
 * text messages.
 */
object Actions {

    /**
     * The tag under which the SMS dialog is added to the activity's fragment manager.
     */
    private const val SMS_DIALOG_TAG = "sms_dialog"

    /**
     * Opens [uri] with whatever the device offers for it. A mailto: link gets [title] as the
     * subject and [body] as the text.
     */
    fun startActivityForUri(context: Context, uri: Uri, title: String? = null, body: String? = null) {
        // mailto: uses ACTION_SENDTO so only mail apps answer. Subject and text are added only
        // when given, e.g. a null title leaves EXTRA_SUBJECT unset. Every other scheme goes to
        // ACTION_VIEW.
        val intent = if (uri.scheme == "mailto") {
            Intent(Intent.ACTION_SENDTO, uri).apply {
                title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
                body?.let { putExtra(Intent.EXTRA_TEXT, it) }
            }
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        start(context, intent)
    }

    /**
     * Opens the app [androidPackageName] when it is installed, else its page in the store.
     */
    fun launchAppPackageIfAvailableOrAppPlayStorePage(context: Context, androidPackageName: String) {
        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity. The market: URI then opens the store page, and start only logs if
        // nothing opens that either.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(androidPackageName)
        start(context, launchIntent
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$androidPackageName")))
    }

    /**
     * Asks whether to write a text message to [smsPhoneNumber]; the positive button opens the
     * messaging app addressed to it, the negative one closes the dialog.
     */
    fun launchSmsDialog(
        @DrawableRes icon: Int,
        titleText: String,
        bodyMessage: String,
        @StringRes sentDialogMessage: Int,
        positiveButtonColor: String,
        positiveButtonText: String,
        negativeButtonColor: String,
        negativeButtonText: String,
        negativeButtonTextColor: String,
        smsPhoneNumber: String,
        context: Context
    ) {
        // Without a FragmentActivity there is no fragment manager to show the dialog, so the call
        // returns and does nothing.
        val activity = context as? FragmentActivity ?: return
        val dialog = SystemDialog.newInstance(icon, titleText, sentDialogMessage, bodyMessage, negativeButtonTextColor)
        dialog.setButtons(listOf(
            DialogButton(positiveButtonText, ListButton.ButtonStyle.Focus, positiveButtonColor, View.OnClickListener {
                dialog.dismiss()
                // ACTION_SENDTO with an smsto: URI opens a messaging app with the number already
                // filled in.
                start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$smsPhoneNumber")))
            }),
            DialogButton(negativeButtonText, ListButton.ButtonStyle.Normal, negativeButtonColor, View.OnClickListener {
                dialog.dismiss()
            })
        ))
        dialog.show(activity.supportFragmentManager, SMS_DIALOG_TAG)
    }

    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a context that isn't an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Nothing on the device opens %s", intent)
        }
    }
}
