/*
 * Wraps the account store, the local user table and the remote user repository in RxJava sources,
 * so each blocking call runs only when a subscriber subscribes. getUser reads in tiers: login
 * state first, then the cached row, then the remote profile. syncUser, updateUser, createUser and
 * loginWithPassword all end the same way: take the user the remote call returns, write it through
 * userDao, then emit it. Registration and password login save the returned credentials with the
 * account repository before fetching and caching the profile.
 */
package com.cynenix.user.module

import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.user.model.User
import com.cynenix.user.model.UserResult
import com.cynenix.user.persistence.UserDao
import com.cynenix.user.repository.UserRepository

import io.reactivex.Completable
import io.reactivex.Single

class DefaultUserModule(
        private val accountManagerRepository: AccountManagerRepository,
        private val userDao: UserDao,
        private val userRepository: UserRepository) : UserModule {

    /**
     * Reads the account repository's login flag each time it is subscribed, not once when the
     * Single is built.
     */
    override fun isLoggedIn(): Single<Boolean> = Single.create {
        it.onSuccess(accountManagerRepository.isLoggedIn)
    }

    override fun clear(): Completable = Completable.create {
        userRepository.clear()
        it.onComplete()
    }

    /**
     * Example: when logged out, the result is LoggedOut and neither the cache nor the network is
     * touched; when logged in with a stored row, that row is returned and no remote fetch happens.
     */
    override fun getUser(): Single<UserResult> = Single.create {
        if (!accountManagerRepository.isLoggedIn) {
            it.onSuccess(UserResult.LoggedOut())
            return@create
        }

        val user = userDao.getUserData()

        if (user != null) {
            it.onSuccess(UserResult.LoggedIn(user))
            return@create
        }

        val remoteUser = userRepository.fetchUser()
        // Caching the fetched user before emitting means later getUser calls are answered by the
        // second tier without a network call.
        userDao.saveUser(remoteUser)
        it.onSuccess(UserResult.LoggedIn(remoteUser))
    }

    override fun logout(isForcedLogout: Boolean): Completable = Completable.create {
        accountManagerRepository.logOut(isForcedLogout)
        it.onComplete()
    }

    /**
     * Always goes to the remote repository, skipping both the login check and the cache check that
     * getUser makes.
     */
    override fun syncUser(): Single<User> = Single.create {
        try {
            val remoteUser = userRepository.fetchUser()
            userDao.saveUser(remoteUser)
            it.onSuccess(remoteUser)
        } catch (e : Throwable) {
            it.onError(e)
        }
    }

    override fun updateUser(user: User): Single<User> = Single.create {
        try {
            val remoteUser = userRepository.updateExistingUser(user)
            userDao.saveUser(remoteUser)
            it.onSuccess(remoteUser)
        } catch (e : Throwable) {
            it.onError(e)
        }
    }

    override fun createUser(user: User): Single<User> = Single.create {
        try {
            // Sets username to userIdentifier on the caller's own object before registering, so
            // the registered username always equals the identifier.
            user.username = user.userIdentifier
            val credentials = userRepository.registerAndAuthUser(user)
            // If the later profile fetch or save fails, the account stays saved here even though
            // onError is emitted and no user row is written.
            accountManagerRepository.saveAccount(user.userIdentifier, credentials)
            val updatedUser = userRepository.fetchUser()
            userDao.saveUser(updatedUser)
            it.onSuccess(updatedUser)
        } catch (e : Throwable) {
            it.onError(e)
        }
    }

    override fun loginWithPassword(user: User, scope: String): Single<User> = Single.create {
        try {
            val credentials = userRepository.loginWithPassword(user, scope)
            accountManagerRepository.saveAccount(user.userIdentifier, credentials)
            val updatedUser = userRepository.fetchUser()
            userDao.saveUser(updatedUser)
            it.onSuccess(updatedUser)
        } catch (e : Throwable) {
            it.onError(e)
        }
    }
}
