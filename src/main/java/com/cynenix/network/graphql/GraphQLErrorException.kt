/*
 * Models a GraphQL answer that carried errors as a sealed family of exceptions, with one subclass
 * per server error code the app knows and an undefined fallback. Callers can therefore match on
 * the type in an exhaustive when. The message lists every error's code. errorSlug picks the phrase
 * to show and looks only at the first error.
 */
package com.cynenix.network.graphql

/**
 * A GraphQL answer that carried errors. The subclass names the server's error code; [errors]
 * holds every error of the answer.
 */
sealed class GraphQLErrorException(val errors: List<GraphQlResponseError>) :
    Exception("GraphQL error(s): ${errors.map { it.code }}") {

    /**
     * The phrase key that explains the first error: the one the server names, else the server-error
     * phrase of its code ("invalid-request" gives "serr_invalid_request"), else that of
     * "unknown-error".
     */
    fun errorSlug(): String {
        // Only the first error decides the slug; an empty list gives null here and falls through
        // to the unknown-error phrase.
        val first = errors.firstOrNull()
        // A first error with no slug and code "a-b" gives "serr_a_b"; with a null code it gives
        // "serr_unknown_error". Only hyphens are replaced, and case is kept.
        return first?.error?.slug
            ?: SERVER_ERROR_SLUG_PREFIX + (first?.code ?: UNKNOWN_ERROR_CODE).replace('-', '_')
    }

    /**
     * The subclasses carry no data of their own; the type alone tells the caller which code was
     * matched.
     */
    class DeniedAccessDeviceException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class DeniedAccessLockedException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class DeniedAuthenticationException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class PurchaseServiceConflictInventoryException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class InvalidPasswordMustNotMatchException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class UnableToVerifyUserException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class InvalidAccessTokenException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class GraphQlUnknownErrorException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class InvalidRequestException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class OrderDuplicateException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class GraphQlErrorInternalException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class InvalidResetTokenExpiredException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)
    class InvalidOrderTotalException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)

    /**
     * No errors listed, no code, or a code the app does not know.
     */
    class GraphQLUndefinedException(errors: List<GraphQlResponseError>) : GraphQLErrorException(errors)

    /**
     * Private, so the prefix and the fallback code are used only by errorSlug.
     */
    private companion object {
        const val SERVER_ERROR_SLUG_PREFIX = "serr_"
        const val UNKNOWN_ERROR_CODE = "unknown-error"
    }
}
