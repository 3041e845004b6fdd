/*
 * Chooses among the same three ticketing navigation states as the read-only interactor, but takes
 * the history from syncOrderHistory instead of the held copy. The sync runs only for a logged-in
 * user, and any IOException it raises passes to the interactor's caller.
 */
package com.cynenix.rider.accountManagement.interactors

import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.mvp.Interactor
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.rider.navigation.ui.NavigationAdapter
import com.cynenix.rider.navigation.ui.NavigationAdapter.NavigationStates.TICKETING_LOGGED_IN_STATE_NO_HISTORY
import com.cynenix.rider.navigation.ui.NavigationAdapter.NavigationStates.TICKETING_LOGGED_IN_STATE_WITH_HISTORY
import com.cynenix.rider.navigation.ui.NavigationAdapter.NavigationStates.TICKETING_LOGGED_OUT_STATE

import java.io.IOException

import javax.inject.Inject

class RefreshTicketingNavigationStateInteractor @Inject constructor(private val accountManagementRepository: AccountManagerRepository,
	private val purchaseHistoryRepository: OrderHistoryRepository) : Interactor<NavigationAdapter.NavigationStates>() {
	/**
	 * Declares the IOException the sync may raise, so callers on the Java side are required to
	 * handle it.
	 */
	@Throws(IOException::class)
	override fun observableWork(): NavigationAdapter.NavigationStates {
		val isLoggedIn = accountManagementRepository.isLoggedIn()
		// When logged out, the sync is skipped and the flag defaults to true. Either value would
		// reach the else branch anyway, so no history request is made for a logged-out user.
		val orderHistoryEmpty = if (isLoggedIn) purchaseHistoryRepository.syncOrderHistory().lineItems.isEmpty() else true

		return when {
			isLoggedIn && orderHistoryEmpty -> TICKETING_LOGGED_IN_STATE_NO_HISTORY
			isLoggedIn && !orderHistoryEmpty -> TICKETING_LOGGED_IN_STATE_WITH_HISTORY
			else -> TICKETING_LOGGED_OUT_STATE
		}
	}
}
