package com.cynenix.user.persistence

import com.cynenix.user.model.User

/**
 * The device's copy of the signed-in user.
 */
interface UserDao {

    /** Removes the stored user. */
    fun clearData()

    /** The stored user, or null when none is stored. */
    fun getUserData(): User?

    /** Stores [user], replacing the stored row with the same user id. */
    fun saveUser(user: User)
}
