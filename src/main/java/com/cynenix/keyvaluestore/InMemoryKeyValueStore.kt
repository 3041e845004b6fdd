/*
 * Keeps values in six HashMaps, one per type, behind the reactive KeyValueStore interface. Every
 * write, read and clear is deferred: a map is touched only when the returned Completable or Maybe
 * is subscribed, and again on each resubscription. Because types are stored apart, one key can
 * hold a Boolean and an Int at once, and each getter sees only its own type's map.
 */
package com.cynenix.keyvaluestore

import io.reactivex.Completable
import io.reactivex.Maybe

class InMemoryKeyValueStore : KeyValueStore {
    /**
     * HashMap that will be used as in-memory key-value "store"
     */

    private val booleanStore: HashMap<String, Boolean> = HashMap()
    /**
     * Each typed map is separate, so putting an Int under a key leaves any String under that key
     * untouched.
     */
    private val intStore: HashMap<String, Int> = HashMap()
    private val stringStore: HashMap<String, String> = HashMap()
    private val longStore: HashMap<String, Long> = HashMap()
    private val doubleStore: HashMap<String, Double> = HashMap()
    private val floatStore: HashMap<String, Float> = HashMap()

    /**
     * Overwrites any earlier Boolean for the key, and a put that is never subscribed stores
     * nothing.
     */
    override fun put(key: String, value: Boolean): Completable {
        return Completable.fromAction { booleanStore[key] = value }
    }

    override fun put(key: String, value: Int): Completable {
        return Completable.fromAction { intStore[key] = value }
    }

    override fun put(key: String, value: String): Completable {
        return Completable.fromAction { stringStore[key] = value }
    }

    override fun put(key: String, value: Long): Completable {
        return Completable.fromAction { longStore[key] = value }
    }

    override fun put(key: String, value: Float): Completable {
        return Completable.fromAction { floatStore[key] = value }
    }

    override fun put(key: String, value: Double): Completable {
        return Completable.fromAction { doubleStore[key] = value }
    }

    /**
     * Empties all six maps in one action, dropping every key of every type.
     */
    override fun clear(): Completable {
        return Completable.fromAction {
            booleanStore.clear()
            intStore.clear()
            stringStore.clear()
            longStore.clear()
            doubleStore.clear()
            floatStore.clear()
        }
    }

    /**
     * A missing key completes without a value instead of erroring: getString on an unknown key
     * yields onComplete, not onSuccess.
     */
    override fun getString(key: String): Maybe<String> {
        return Maybe.create {
            val value = stringStore[key]
            if (value == null) {
                it.onComplete()
            } else {
                it.onSuccess(value)
            }
        }
    }

    /**
     * Looks only in intStore, so a key written with put(key, 5L) is not found here.
     */
    override fun getInt(key: String): Maybe<Int> {
        return Maybe.create {
            val value = intStore[key]
            if (value == null) {
                it.onComplete()
            } else {
                it.onSuccess(value)
            }
        }
    }

    override fun getLong(key: String): Maybe<Long> {
        return Maybe.create {
            val value = longStore[key]
            if (value == null) {
                it.onComplete()
            } else {
                it.onSuccess(value)
            }
        }
    }

    override fun getBoolean(key: String): Maybe<Boolean> {
        return Maybe.create {
            val value = booleanStore[key]
            if (value == null) {
                it.onComplete()
            } else {
                it.onSuccess(value)
            }
        }
    }

    override fun getFloat(key: String): Maybe<Float> {
        return Maybe.create {
            val value = floatStore[key]
            if (value == null) {
                it.onComplete()
            } else {
                it.onSuccess(value)
            }
        }
    }

    override fun getDouble(key: String): Maybe<Double> {
        return Maybe.create {
            val value = doubleStore[key]
            if (value == null) {
                it.onComplete()
            } else {
                it.onSuccess(value)
            }
        }
    }

    /**
     * Removes the key from every typed map, so the caller need not know which type was stored.
     */
    override fun clear(key: String): Completable {
        return Completable.fromAction {
            booleanStore.remove(key)
            intStore.remove(key)
            longStore.remove(key)
            stringStore.remove(key)
            doubleStore.remove(key)
            floatStore.remove(key)
        }
    }

}
