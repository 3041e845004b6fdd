package com.cynenix.user.model

/**
 * What asking for the current user gives: the signed-in [User], or that nobody is signed in.
 */
sealed class UserResult {

    /** Somebody is signed in; [user] is the local copy, or the server's when there is none. */
    class LoggedIn(val user: User) : UserResult()

    /** Nobody is signed in on this device. */
    class LoggedOut : UserResult()
}
