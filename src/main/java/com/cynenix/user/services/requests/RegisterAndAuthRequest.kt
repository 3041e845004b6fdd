/*
 * Builds the sign-up mutation: the User becomes a userInput map, a scope goes beside it, and the
 * server answers with the new account's tokens under the oauthToken alias. UpdateAccountRequest
 * shares userInput but passes its own password and details and adds reducedFare in its own shape.
 * A change to the profile fields therefore reaches both requests.
 */
package com.cynenix.user.services.requests

import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.user.model.User

/**
 * Registers a new account in an agency scope and signs it in. Answers `oauthToken` with the new
 * account's tokens.
 */
class RegisterAndAuthRequest(user: User, scope: String) : GraphQLRequest<Any>(
        QUERY, OPERATION_NAME, mapOf(
        USER_INPUT_PARAM to userInput(user, user.password, user.extendedDataBlob).apply {
            /**
             * Only a reduced fare that has an id is sent, nested as {"id": ...}. With no fare, or
             * a fare without an id, the key is absent altogether, so sign-up never asks the server
             * to clear a reduced fare.
             */
            user.reducedFare?.id?.let { put("reducedFare", mapOf("id" to it)) }
        },
        SCOPE_PARAM to scope)) {
    companion object {
        const val OPERATION_NAME = "RegisterAndAuth"
        const val USER_INPUT_PARAM = "userInput"
        const val SCOPE_PARAM = "scope"
        const val QUERY = """
          mutation $OPERATION_NAME(${'$'}$USER_INPUT_PARAM: UserInput!, ${'$'}$SCOPE_PARAM: String!){
            oauthToken: registerAndAuth(input: ${'$'}$USER_INPUT_PARAM, scope: ${'$'}$SCOPE_PARAM){
              accessToken
              refreshToken
            }
          }"""

        /**
         * The profile fields of [user] as a GraphQL input. Null values are left out when the
         * request is serialized, so a missing field leaves the server's value as it is.
         */
        internal fun userInput(user: User, password: String?, details: Map<String, String>?): MutableMap<String, Any?> =
                mutableMapOf(
                        "username" to user.username,
                        "password" to password,
                        "email" to user.email,
                        "firstName" to user.firstName,
                        "lastName" to user.lastName,
                        "phone" to user.phone,
                        "birth" to user.birth,
                        "pin" to user.pin,
                        "securityQuestionId" to user.securityQuestionId,
                        "securityQuestion" to user.securityQuestion,
                        "securityAnswer" to user.securityAnswer,
                        "terms" to user.terms,
                        "details" to details,
                        "address" to user.address?.let {
                            // A null address gives a null value, which serialization drops.
                            // Otherwise every address field is copied under its own name, so these
                            // keys must match the server's address input.
                            mapOf("thoroughfare" to it.thoroughfare,
                                    "premise" to it.premise,
                                    "locality" to it.locality,
                                    "adminArea" to it.adminArea,
                                    "postalCode" to it.postalCode,
                                    "country" to it.country)
                        })
    }
}
