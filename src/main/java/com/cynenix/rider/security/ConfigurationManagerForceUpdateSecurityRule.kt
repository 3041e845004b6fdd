/*
 * Force-update rule whose minimum allowed version comes from the configuration already held by
 * ConfigurationManager.
 */
package com.cynenix.rider.security

import android.content.Context
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.model.SecurityRuleType

class ConfigurationManagerForceUpdateSecurityRule(
    private val configurationManager: ConfigurationManager,
    context: Context
) : ForceUpdateSecurityRule(context) {
    override fun getType(): SecurityRuleType {
        return SecurityRuleType.FORCE_UPDATE
    }

    override fun getMinAllowedVersion(): String {
        // A missing level anywhere in the chain yields "0". For example, current "1.2" against "0"
        // compares 1 > 0 and is allowed, and "0" against "0" is not lower, so any numeric version
        // passes.
        return configurationManager.get().riderApp.features?.config?.security?.minAppVersionAndroid ?: "0"
    }
}
