package com.cynenix.ticketing.network.requests

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Asks for security codes over a window of days before and after the present, set by the two
 * counts.
 */
class GetSecurityCodesRequest(
    scope:String,
    pastDayCount: Int,
    futureDayCount: Int) : GraphQLRequest<Any>(query, "GetSecurityCodes", getVariables(scope, pastDayCount, futureDayCount)) {
    companion object {
        var SCOPE_PARAM = "scope"
        var PAST_DAY_PARAM = "pastDayCount"
        var FUTURE_DAY_PARAM = "futureDayCount"
        internal val VARIABLES = mutableMapOf<String, Any>()
        /**
         * Both day counts are declared Int!, so the map must always carry them as Ints under these
         * exact keys.
         */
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
         * Writes all three entries into the shared VARIABLES map and returns that same map, not a
         * copy.
         */
        fun getVariables(scope:String, pastDayCount: Int, futureDayCount: Int) : MutableMap<String, Any>{
            VARIABLES[SCOPE_PARAM] = scope
            VARIABLES[PAST_DAY_PARAM] = pastDayCount
            VARIABLES[FUTURE_DAY_PARAM] = futureDayCount
            return VARIABLES
        }
    }
}
