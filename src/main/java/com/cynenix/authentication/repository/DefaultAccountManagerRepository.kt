/*
 * Every read and write of the AccountManager entries runs under one lock, so a reader never sees
 * the tokens of one save mixed with another's. refreshAccessToken and logOut make their
 * RefreshService calls outside the lock. They take it again only to store or remove, so readers
 * are not held up while the network is slow.
 */
package com.cynenix.authentication.repository

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.cynenix.ScopeProvider
import com.cynenix.authentication.model.Credentials
import com.cynenix.authentication.oauth.RefreshService
import com.cynenix.authentication.oauth.model.AuthenticationResponse
import com.cynenix.exception.OAuthTokenNotSet
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.network.graphql.GraphQLServiceException
import com.cynenix.network.graphql.successOrThrow
import java.io.IOException
import timber.log.Timber

/**
 * Keeps the rider's account in the Android [AccountManager] under [accountType]: the access
 * token as the account's auth token and the refresh token in its user data. At most one account
 * of the type is kept.
 */
class DefaultAccountManagerRepository(
    context: Context,
    private val refreshService: RefreshService,
    private val accountManager: AccountManager,
    private val scopeProvider: ScopeProvider,
    private val accountType: String,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : AccountManagerRepository {

    private val lock = Any()

    /**
     * An empty token counts as logged out, so "" gives false.
     */
    override fun isLoggedIn(): Boolean = !getCredentials().accessToken.isNullOrEmpty()

    override fun getCredentials(): Credentials = synchronized(lock) {
        // peekAuthToken reads the cached token without asking an authenticator, so no network call
        // or UI is involved.
        account()?.let {
            Credentials(
                accessToken = accountManager.peekAuthToken(it, AUTH_TOKEN_TYPE),
                refreshToken = accountManager.getUserData(it, KEY_REFRESH_TOKEN)
            )
        } ?: Credentials(null, null)
    }

    override fun saveAccount(identifier: String, credentials: Credentials) {
        synchronized(lock) {
            // Accounts under other names are removed first, so at most one remains; an account
            // already named identifier is kept.
            accountManager.getAccountsByType(accountType)
                .filter { it.name != identifier }
                .forEach { accountManager.removeAccountExplicitly(it) }
            val account = Account(identifier, accountType)
            // Adds an account only when identifier was not stored yet. Saving "b" over "a" removes
            // "a" and adds "b", while saving "a" again only overwrites its tokens.
            if (account() == null) {
                accountManager.addAccountExplicitly(account, null, null)
            }
            storeTokens(account, credentials)
        }
    }

    /**
     * Throws [OAuthTokenNotSet] when no refresh token is stored. When the server refuses the
     * refresh token the rider is logged out here, so no access token is left afterwards.
     */
    @Throws(IOException::class)
    override fun refreshAccessToken() {
        val refreshToken = getCredentials().refreshToken
            ?: throw OAuthTokenNotSet("No refresh token is stored")
        // The network call runs outside the lock, so readers are not held up while it waits.
        val response = refreshService.refreshAccessToken(refreshRequest(refreshToken)).successOrThrow()
        try {
            // Only the two refusal errors below are caught; any other exception handleError throws
            // reaches the caller.
            graphQLErrorHandler.handleError(response)
        } catch (e: GraphQLErrorException.DeniedAuthenticationException) {
            Timber.tag("REPORT_TAG").e(e, "Refresh token refused, logging out")
            // No revoke request is sent, and the account is removed locally. Returning normally
            // lets the authenticator's retry find no token.
            logOut(sendLogOutRequest = false)
            return
        } catch (e: GraphQLErrorException.InvalidAccessTokenException) {
            Timber.tag("REPORT_TAG").e(e, "Refresh token refused, logging out")
            logOut(sendLogOutRequest = false)
            return
        }
        // A reply with no error but no token is treated as an error, not as a logout.
        val oauthToken = response.data.oauthToken
            ?: throw GraphQLServiceException("No auth token returned in response")
        synchronized(lock) {
            // A rider who logged out while the call ran stays logged out.
            account()?.let {
                // A reply without a new refresh token keeps the one just sent. For example, a
                // reply of (new access token, null) stores the new access token with the old
                // refresh token.
                storeTokens(it, Credentials(oauthToken.accessToken, oauthToken.refreshToken ?: refreshToken))
            }
        }
    }

    /**
     * The account is removed even when the revoke request fails.
     */
    override fun logOut(sendLogOutRequest: Boolean) {
        // Read before any removal, so the revoke request can name the token.
        val accessToken = getCredentials().accessToken
        // Without a stored token there is nothing to revoke, so the request is skipped.
        if (sendLogOutRequest && accessToken != null) {
            try {
                val response = refreshService.logOut(logOutRequest(accessToken)).successOrThrow()
                graphQLErrorHandler.handleError(response)
            } catch (e: Exception) {
                // Any failure, from the network or from GraphQL, is logged and swallowed.
                Timber.tag("REPORT_TAG").e(e, "Could not revoke the access token on logout")
            }
        }
        synchronized(lock) {
            // Removes every account of the type, not only the one account() would return.
            accountManager.getAccountsByType(accountType).forEach { accountManager.removeAccountExplicitly(it) }
        }
    }

    /**
     * Returns the first account of the type; saveAccount keeps at most one.
     */
    private fun account(): Account? = accountManager.getAccountsByType(accountType).firstOrNull()

    private fun storeTokens(account: Account, credentials: Credentials) {
        // These are the two places getCredentials reads: the access token under AUTH_TOKEN_TYPE
        // and the refresh token in user data.
        accountManager.setAuthToken(account, AUTH_TOKEN_TYPE, credentials.accessToken)
        accountManager.setUserData(account, KEY_REFRESH_TOKEN, credentials.refreshToken)
    }

    private fun refreshRequest(refreshToken: String) = GraphQLRequest<AuthenticationResponse>(
        query = REFRESH_QUERY,
        operationName = REFRESH_OPERATION_NAME,
        variables = mapOf(REFRESH_TOKEN_PARAM to refreshToken, SCOPE_PARAM to scopeProvider.scope())
    )

    private fun logOutRequest(accessToken: String) = GraphQLRequest<Any>(
        query = LOG_OUT_QUERY,
        operationName = LOG_OUT_OPERATION_NAME,
        variables = mapOf(ACCESS_TOKEN_PARAM to accessToken)
    )

    private companion object {
        const val AUTH_TOKEN_TYPE = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"

        const val REFRESH_TOKEN_PARAM = "refreshToken"
        const val SCOPE_PARAM = "scope"
        const val ACCESS_TOKEN_PARAM = "accessToken"

        const val REFRESH_OPERATION_NAME = "RefreshOauthToken"
        // Expands to mutation RefreshOauthToken($refreshToken: String!, $scope: String!); the
        // oauthToken alias lets the reply parse as AuthenticationResponse.
        const val REFRESH_QUERY = """
      mutation $REFRESH_OPERATION_NAME(${'$'}$REFRESH_TOKEN_PARAM: String!, ${'$'}$SCOPE_PARAM: String!) {
        oauthToken: refreshOauthToken($REFRESH_TOKEN_PARAM: ${'$'}$REFRESH_TOKEN_PARAM, $SCOPE_PARAM: ${'$'}$SCOPE_PARAM) {
          accessToken
          refreshToken
        }
      }"""

        const val LOG_OUT_OPERATION_NAME = "RevokeOauthToken"
        // Selects no fields, so the reply is typed Any and only its errors are checked.
        const val LOG_OUT_QUERY = """
      mutation $LOG_OUT_OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!) {
        revokeOauthToken($ACCESS_TOKEN_PARAM: ${'$'}$ACCESS_TOKEN_PARAM)
      }"""
    }
}
