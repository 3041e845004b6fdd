/*
 * Works out how far an app turndown has gone from the turndown dates and flags in the rider app
 * configuration. computeTurndownState tests the app-disabled, purchase-disabled and warning dates
 * in that order, takes the first that passes isDateAfterNow, tracks an event for it and keeps the
 * result. isPurchaseDisabled calls it on every read, so reading that property also tracks events.
 * A missing turndown config makes the flag properties return false.
 */
package com.cynenix.rider.turndown

import com.cynenix.configuration.model.TurnDownConfig
import com.cynenix.phrase.common.isDateAfterNow
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents

import javax.inject.Inject

class DefaultTurndownManager @Inject constructor(
    private val configurationManager: ConfigurationManager
) : TurndownManager {

    /**
     * Kept between calls: when no turndown config is present, computeTurndownState leaves it
     * unchanged and returns the last value.
     */
    private var turndownState: TurndownState = TurndownState.NO_TURNDOWN
    override var hasWarningBeenShown: Boolean = false

    override val isCreateAccountDisabled: Boolean
        get() = configurationManager.get().riderApp.let {
            it.features?.config?.turnDownConfig?.let { turnDownConfig ->
                turnDownConfig.blockAccountCreationOncePurchasesDisabled
                        && isDateAfterNow(turnDownConfig.disablePurchaseScreenStartDateTime)
            }
        } ?: false

    override val isPurchaseDisabled: Boolean
        get() {
            val state = computeTurndownState()
            configurationManager.get().riderApp.let {
                // For example, if the purchase date fails the check but the state is
                // APP_DISABLED_SKIP_TURNDOWN, this still gives true, while the state
                // APP_DISABLED_TURNDOWN alone does not.
                it.features?.config?.turnDownConfig?.let { turnDownConfig ->
                    if (isDateAfterNow(turnDownConfig.disablePurchaseScreenStartDateTime)
                        || TurndownState.APP_DISABLED_SKIP_TURNDOWN == state
                        || TurndownState.PURCHASE_DISABLED == state) {
                        return true
                    }
                }
            }
            return false
        }

    override fun computeTurndownState(): TurndownState {
        configurationManager.get().riderApp.let {
            it.features?.config?.turnDownConfig?.let { turnDownConfig ->
                turndownState = when {
                    isDateAfterNow(turnDownConfig.appDisabledStartDateTime) ->
                        checkIfSkipTurndown(turnDownConfig)
                    isDateAfterNow(turnDownConfig.disablePurchaseScreenStartDateTime) -> {
                        MobilityAppEvents.APP_PURCHASE_DISABLED.track()
                        TurndownState.PURCHASE_DISABLED
                    }
                    isDateAfterNow(turnDownConfig.warningScreenStartDateTime) -> {
                        MobilityAppEvents.APP_TURNDOWN_WARNING.track()
                        TurndownState.WARNING
                    }
                    else -> TurndownState.NO_TURNDOWN
                }
            }
        }
        return turndownState
    }

    /**
     * Reads only the flag, with no date check, and gives false when the config is absent.
     */
    override fun shouldBlockOnAppStartUp(): Boolean =
        configurationManager.get().riderApp.let {
            it.features?.config?.turnDownConfig?.let { turnDownConfig ->
                turnDownConfig.blockAppAtLaunchOnceDisabled
            }
        } ?: false

    private fun checkIfSkipTurndown(tdConfig: TurnDownConfig ): TurndownState {
        // The launch-block flag decides whether the app-disabled state is the blocking one or the
        // skippable one, and each branch tracks its own event.
        return if (tdConfig.blockAppAtLaunchOnceDisabled) {
            MobilityAppEvents.APP_TURNDOWN.track()
            TurndownState.APP_DISABLED_TURNDOWN
        } else {
            MobilityAppEvents.APP_TURNDOWN_OPTIONAL.track()
            TurndownState.APP_DISABLED_SKIP_TURNDOWN
        }
    }
}
