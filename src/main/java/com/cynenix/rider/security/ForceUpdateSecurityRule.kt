package com.cynenix.rider.security

import android.content.Context
import com.cynenix.rider.security.model.SecurityRule
import com.cynenix.rider.security.model.SecurityRuleState

/**
 * Compares the installed versionName with a minimum from the subclass, part by part.
 */
abstract class ForceUpdateSecurityRule(
    val context: Context
): SecurityRule {
    companion object {
        private const val VERSION_NAME_SEPARATOR = "."
    }

    override var currentState: SecurityRuleState = SecurityRuleState.UNEVALUATED

    /**
     * Throws NumberFormatException if either version has a non-numeric part, such as "1.2-beta".
     */
    override fun evaluateState(): SecurityRuleState {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val currentAppVersion: String = packageInfo.versionName
        val minAllowedVersion = getMinAllowedVersion()
        currentState = if (checkIfCurrentVersionIsNotAllowed(currentAppVersion, minAllowedVersion)) SecurityRuleState.VIOLATED else SecurityRuleState.NOT_VIOLATED
        return currentState
    }

    /**
     * Returns the last evaluated state; UNEVALUATED until evaluateState has run.
     */
    override fun queryState(): SecurityRuleState {
        return currentState
    }

    abstract fun getMinAllowedVersion(): String

    /**
     * Returns true if Current version of the app is less than the minimum required version.
     *
     *
     * Sample usage :
     * checkIfCurrentVersionIsNotAllowed("1.2.1", "1.2.0") => return false
     * checkIfCurrentVersionIsNotAllowed("1.2", "1.2.0") => return false
     * checkIfCurrentVersionIsNotAllowed("1", "1.2.0") => return true
     * checkIfCurrentVersionIsNotAllowed("1.2.3", "1.3") => return true
     * checkIfCurrentVersionIsNotAllowed("1", "0") => return false
     * checkIfCurrentVersionIsNotAllowed("2", "1.5.1") => return false
     */
    private fun checkIfCurrentVersionIsNotAllowed(
        currentAppVersion: String,
        minAllowedVersion: String
    ): Boolean {
        val currentAppVersionParts = currentAppVersion.split(
            VERSION_NAME_SEPARATOR).map { it.toInt() }
        val minAllowedVersionParts =
            minAllowedVersion.split(VERSION_NAME_SEPARATOR).map { it.toInt() }

        // Set once a part of the current version is higher; later parts are then ignored.
        var isAppVersionGreaterThanCurrent = false
        // Set once a part is lower; the result is true and later parts are ignored.
        var isTesting = false
        // Example: current "1.2.3", minimum "1.3": 1 equals 1, then 2 < 3 sets isTesting, so the
        // result is true.
        minAllowedVersionParts.forEachIndexed { index, value ->
            // verify the current app version has a part at this index
            if (index < currentAppVersionParts.size) {
                // continue testing until either we can determine that the app is allowed or disallowed
                if (!isTesting && !isAppVersionGreaterThanCurrent) {
                    isAppVersionGreaterThanCurrent = currentAppVersionParts[index] > value
                    isTesting = currentAppVersionParts[index] < value
                }
            } else {
                // if current app length is shorter than the minimum allowed version
                // check each remaining digit of minimum allowed version
                // any non-zero digit means the current version is lower
                // e.g. checkIfCurrentVersionIsNotAllowed("1", "1.1")
                if (!isAppVersionGreaterThanCurrent && value > 0) {
                    isTesting = true
                }
            }
        }
        return isTesting
    }
}
