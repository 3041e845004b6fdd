/*
 * Builds the GraphQL request for an account's tickets for one app id, passing an access-token
 * variable and an ifHashDifferent hash. The response selects a hash, a retrievable count and three
 * ticket lists: retrievable, unretrievable and onDevice. Each list asks for the same fields: ids,
 * serial, signature and its time, the validity and sunset times, properties and return.
 */
package com.cynenix.ticketing.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

/**
 * The app id and hash come from the caller, while the accessToken entry is always
 * AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER.
 */
class GetTicketsRequest(appId:String, hash:String) : GraphQLRequest<String>(QUERY, OPERATION_NAME,  mapOf(ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
                                                                                                            HASH_PARAM to hash,
                                                                                                            APP_ID_PARAM to appId)) {
    companion object {
        var OPERATION_NAME = "GetTicketsRequest"
        var ACCESS_TOKEN_PARAM = "accessToken"
        /**
         * HASH_PARAM names both the query variable and the tickets argument, so $HASH_PARAM:
         * ${"$"}$HASH_PARAM renders as ifHashDifferent: $ifHashDifferent. APP_ID_PARAM works the
         * same way for appId.
         */
        var HASH_PARAM = "ifHashDifferent"
        var APP_ID_PARAM = "appId"
        var QUERY = """
      query $OPERATION_NAME(${"$"}$ACCESS_TOKEN_PARAM: String!,
                            ${"$"}$HASH_PARAM: String,
                            ${"$"}$APP_ID_PARAM: String!){
        account(accessToken: ${"$"}${ACCESS_TOKEN_PARAM}){
          tickets($APP_ID_PARAM: ${"$"}$APP_ID_PARAM,
                       $HASH_PARAM: ${"$"}$HASH_PARAM) {
            hash
            retrievableCount
            retrievable{
              id
              productId
              serial
              signature
              signatureDateTime
              sunsetDateTime
              validToDateTime
              validFromDateTime
              properties
              return
            }
            unretrievable{
              id
              productId
              serial
              signature
              signatureDateTime
              sunsetDateTime
              validToDateTime
              validFromDateTime
              properties
              return
            }
            onDevice{
              id
              productId
              serial
              signature
              signatureDateTime
              sunsetDateTime
              validToDateTime
              validFromDateTime
              properties
              return
            }
          }
        }
      }"""
    }
}
