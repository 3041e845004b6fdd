/*
 * Builds the subject and plain-text body of a contact-us message from string resources, optional
 * user details and a list of device details.
 */
package com.cynenix.rider.account

import android.content.Context
import com.cynenix.models.DeviceDetail
import com.cynenix.rider.R
import com.cynenix.user.model.User

object ContactUsFormatter {

    fun generateTitle(context: Context): String {
        return context.getString(R.string.ra_contact_us_subject)
    }

    /**
     * The body starts with a blank line and the app-details heading. A null user skips the name,
     * email and phone lines, and an empty list adds no device lines. For example, label "OS" and
     * detail "14" add "OS 14 \n".
     */
    fun generateBody(context: Context, user: User? = null, deviceDetails: List<DeviceDetail> = emptyList()): String {
        val emailBody = StringBuilder()
        emailBody.append(
            "\n" + context.getString(
                R.string.ra_contact_us_app_details_title
            ) + "\n"
        )
        user?.let {
            emailBody.append(context.getString(R.string.ra_common_name) + ": " + it.firstName + " " + it.lastName + "\n")
        }
        user?.let {
            emailBody.append(context.getString(R.string.ra_common_email) + ": " + it.email + "\n")
        }
        user?.let {
            emailBody.append(context.getString(R.string.ra_common_phone) + ": " + it.phone + "\n")
        }

        deviceDetails.forEach {
            emailBody.append(it.label + " " + it.detail + " \n")
        }

        return emailBody.toString()
    }

}
