package com.cynenix.user.repository

import com.cynenix.authentication.model.Credentials
import com.cynenix.user.model.User

import java.io.IOException

/**
 * The account calls to the server: sign-up, log-in, profile, passwords. Every call blocks.
 */
interface UserRepository {

    /** Registers [userToRegister] in its scope and returns the new account's tokens. */
    @Throws(IOException::class)
    fun registerAndAuthUser(userToRegister: User): Credentials

    /** Signs [user] in with its identifier and password in [scope]. */
    @Throws(IOException::class)
    fun loginWithPassword(user: User, scope: String): Credentials

    /** Gives the signed-in account the password [newPass]; true when the server took it. */
    @Throws(IOException::class)
    fun updateUserPass(user: User, newPass: String): Boolean

    /** Sends the profile of [existUserToUpdate] and returns the profile as the server now has it. */
    @Throws(IOException::class)
    fun updateExistingUser(existUserToUpdate: User): User

    /** True when an account with [emailToCheck] exists in [scope]. */
    @Throws(IOException::class)
    fun userExists(emailToCheck: String, scope: String): Boolean

    /** True when [passwordToVerify] is the signed-in account's password. */
    @Throws(IOException::class)
    fun verifyPassword(passwordToVerify: String): Boolean

    /** The signed-in account's profile. */
    @Throws(IOException::class)
    fun fetchUser(): User

    /** The profile of the account that [credentials] belong to. */
    @Throws(IOException::class)
    fun fetchUserWithCredentials(credentials: Credentials): User

    /** Asks the server to send [email] a link to reset its password in [scope]. */
    @Throws(IOException::class)
    fun forgotPassword(scope: String, email: String): Boolean

    /** Sets [password] on the account whose reset link carried [token]. */
    @Throws(IOException::class)
    fun resetPassword(password: String, scope: String, token: String): Boolean

    /** Forgets the user kept on the device. */
    fun clear()
}
