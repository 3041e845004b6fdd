/*
 * Builds the GetSecurityCodes GraphQL request, which asks for a scope's security codes within a
 * window of past and future days. Each code comes with its id and expiration time.
 */
package com.cynenix.ticketing.network.requests

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Under GraphQL rules, the operation name must name an operation in the document, so this literal
 * has to stay equal to the name written in the query text.
 */
class GetSecurityCodesRequest(
    scope:String,
    pastDayCount: Int,
    futureDayCount: Int) : GraphQLRequest<Any>(query, "GetSecurityCodes", getVariables(scope, pastDayCount, futureDayCount)) {
    companion object {
        var SCOPE_PARAM = "scope"
        var PAST_DAY_PARAM = "pastDayCount"
        var FUTURE_DAY_PARAM = "futureDayCount"
        var query = """query GetSecurityCodes(${"$"}$SCOPE_PARAM:String!,  ${"$"}$PAST_DAY_PARAM:Int!, ${"$"}$FUTURE_DAY_PARAM:Int!){
                    content(scope: ${"$"}$SCOPE_PARAM) {
                      securityCodes(pastDayCount: ${"$"}$PAST_DAY_PARAM, futureDayCount: ${"$"}$FUTURE_DAY_PARAM) {
                        code
                        id
                        expirationTime
                      }
                    }
                  }"""

        /**
         * Writes all three entries into a new map for this request and returns it.
         */
        fun getVariables(scope:String, pastDayCount: Int, futureDayCount: Int) : MutableMap<String, Any>{
            // For example, getVariables(s, 2, 5) gives {scope=s, pastDayCount=2,
            // futureDayCount=5}. All three are required in the query (String!, Int!), which
            // matches the non-null parameters.
            val variables = mutableMapOf<String, Any>()
            variables[SCOPE_PARAM] = scope
            variables[PAST_DAY_PARAM] = pastDayCount
            variables[FUTURE_DAY_PARAM] = futureDayCount
            return variables
        }
    }
}
