package com.cynenix.ticketing.persistence.room

import com.cynenix.ticketing.persistence.MenuNodeDao

/**
 * The [MenuNodeDao] kept in [RoomMenuNodeDatabase]; its implementation is the checked-in
 * RoomBackedMenuNodeDao_Impl.
 */
interface RoomBackedMenuNodeDao : MenuNodeDao
