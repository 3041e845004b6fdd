package com.cynenix.user.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import com.cynenix.user.repository.UserRepository
import java.io.IOException
import javax.inject.Inject

/**
 * This class is used to access a [UserRepository] to reset the [scope] password to the [password]
 * when the [token] is valid.
 */
class ResetPasswordInteractor @Inject constructor(
        val userRepository: UserRepository)
    : Interactor<Boolean>() {

    /**
     * All three values start null and must be set through the chained setters before
     * observableWork runs.
     */
    var password: String? = null
    var scope: String? = null
    var token: String? = null

    /**
     * Sets the new [password] for the given [scope]. Must be non null.
     */
    fun setPassword(password: String?): ResetPasswordInteractor = apply { this.password = password }

    /**
     * Sets the [scope] for the new password. Must be non null.
     */
    fun setScope(scope: String?): ResetPasswordInteractor = apply { this.scope = scope }

    /**
     * Sets the [token] for the reset request. Must be non null.
     */
    fun setToken(token: String?): ResetPasswordInteractor = apply { this.token = token }

    @Throws(IOException::class)
    override fun observableWork(): Boolean {
        // The checks run in order password, scope, token, so the first unset value names the
        // exception message.
        val password = this.password
                ?: throw InteractorIllegalStateException("password not set on ResetPasswordInteractor")
        val scope = this.scope
                ?: throw InteractorIllegalStateException("scope not set on ResetPasswordInteractor")
        val token = this.token
                ?: throw InteractorIllegalStateException("token not set on ResetPasswordInteractor")
        // The argument order is password, scope, token, which differs from the setter order;
        // swapping two strings here would still compile.
        return userRepository.resetPassword(password, scope, token)
    }

}
