/*
 * Migrates a stored RA1 session: when the titanium preferences hold a decodable session token, it
 * trades that token over the network for OAuth credentials, saves the account, and syncs tickets,
 * order history and payment methods. isUpgradeRequired and exchangeUserSession read the same
 * preference entry through SharedPrefsAccessor, and doUpgrade runs the exchange and then clears
 * the titanium preferences. A failure during the exchange logs the user out instead of failing the
 * upgrade, so the stored session is removed either way.
 */
package com.cynenix.rider.upgrade.ra1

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
import com.cynenix.payment.repository.safeSyncOrderHistory
import com.cynenix.rider.ticketing.syncTicketsAndPhoneHome
import com.cynenix.rider.upgrade.UpgradeEvent
import com.cynenix.rider.upgrade.XgsSessionToOauthUpgradeService
import com.cynenix.ticketing.repository.TicketRepository
import com.cynenix.user.repository.UserRepository
import io.reactivex.Completable
import retrofit2.Response
import timber.log.Timber

class Ra1UpgradeEvent constructor(
        private val xgsSessionToOauthUpgradeService: XgsSessionToOauthUpgradeService,
        private val context: Context,
        private val scopeProvider: ScopeProvider,
        private val userRepository: UserRepository,
        private val accountManagerRepository: AccountManagerRepository,
        private val ticketRepository: TicketRepository,
        private val appIdManager: AppIdManager,
        private val paymentRepository: PaymentRepository,
        private val orderHistoryRepository: OrderHistoryRepository,
        private val phoneHomeRepository: PhoneHomeRepository,
        decoder: Decoder
) : SharedPrefsAccessor(context, decoder), UpgradeEvent {

    /**
     * The exchange must run before cleanUp, because cleanUp clears the preferences that the token
     * is read from.
     */
    override fun doUpgrade(): Completable {
        return Completable.create { emitter ->
            try {
                exchangeUserSession()
                cleanUp()

                emitter.onComplete()
            } catch (e: Exception) {
                // Only reached if reading preferences, logging out or clearing throws an
                // Exception, since exchangeUserSession catches its own failures.
                Timber.e("Failed to complete the Upgrade")
                emitter.onError(e)
            }
        }
    }

    /**
     * True only when the stored token is present and decodes to non-empty text; missing, empty or
     * undecodable values give false.
     */
    override fun isUpgradeRequired(): Boolean {
        val ra1AuthToken: String? = readValueFromRa1SharedPrefs("titanium", "d15ef5388a2817fb1ea693488dcd38f266627ac1", Context.MODE_PRIVATE)
        return ra1AuthToken?.let {
            if (it.isNotEmpty()) {
                return true
            }
            return false
        }
                ?: return false
    }

    private fun exchangeUserSession() {
        val ra1AuthToken: String? = readValueFromRa1SharedPrefs("titanium", "d15ef5388a2817fb1ea693488dcd38f266627ac1", Context.MODE_PRIVATE)
        ra1AuthToken?.let {
            try {
                val ssoExchangeCall = xgsSessionToOauthUpgradeService
                        .exchangeSessionForOauthToken(
                                GraphQLOAuthExchangeSessionRequest(
                                        sessionToken = ra1AuthToken,
                                        scope = scopeProvider.scope()
                                )
                        )

                // Blocks the current thread for the network call.
                val response = ssoExchangeCall.execute()
                val credentials = handleExchangeResponse(response)
                // A failure here or in the exchange skips saving the account and all of the syncs,
                // and ends in the logout below.
                val user = userRepository.fetchUserWithCredentials(credentials)
                accountManagerRepository.saveAccount(user.userIdentifier, credentials)

                // The syncs run only after the account is saved; syncTickets and syncPayments log
                // their own errors, so a failed ticket or payment sync does not trigger the
                // logout.
                syncTickets()
                orderHistoryRepository.safeSyncOrderHistory()
                syncPayments()
            } catch (e: Throwable) {
                // Catches Throwable, so the UnknownError thrown by handleExchangeResponse also
                // lands here.
                Timber.tag("REPORT_TAG").e(e, "Error transferring RA1 user session, logging user out.")
                accountManagerRepository.logOut(sendLogOutRequest = false)
            }
        }
    }

    /**
     * A null body or any GraphQL errors throw UnknownError, while a missing oauthToken yields
     * Credentials with null tokens instead of an error.
     */
    private fun handleExchangeResponse(response: Response<DataResponse<AuthenticationResponse>>): Credentials {
        val responseBody = response.body()
                ?: throw UnknownError("Response body was null, sounds pretty bad!")

        if (responseBody.errors != null) {
            Timber.e("Error refreshing auth token")
            val errorMessages = responseBody.errors
            throw UnknownError("Error(s) in network request: $errorMessages")
        }

        val tokens = responseBody.data.oauthToken
        return Credentials(tokens?.accessToken, tokens?.refreshToken)
    }

    private fun syncTickets() {
        try {
            ticketRepository.syncTicketsAndPhoneHome(
                    appId = appIdManager.getAppId(),
                    phoneHomeRepository = phoneHomeRepository
            )
        } catch (e: Throwable) {
            Timber.e(e, "Unable to sync tickets")
        }
    }

    private fun syncPayments() {
        try {
            paymentRepository.syncPaymentMethods()
        } catch (e: Throwable) {
            Timber.e("Unable to sync payment information")
        }
    }

    private fun cleanUp() {
        // Removes RA1 credentials from storage.
        val titaniumPreferences = context.getSharedPreferences("titanium", Context.MODE_PRIVATE)
        // Clearing the whole titanium file also drops the RA1 app ID read by Ra1UpgradeIfRequired,
        // so that migration needs to run before this one.
        titaniumPreferences
                .edit()
                .clear()
                .apply()
    }
}
