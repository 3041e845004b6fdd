package com.cynenix.user.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import com.cynenix.user.repository.UserRepository
import java.io.IOException
import javax.inject.Inject

/**
 * This class is used to access a [UserRepository] to request a email to be sent to the [email]
 * for resetting the [scope] password.
 */
class ForgotPasswordInteractor @Inject constructor(
        val userRepository: UserRepository)
    : Interactor<Boolean>() {

    /**
     * Stays null until setScope is called; observableWork rejects a null scope before any
     * repository call.
     */
    var scope: String? = null
    var email: String? = null

    /**
     * Sets the [scope] of the password to be reset. Must be non null.
     */
    fun setScope(scope: String?): ForgotPasswordInteractor = apply { this.scope = scope }

    /**
     * Sets the [email] of the user requesting the password reset. Must be non null.
     */
    fun setEmail(email: String?): ForgotPasswordInteractor = apply { this.email = email }

    /**
     * IOException from the repository call propagates to the caller; it is not caught here.
     */
    @Throws(IOException::class)
    override fun observableWork(): Boolean {
        // Copied into a local so the smart cast to non-null holds even if the mutable property
        // changes later.
        val scope = this.scope
                ?: throw InteractorIllegalStateException("scope not set on ForgotPasswordInteractor")

        val email = this.email
                ?: throw InteractorIllegalStateException("email not set on ForgotPasswordInteractor")

        // Runs only once both scope and email are set, so a missing value never reaches the
        // repository.
        return userRepository.forgotPassword(scope, email)
    }
}
