/*
 * Shared error display for the account forms, used by the sign-up, sign-in and account details
 * presenters.
 */
package com.cynenix.rider.account

import com.cynenix.exception.NoNetworkException
import com.cynenix.layout.FormView
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R

/**
 * Shows [error] of an account request on the form: the server's phrase for its error slug, the
 * no-network message, or the generic one.
 */
internal fun FormView.showAccountError(error: Throwable, phraseManager: PhraseManager) {
    // A GraphQL error whose slug has no phrase falls back to the generic message, the same one any
    // unknown error gets.
    when (error) {
        is GraphQLErrorException -> error.errorSlug().toPhrase(phraseManager)?.let { showGlobalError(it) }
            ?: showGlobalError(R.string.ra_common_error)
        is NoNetworkException -> showGlobalError(R.string.ra_generic_network_error_title)
        else -> showGlobalError(R.string.ra_common_error)
    }
}
