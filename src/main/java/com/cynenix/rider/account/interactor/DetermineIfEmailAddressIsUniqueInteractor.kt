/*
 * Reports whether an email address is still free in the configured scope. The caller sets the
 * address with email() before the work runs, and observableWork returns true when the repository
 * says no user has it.
 */
package com.cynenix.rider.account.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.user.repository.UserRepository
import java.io.IOException
import javax.inject.Inject

class DetermineIfEmailAddressIsUniqueInteractor @Inject constructor(
    val configurationManager: ConfigurationManager,
    val userRepository: UserRepository) : Interactor<Boolean>() {

    /**
     * Stays empty until email() is called.
     */
    private var email = ""

    fun email(emailIn : String) : DetermineIfEmailAddressIsUniqueInteractor {
        this.email = emailIn
        return this
    }

    /**
     * IOException from the repository lookup is passed on to the caller.
     */
    @Throws(IOException::class)
    override fun observableWork(): Boolean {
        val configuration = configurationManager.get()
        return !userRepository.userExists(email, configuration.scope)
    }

}
