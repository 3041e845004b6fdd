/*
 * Top-level password check reply; its account field may be null.
 */
package com.cynenix.user.services.responses

data class VerifyPasswordResponse(val account: VerifyPasswordInfo?)
