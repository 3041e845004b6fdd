package com.cynenix.ticketing.network.requests

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Catalog query for one scope. If existingProductHash is given, it goes to ifHashDifferent.
 */
class GetProductRequest(
    val scope:String,
    val existingProductHash:String?) : GraphQLRequest<String>(query, "GetProducts", getVariables(scope, existingProductHash)) {
    companion object {
        var SCOPE_PARAM = "scope"
        var HASH_PARAM = "ifHashDifferent"
        /**
         * Both variables are declared non-null (String!), which is why getVariables never puts a
         * null hash in the map.
         */
        var query = """query GetProducts(${"$"}$SCOPE_PARAM:String!, ${"$"}$HASH_PARAM:String!){
  content(scope: ${"$"}$SCOPE_PARAM) {
    catalog(ifHashDifferent: ${"$"}$HASH_PARAM) {
      slugBase
      hash
      dependencies{
        name
        requiredProducts
        invalidMessageSlug
        start
        {
          day
          time
          date
        }
        end{
          day
          time
          date
        }
      }
      products {
        id
        ticketQuantity
        ticketLayoutId
        dependencies
        properties
        activations
        animation
        expirations
      }
      activations {
        rule
        type
        start {
          day
          time
          date
        }
        end
        {
          day
          time
          date
        }
        invalidMessageSlug
      }
      expirations {
        rule
        type
        minutes
        date
        start {
          day
          time
          date
        }
        end
        {
          day
          time
          date
        }
      }
      timezone
      businessEndOfDay
      displayItems {
        slug
        textPhrase
        subtextPhrase
        abbreviationPhrase
        alertPhrase
        alertDescriptionPhrase
        iconGlyphName
        iconColorHex
        weight
      }
    }
  }
}"""

        /**
         * A null hash becomes an empty string to satisfy String!. For example, ("abc", null) gives
         * {scope=abc, ifHashDifferent=""}. Each call returns a new map for its request.
         */
        fun getVariables(scope:String, hash: String?) : MutableMap<String, String>{
            val variables = mutableMapOf<String, String>()
            variables[SCOPE_PARAM] = scope
            variables[HASH_PARAM] = hash ?: ""
            return variables
        }
    }
}
