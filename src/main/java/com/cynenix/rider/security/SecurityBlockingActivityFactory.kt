/*
 * Maps each security rule type to the intent of its blocking screen; both force-update types share
 * the update screen.
 */
package com.cynenix.rider.security

import android.content.Context
import android.content.Intent
import com.cynenix.rider.account.ui.DeviceLockActivity
import com.cynenix.rider.account.ui.PhoneHomeActivity
import com.cynenix.rider.account.ui.TimeTravelerViolationActivity
import com.cynenix.rider.account.ui.TurndownActivity
import com.cynenix.rider.account.ui.UpdateYourAppActivity
import com.cynenix.rider.security.model.SecurityRuleType

/**
 * Picks the blocking screen of a violated security rule.
 */
object SecurityBlockingActivityFactory {

    /**
     * The when covers every SecurityRuleType, so a new type fails to compile until it is mapped to
     * a screen here.
     */
    fun buildIntent(blockingType: SecurityRuleType, context: Context): Intent? =
        when (blockingType) {
            SecurityRuleType.FORCE_UPDATE, SecurityRuleType.LIVE_FORCE_UPDATE ->
                UpdateYourAppActivity.buildIntent(context)
            SecurityRuleType.PHONE_HOME -> PhoneHomeActivity.buildIntent(context)
            SecurityRuleType.TIME_TRAVELER -> TimeTravelerViolationActivity.buildIntent(context)
            SecurityRuleType.DEVICE_LOCK -> DeviceLockActivity.buildIntent(context)
            SecurityRuleType.TURNDOWN -> TurndownActivity.buildIntent(context)
        }
}
