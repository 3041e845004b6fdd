/*
 * Moves a rider from a stored legacy session id to OAuth credentials. isUpgradeRequired looks for
 * that id in the shared preferences file, and doUpgrade runs the exchange and then the cleanup
 * inside a Completable on whichever thread subscribes. The exchange trades the id and a scope for
 * tokens, loads the user, saves the account, then syncs tickets, order history and payment
 * methods. exchangeUserSession catches its own failures and logs the user out, so cleanUp still
 * clears the preferences after a failed exchange.
 */
package com.cynenix.rider.upgrade.ra2

import android.content.Context

import com.cynenix.AppIdManager
import com.cynenix.PhoneHomeRepository
import com.cynenix.ScopeProvider
import com.cynenix.authentication.model.Credentials
import com.cynenix.authentication.oauth.model.AuthenticationResponse
import com.cynenix.authentication.oauth.model.GraphQLOAuthExchangeSessionRequest
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.network.graphql.DataResponse
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.payment.repository.PaymentRepository
import com.cynenix.rider.ticketing.syncTicketsAndPhoneHome
import com.cynenix.rider.upgrade.UpgradeEvent
import com.cynenix.rider.upgrade.XgsSessionToOauthUpgradeService
import com.cynenix.ticketing.repository.TicketRepository
import com.cynenix.user.repository.UserRepository

import io.reactivex.Completable

import retrofit2.Response

import timber.log.Timber

class Ra2UpgradeEvent(private val xgsSessionToOauthUpgradeService: XgsSessionToOauthUpgradeService,
                      private val context: Context,
                      private val scopeProvider: ScopeProvider,
                      private val userRepository: UserRepository,
                      private val accountManagerRepository: AccountManagerRepository,
                      private val ticketRepository: TicketRepository,
                      private val appIdManager: AppIdManager,
                      private val paymentRepository: PaymentRepository,
                      private val orderHistoryRepository: OrderHistoryRepository,
                      private val phoneHomeRepository: PhoneHomeRepository) : UpgradeEvent {

    /**
     * exchangeUserSession must run before cleanUp, because cleanUp erases the session id it reads.
     * Since the exchange catches everything itself, onError is reached only by exceptions thrown
     * from logOut or cleanUp.
     */
    override fun doUpgrade(): Completable {
        return Completable.create { emitter ->
            try {
                exchangeUserSession()
                cleanUp()
                emitter.onComplete()
            } catch (e: Exception) {
                Timber.e("Failed to complete the Upgrade")
                emitter.onError(e)
            }
        }
    }

    /**
     * An empty string counts as no session, the same as a missing key.
     */
    override fun isUpgradeRequired(): Boolean {
        val sharedPreference = context.getSharedPreferences("ridescout", Context.MODE_PRIVATE)
        val sessionId = sharedPreference.getString("sessionIdKey", null)
        return !sessionId.isNullOrEmpty()
    }

    private fun exchangeUserSession() {
        val sharedPreferences = context.getSharedPreferences("ridescout", Context.MODE_PRIVATE)
        val sessionId: String? = sharedPreferences.getString("sessionIdKey", null)
        if (sessionId != null) {
            try {
                val scope = scopeProvider.scope()
                // execute() is a blocking Retrofit call, so this whole chain runs on the
                // subscribing thread.
                val isAuthenticatedResponse = xgsSessionToOauthUpgradeService.exchangeSessionForOauthToken(GraphQLOAuthExchangeSessionRequest(sessionId, scope)).execute()
                val credentials = handleExchangeResponse(isAuthenticatedResponse)
                val user = userRepository.fetchUserWithCredentials(credentials)
                // The account is saved before any sync starts, so each sync runs with the new
                // credentials in place.
                accountManagerRepository.saveAccount(user.userIdentifier, credentials)
                // Each sync catches its own errors, so a failed sync is only logged and never
                // reaches the logout below.
                syncTickets()
                syncOrderHistory()
                syncPayments()
            } catch (e: Throwable) {
                Timber.tag("REPORT_TAG").e(e, "Error transferring RA2 MetroTransit user session, logging user out.")
                accountManagerRepository.logOut(false)
            }
        }
    }

    /**
     * Retrofit gives a null body for non-2xx responses, so both HTTP failures and GraphQL errors
     * become exceptions here. A non-null errors field is treated as failure even when data is
     * present, while null tokens pass through unchanged into Credentials.
     */
    private fun handleExchangeResponse(response: Response<DataResponse<AuthenticationResponse>>): Credentials {
        val exchangeResponse = response.body()
        if (exchangeResponse == null) {
            throw UnknownError("Response body was null, sounds pretty bad!")
        }

        if (exchangeResponse.errors != null) {
            Timber.e("Error refreshing auth token")
            throw UnknownError("Error(s) in network request: ${exchangeResponse.errors}")
        }

        return Credentials(exchangeResponse.data.oauthToken?.accessToken, exchangeResponse.data.oauthToken?.refreshToken)
    }

    private fun syncTickets() {
        try {
            ticketRepository.syncTicketsAndPhoneHome(appIdManager.appId, phoneHomeRepository)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to sync tickets")
        }
    }

    private fun syncOrderHistory() {
        try {
            orderHistoryRepository.syncOrderHistory()
        } catch (throwable: Throwable) {
            Timber.e("Unable to sync order history")
        }
    }

    private fun syncPayments() {
        try {
            paymentRepository.syncPaymentMethods()
        } catch (throwable: Throwable) {
            Timber.e("Unable to sync payment information")
        }
    }

    /**
     * This clears the whole preferences file, including the app id that Ra2UpgradeIfRequired
     * reads, so that migration finds nothing if it runs after this one. apply() updates memory at
     * once and writes to disk asynchronously.
     */
    private fun cleanUp() {
        context.getSharedPreferences("ridescout", Context.MODE_PRIVATE).edit().clear().apply()
    }
}
