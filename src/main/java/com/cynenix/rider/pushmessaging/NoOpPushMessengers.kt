/*
 * Implements PushMessengers by ignoring every notification it is given.
 */
package com.cynenix.rider.pushmessaging

class NoOpPushMessengers : PushMessengers {
    override fun handleNotification(pushMessage: PushMessage) {
        //do nothing
    }
}
