/*
 * Declares a single-table Room database at schema version 1, with no exported schema file.
 */
package com.cynenix.keyvaluestore.room

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The Room database behind a [RoomKeyValueStore]: one table of [KeyValueEntry] rows. Each store
 * opens its own database file, named by the store.
 */
@Database(entities = [KeyValueEntry::class], version = 1, exportSchema = false)
abstract class KeyValueDatabase : RoomDatabase() {
    /**
     * Room supplies the implementation of this DAO.
     */
    abstract fun keyValueDao(): KeyValueDao
}
