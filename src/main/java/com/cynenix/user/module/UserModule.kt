package com.cynenix.user.module

import com.cynenix.user.model.User
import com.cynenix.user.model.UserResult

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The signed-in user and the session, as Rx streams for the screens.
 */
interface UserModule {

    /** Whether an account is signed in on this device. */
    fun isLoggedIn(): Single<Boolean>

    /** Forgets the user kept on the device. */
    fun clear(): Completable

    /** The signed-in user, from the device or else from the server, or [UserResult.LoggedOut]. */
    fun getUser(): Single<UserResult>

    /** Signs out; [isForcedLogout] is handed to the account manager's log-out. */
    fun logout(isForcedLogout: Boolean): Completable

    /** Fetches the user from the server and keeps it on the device. */
    fun syncUser(): Single<User>

    /** Sends [user]'s profile and keeps the server's answer. */
    fun updateUser(user: User): Single<User>

    /** Registers [user], signs it in and keeps its profile. */
    fun createUser(user: User): Single<User>

    /** Signs [user] in within [scope] and keeps its profile. */
    fun loginWithPassword(user: User, scope: String): Single<User>
}
