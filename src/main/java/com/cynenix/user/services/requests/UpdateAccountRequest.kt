/*
 * Builds the account update mutation from a User. The access token starts as AccessTokenManager's
 * placeholder, which the interceptor swaps for the stored token before the body is sent. The
 * profile fields come from RegisterAndAuthRequest.userInput, with newPass as the password: null
 * leaves the password out of the body. Details come from extendedDataBlob, or from user.details
 * when that is null. With no reduced fare at all, the key is absent and the server keeps its
 * value.
 */
package com.cynenix.user.services.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.user.model.User

/**
 * Updates the signed-in account's profile and, given [newPass], its password. Answers
 * `account { updateAccount }`.
 */
class UpdateAccountRequest(user: User, newPass: String? = null) : GraphQLRequest<Any>(
        QUERY, OPERATION_NAME, mapOf(
        ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
        ACCOUNT_INPUT_PARAM to RegisterAndAuthRequest.userInput(user, newPass,
                user.extendedDataBlob ?: user.details).apply {
            // A reduced fare without an id is sent as an explicit null, which removes it.
            user.reducedFare?.let { put("reducedFare", UpdateUserReducedFare(it.id)) }
        })) {
    companion object {
        const val OPERATION_NAME = "UpdateAccount"
        const val ACCESS_TOKEN_PARAM = "accessToken"
        const val ACCOUNT_INPUT_PARAM = "accountInput"
        const val QUERY = """
          mutation $OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!, ${'$'}$ACCOUNT_INPUT_PARAM: UpdateAccountInput!){
            account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
              updateAccount(input: ${'$'}$ACCOUNT_INPUT_PARAM)
            }
          }"""
    }
}
