/*
 * A typed key-value store that is also Clearable: the inherited clear() empties the whole store,
 * while clear(key) removes a single entry.
 */
package com.cynenix.keyvaluestore

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Small typed values kept under string keys. Writes happen when the returned Completable is
 * subscribed; a read of a key that holds nothing completes empty.
 */
interface KeyValueStore : Clearable {
    /**
     * Kotlin picks the put overload from the value's static type: put(k, 1) calls the Int version,
     * while put(k, 1L) calls the Long version.
     */
    fun put(key: String, value: Boolean): Completable

    fun put(key: String, value: Int): Completable

    fun put(key: String, value: String): Completable

    fun put(key: String, value: Long): Completable

    fun put(key: String, value: Float): Completable

    fun put(key: String, value: Double): Completable

    /**
     * Each getter returns a Maybe that emits the value, completes empty for a key that holds
     * nothing, or fails.
     */
    fun getString(key: String): Maybe<String>

    fun getInt(key: String): Maybe<Int>

    fun getLong(key: String): Maybe<Long>

    fun getBoolean(key: String): Maybe<Boolean>

    fun getFloat(key: String): Maybe<Float>

    fun getDouble(key: String): Maybe<Double>

    /**
     * Removes the value kept under [key].
     */
    fun clear(key: String): Completable
}
