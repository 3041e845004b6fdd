/*
 * Holds the reply shape for an account update mutation.
 */
package com.cynenix.user.services.responses

class UserAccountResponses {
    data class UpdateAccountResponse(val account: UserAccountResponses.UserAccountResponse?)
    data class UserAccountResponse(val updateAccount: Boolean)
}
