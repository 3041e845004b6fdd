/*
 * Holds the boolean result of the account's password check.
 */
package com.cynenix.user.services.responses

data class VerifyPasswordInfo(val verifyPassword: Boolean)
