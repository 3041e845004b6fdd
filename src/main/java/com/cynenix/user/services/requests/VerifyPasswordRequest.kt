/*
 * Builds a GraphQL query that asks the account service whether a given password is correct,
 * sending the password as the only variable.
 */
package com.cynenix.user.services.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

import java.util.HashMap

class VerifyPasswordRequest constructor(newPass: String) : GraphQLRequest<Any>(
        query,
        variables = getVariables(newPass)
) {
    companion object {
        val UPDATE_PARAM = "pass"

        /**
         * The access token placeholder is written into the query text itself, and \$$UPDATE_PARAM
         * renders as $pass.
         */
        val query =
                "query verifyPass(\$$UPDATE_PARAM:String!) {\n" +
                "      account(accessToken: \"${AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER}\"){\n" +
                "        verifyPassword(password:\$$UPDATE_PARAM)\n" +
                "          }\n" +
                "        }\n " +
                "      "

        fun getVariables(newPass: String): HashMap<String, Any> {
            val variables = HashMap<String, Any>()
            variables[UPDATE_PARAM] = newPass
            return variables
        }
    }
}
