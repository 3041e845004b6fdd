/*
 * Builds the GraphQL request that checks a promo code against the user's account and asks for the
 * product it unlocks; the companion supplies the query text, operation name and variables.
 */
package com.cynenix.user.services.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

internal class ValidatePromoCodeRequest(promoCode: String) : GraphQLRequest<Any>(
        query = QUERY,
        operationName = OPERATION_NAME,
        variables = getVariables(promoCode)) {
    companion object {
        val ACCESS_TOKEN_PARAM = "accessToken"
        val OPERATION_NAME = "ValidatePromoCode"
        val PROMO_CODE_INPUT_PARAM = "promoCodeInput"
        /**
         * Each $$ yields a literal dollar sign, so the header reads query
         * ValidatePromoCode($promoCodeInput: String!, $accessToken: String!).
         */
        val QUERY = """
          query $OPERATION_NAME($${PROMO_CODE_INPUT_PARAM}: String!, $${ACCESS_TOKEN_PARAM}: String!) {
            account(accessToken: $${ACCESS_TOKEN_PARAM}){
              validatePromoCode (code: $${PROMO_CODE_INPUT_PARAM}) {
                productName
              }
            }
          }"""

        /**
         * The access token is sent as the placeholder value, not as a real token.
         */
        fun getVariables(promoCode: String): Map<String, Any> {
            return mapOf(
                    ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
                    PROMO_CODE_INPUT_PARAM to promoCode

            )
        }
    }
}
