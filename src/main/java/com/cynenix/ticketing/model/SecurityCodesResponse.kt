/*
 * Wraps a list of SecurityCode values as one response object.
 */
package com.cynenix.ticketing.model

data class SecurityCodesResponse(val securityCodes: List<SecurityCode>)
