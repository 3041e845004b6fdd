/*
 * Room implements the abstract methods from their annotations, against the KeyValueEntry table;
 * find and clear(name) select rows by their name column.
 */
package com.cynenix.keyvaluestore.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Maybe

/**
 * Reads and writes the [KeyValueEntry] rows of a [KeyValueDatabase]. Calls run on the calling
 * thread, except [getValue], whose query runs when the Maybe is subscribed.
 */
@Dao
abstract class KeyValueDao {
    /**
     * Writing a key that is already stored replaces its value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: KeyValueEntry)

    /**
     * Returns null when no row has this name; getValue wraps the call, and Maybe.fromCallable
     * turns that null into an empty completion.
     */
    @Query("SELECT * FROM KeyValueEntry WHERE name = :name")
    abstract fun find(name: String): KeyValueEntry?

    /**
     * The entry stored under [name]; completes empty when there is none.
     */
    fun getValue(name: String): Maybe<KeyValueEntry> = Maybe.fromCallable<KeyValueEntry> { find(name) }

    /**
     * Removes every entry.
     */
    @Query("DELETE FROM KeyValueEntry")
    abstract fun clear()

    /**
     * Deleting a name that is not stored matches no row, so it changes nothing and does not fail.
     */
    @Query("DELETE FROM KeyValueEntry WHERE name = :name")
    abstract fun clear(name: String)
}
