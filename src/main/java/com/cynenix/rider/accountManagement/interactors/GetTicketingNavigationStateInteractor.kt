/*
 * Picks the ticketing navigation state from the login flag and the order history the repository
 * already holds, without syncing it. A logged-in user with no line items gets the no-history
 * state, and one with any line items gets the with-history state. A logged-out user always gets
 * the logged-out state.
 */
package com.cynenix.rider.accountManagement.interactors

import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.mvp.Interactor
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.rider.navigation.ui.NavigationAdapter
import com.cynenix.rider.navigation.ui.NavigationAdapter.NavigationStates.TICKETING_LOGGED_IN_STATE_NO_HISTORY
import com.cynenix.rider.navigation.ui.NavigationAdapter.NavigationStates.TICKETING_LOGGED_IN_STATE_WITH_HISTORY
import com.cynenix.rider.navigation.ui.NavigationAdapter.NavigationStates.TICKETING_LOGGED_OUT_STATE

import javax.inject.Inject

class GetTicketingNavigationStateInteractor @Inject constructor(
	private val accountManagementRepository: AccountManagerRepository,
	private val purchaseHistoryRepository: OrderHistoryRepository) : Interactor<NavigationAdapter.NavigationStates>() {
	override fun observableWork(): NavigationAdapter.NavigationStates {
		val isLoggedIn = accountManagementRepository.isLoggedIn()
		// History is read even when logged out, but in that case it has no effect on the state
		// chosen.
		val orderHistoryEmpty = purchaseHistoryRepository.orderHistory().lineItems.isEmpty()

		return when {
			isLoggedIn && orderHistoryEmpty -> TICKETING_LOGGED_IN_STATE_NO_HISTORY
			isLoggedIn && !orderHistoryEmpty -> TICKETING_LOGGED_IN_STATE_WITH_HISTORY
			else -> TICKETING_LOGGED_OUT_STATE
		}
	}
}
