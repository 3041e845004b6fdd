/*
 * Walks the configuration's flag tree depth first and ANDs each flag's state with its parent's
 * into one map. isActive only reads that map; invalidate builds a new one and swaps it in.
 */
package com.cynenix.rider.configuration.feature

import com.cynenix.configuration.model.Flag
import com.cynenix.rider.configuration.ConfigurationManager

/**
 * Keeps the configuration's flags as a map of feature name to whether it is on, built once and
 * again on each [invalidate]. A flag inside an inactive flag counts as off; a flag the
 * configuration doesn't name is off.
 *
 * @param configurationManager where the flags come from
 */
class InMemoryCachedFeatureManager(
    private val configurationManager: ConfigurationManager
) : FeatureManager {

    /**
     * Volatile so a map swapped in by invalidate is seen by readers on other threads. A map is
     * never changed after it is built.
     */
    @Volatile
    private var activeFlags: Map<String, Boolean> = readFlags()

    override fun isActive(featureFlagType: FeatureFlagType): Boolean =
        activeFlags[featureFlagType.featureName] ?: false

    override fun invalidate() {
        activeFlags = readFlags()
    }

    private fun readFlags(): Map<String, Boolean> {
        val flags = HashMap<String, Boolean>()
        configurationManager.get().riderApp?.features?.flags?.let { addFlags(it, true, flags) }
        return flags
    }

    private fun addFlags(flags: List<Flag>, parentActive: Boolean, into: MutableMap<String, Boolean>) {
        flags.forEach { flag ->
            val active = parentActive && flag.isActive == true
            into[flag.featureName] = active
            flag.subFlags?.let { addFlags(it, active, into) }
        }
    }
}
