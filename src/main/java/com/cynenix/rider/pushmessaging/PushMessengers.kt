/*
 * Entry point for push messages; implementations hand each one to their messengers.
 */
package com.cynenix.rider.pushmessaging

/**
 * Routes each received push message to the messengers the app runs.
 */
interface PushMessengers {
    fun handleNotification(pushMessage: PushMessage)
}
