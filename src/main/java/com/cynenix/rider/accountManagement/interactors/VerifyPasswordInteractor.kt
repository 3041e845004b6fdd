/*
 * Checks a password through the user repository, using a password that the chainable setter must
 * supply first.
 */
package com.cynenix.rider.accountManagement.interactors

import com.cynenix.mvp.Interactor
import com.cynenix.user.repository.UserRepository

import java.io.IOException

import javax.inject.Inject

class VerifyPasswordInteractor @Inject constructor(val userRepository: UserRepository): Interactor<Boolean>() {
	lateinit var passwordToVerify: String
		private set

	/**
	 * Returns this, so the password can be set and the interactor used in one expression.
	 */
	fun setPasswordToVerify(passwordToVerify: String): VerifyPasswordInteractor {
		this@VerifyPasswordInteractor.passwordToVerify = passwordToVerify
		return this
	}

	/**
	 * The setter must run first, or reading the lateinit property throws
	 * UninitializedPropertyAccessException.
	 */
	@Throws(IOException::class)
	override fun observableWork() = userRepository.verifyPassword(passwordToVerify)
}
