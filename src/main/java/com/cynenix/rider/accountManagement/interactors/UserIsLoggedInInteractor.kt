/*
 * Reports whether the account repository has a logged-in user, as a Boolean result, and is open so
 * it can be subclassed.
 */
package com.cynenix.rider.accountManagement.interactors

import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.mvp.Interactor

import javax.inject.Inject

open class UserIsLoggedInInteractor @Inject constructor(private val accountManagementRepository: AccountManagerRepository) : Interactor<Boolean>() {
	override fun observableWork() = accountManagementRepository.isLoggedIn()
}
