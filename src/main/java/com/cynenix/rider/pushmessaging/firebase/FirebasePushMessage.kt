/*
 * Wraps a RemoteMessage so it can travel as a generic PushMessage and be unwrapped by
 * Firebase-aware messengers.
 */
package com.cynenix.rider.pushmessaging.firebase

import com.google.firebase.messaging.RemoteMessage
import com.cynenix.rider.pushmessaging.PushMessage

class FirebasePushMessage(val remoteMessage: RemoteMessage) : PushMessage
