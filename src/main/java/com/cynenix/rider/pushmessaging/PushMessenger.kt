package com.cynenix.rider.pushmessaging

/**
 * Shows the rider the push messages of one messaging service.
 */
interface PushMessenger {

    /**
     * Returns true when this messenger showed the message, false when it was not one of its own
     * or had nothing to show.
     */
    fun deliverNotification(pushMessage: PushMessage): Boolean
}
