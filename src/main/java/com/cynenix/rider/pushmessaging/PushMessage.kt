package com.cynenix.rider.pushmessaging

/**
 * A message pushed to the device by a messaging service; each [PushMessenger] delivers the kinds
 * it knows.
 */
interface PushMessage
