/*
 * Drives the My Tickets screen for a signed-out rider. Each user action first checks a turndown
 * flag. If the flag is set, the view is told to show a disabled message. If not, the view is told
 * to navigate, and buying also records an analytics event. The four text getters pick the wording
 * for the disabled dialogs by preferring a remote phrase over a bundled string resource. On resume
 * the view is restyled from the current configuration. Every view call uses a safe call, so calls
 * made while no view is attached do nothing.
 */
package com.cynenix.rider.ticketing

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.ui.font.FontProvider
import javax.inject.Inject

/**
 * Presenter for the logged out My Tickets flow
 */
class MyTicketsLoggedOutPresenter
@Inject
constructor(
    val configurationManager: ConfigurationManager,
    val turndownManager: TurndownManager,
    val phraseManager: PhraseManager,
    val fontProvider: FontProvider
) : CynenixBasePresenter<MyTicketsLoggedOutView>(), DisposableHandler by DisposingDisposableHandler() {

    // While purchasing is turned down, no buy event is tracked, so analytics only counts taps that
    // lead into the flow.
    fun buyTicketsSelected() {
        if (turndownManager.isPurchaseDisabled) {
            view?.showPurchaseDisabled()
        } else {
            MobilityAppEvents.TICKET_HUB_BUY.track()
            view?.startBuyTicketsFlow()
        }
    }

    // Restyles on every resume, so style changes in the configuration show up when the screen
    // returns.
    override fun onResume() {
        super.onResume()
        configurationManager.get().let {
            view?.applyStyle(it.riderApp.style)
        }
    }

    fun trackView() {
        MobilityAppEvents.SCREEN_TICKET_HUB.track()
    }

    fun signInRequested() {
        view?.navigateToSignIn()
    }

    fun createAccountRequested() {
        if (turndownManager.isCreateAccountDisabled) {
            view?.showCreateAccountDisabled()
        } else {
            view?.navigateToCreateAccount()
        }
    }

    // Starts from the bundled resource string and then looks up a phrase by key. The phrase wins
    // unless it is null or blank. For example, an empty remote phrase falls back to the resource
    // text. The three getters below follow the same pattern.
    fun getTitleTextForPurchaseDisabled(): String =
        phraseManager.get(R.string.ra_turndown_purchase_disabled_title).let {
            val remotePhrase = phraseManager.get(PHRASE_TURNDOWN_PURCHASE_DISABLED_TITLE_KEY)
            when {
                remotePhrase.isNullOrBlank() -> it
                else -> remotePhrase
            }
        }

    fun getBodyTextForPurchaseDisabled(): String =
        phraseManager.get(R.string.ra_turndown_purchase_disabled).let {
            val remotePhrase = phraseManager.get(PHRASE_TURNDOWN_PURCHASE_DISABLED_KEY)
            when {
                remotePhrase.isNullOrBlank() -> it
                else -> remotePhrase
            }
        }

    fun getTitleTextForCreateAccountDisabled(): String =
        phraseManager.get(R.string.ra_turndown_account_creation_disabled_title).let {
            val remotePhrase = phraseManager.get(PHRASE_TURNDOWN_ACCOUNT_CREATION_DISABLED_TITLE_KEY)
            when {
                remotePhrase.isNullOrBlank() -> it
                else -> remotePhrase
            }
        }

    fun getBodyTextForCreateAccountDisabled(): String =
        phraseManager.get(R.string.ra_turndown_account_creation_disabled).let {
            val remotePhrase = phraseManager.get(PHRASE_TURNDOWN_ACCOUNT_CREATION_DISABLED_KEY)
            when {
                remotePhrase.isNullOrBlank() -> it
                else -> remotePhrase
            }
        }

    // Keys for the remote phrase lookups. Each getter above pairs one key with a bundled resource.
    companion object {
        private const val PHRASE_TURNDOWN_PURCHASE_DISABLED_TITLE_KEY = "ra_turndown_purchase_disabled_title"
        private const val PHRASE_TURNDOWN_ACCOUNT_CREATION_DISABLED_TITLE_KEY = "ra_turndown_account_creation_disabled_title"
        private const val PHRASE_TURNDOWN_PURCHASE_DISABLED_KEY = "ra_turndown_purchase_disabled"
        private const val PHRASE_TURNDOWN_ACCOUNT_CREATION_DISABLED_KEY = "ra_turndown_account_creation_disabled"
    }
}
