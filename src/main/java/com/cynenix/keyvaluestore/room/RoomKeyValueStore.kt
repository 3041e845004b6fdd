/*
 * Keeps every value as a string row through a Room DAO: typed puts convert with toString, and
 * typed gets parse the stored string back. Each operation is an Rx Completable or Maybe that runs
 * on the given scheduler (IO by default), so the database is touched only on subscription.
 */
package com.cynenix.keyvaluestore.room

import android.app.Application

import androidx.room.Room

import com.cynenix.keyvaluestore.KeyValueStore

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class RoomKeyValueStore(
    application: Application,
    name: String,
    private val scheduler: Scheduler = Schedulers.io()
): KeyValueStore {

    /**
     * Room is built when the store is constructed and only its DAO is kept; name is the database
     * file name Room opens.
     */
    private val database = Room
        .databaseBuilder(application, KeyValueDatabase::class.java, name)
        .build()
        .keyValueDao()

    override fun put(key: String, value: String) = Completable.fromAction {
        database.insert(KeyValueEntry(key, value))
    }.subscribeOn(scheduler)

    /**
     * Booleans become exactly "true" or "false", the only strings getBoolean accepts.
     */
    override fun put(key: String, value: Boolean) = put(key, value.toString())

    override fun put(key: String, value: Int) = put(key, value.toString())

    override fun put(key: String, value: Long) = put(key, value.toString())

    override fun put(key: String, value: Float) = put(key, value.toString())

    override fun put(key: String, value: Double) = put(key, value.toString())

    override fun getString(key: String): Maybe<String> = database
        .getValue(key)
        .subscribeOn(scheduler)
        .map(KeyValueEntry::value)

    /**
     * A stored non-number such as "abc" makes toInt throw NumberFormatException, which the Maybe
     * emits as an error.
     */
    override fun getInt(key: String): Maybe<Int> = getString(key).map(String::toInt)

    override fun getLong(key: String): Maybe<Long> = getString(key).map(String::toLong)

    override fun getFloat(key: String): Maybe<Float> = getString(key).map(String::toFloat)

    override fun getDouble(key: String): Maybe<Double> = getString(key).map(String::toDouble)

    override fun getBoolean(key: String): Maybe<Boolean> = getString(key)
        .map {
            // Matching is exact and case-sensitive, so "True" or "1" ends as a ClassCastException
            // error.
            when (it) {
                "true" -> true
                "false" -> false
                else -> throw ClassCastException("Value is not a Boolean!")
            }
        }

    /**
     * fromCallable ignores whatever the DAO call returns and completes once it finishes.
     */
    override fun clear(): Completable = Completable.fromCallable {
        database.clear()
    }.subscribeOn(scheduler)

    override fun clear(key: String): Completable = Completable.fromCallable {
        database.clear(key)
    }.subscribeOn(scheduler)

}
