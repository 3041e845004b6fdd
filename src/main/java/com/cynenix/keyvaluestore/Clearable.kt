package com.cynenix.keyvaluestore

import io.reactivex.Completable

/**
 * Something holding stored data that can be emptied, such as a cache or a [KeyValueStore].
 */
interface Clearable {
    /**
     * Removes everything held; the work happens when the Completable is subscribed.
     */
    fun clear(): Completable
}
