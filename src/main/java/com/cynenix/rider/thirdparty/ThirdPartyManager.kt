/*
 * One check that callers make before starting a feature that is built on an outside service.
 */
package com.cynenix.rider.thirdparty

/**
 * Tells whether an outside service is set up in this app, so features that rely on it are only
 * started when it can work.
 */
interface ThirdPartyManager {
    fun isEnabled(type: ThirdPartyType): Boolean
}
