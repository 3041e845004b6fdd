/*
 * Builds the profile query. When credentials with an access token are given, that token goes
 * straight into the variables, so the query can run for tokens other than the stored ones.
 * Otherwise the placeholder is sent for the interceptor to replace. Credentials whose access token
 * is null therefore behave exactly like no credentials.
 */
package com.cynenix.user.services.requests

import com.cynenix.authentication.model.Credentials
import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

/**
 * Queries an account's profile. Without [credentials] (or without their access token) the
 * signed-in account's token is put in when the request is sent. Answers `account { profile }`.
 */
class UserInformationRequest(credentials: Credentials? = null) : GraphQLRequest<Any>(
        QUERY, OPERATION_NAME, mapOf(
        ACCESS_TOKEN_PARAM to (credentials?.accessToken ?: AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER))) {
    companion object {
        const val OPERATION_NAME = "UserInformation"
        const val ACCESS_TOKEN_PARAM = "accessToken"
        /**
         * The selection mirrors UserProfile and its nested classes field for field, so a new field
         * must be added in both places. The password, pin and terms that userInput sends are not
         * read back here.
         */
        const val QUERY = """
          query $OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!){
            account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
              profile {
                userId
                username
                email
                firstName
                lastName
                phone
                birth
                securityQuestionId
                securityQuestion
                securityAnswer
                details
                externalAccountId
                externalUserId
                externalUsername
                address {
                  thoroughfare
                  premise
                  locality
                  adminArea
                  postalCode
                  country
                }
                reducedFare {
                  id
                  expireDateTime
                }
              }
            }
          }"""
    }
}
