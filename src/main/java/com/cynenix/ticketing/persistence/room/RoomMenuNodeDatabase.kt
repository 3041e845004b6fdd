/*
 * Room database with one accessor, menuNodeDao, whose RoomBackedMenuNodeDao supplies the
 * MenuNodeDao that RoomBackedMenuDao works through.
 */
package com.cynenix.ticketing.persistence.room

import androidx.room.RoomDatabase

/**
 * The Room database of the menu's nodes (file "menu-node-db", version 1); its implementation is
 * the checked-in RoomMenuNodeDatabase_Impl, which Room's builder finds by name.
 */
abstract class RoomMenuNodeDatabase : RoomDatabase() {
    abstract fun menuNodeDao(): RoomBackedMenuNodeDao
}
