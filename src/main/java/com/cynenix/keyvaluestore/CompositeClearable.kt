/*
 * Clears every wrapped Clearable together by merging their clear Completables into one.
 */
package com.cynenix.keyvaluestore

import io.reactivex.Completable

class CompositeClearable(private val caches: Set<Clearable>) : Clearable {
    override fun clear(): Completable = Completable.merge(caches.map {
        it.clear()
    })

}
