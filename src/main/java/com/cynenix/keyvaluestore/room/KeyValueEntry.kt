/*
 * Database row that holds one string value under a unique name.
 */
package com.cynenix.keyvaluestore.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class KeyValueEntry (
    @PrimaryKey
    var name: String,
    var value: String
)
