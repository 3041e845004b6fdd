package com.cynenix.rider.configuration

import javax.inject.Inject

/**
 * Base class for other asset providers.
 */
open class BaseAssetProvider @Inject constructor(
        val configurationManager: ConfigurationManager
) {

    /**
     * Allows clients to load image resources from configuration
     */
    fun getDrawable(drawableName: String) = configurationManager.drawableResource(drawableName)
}
