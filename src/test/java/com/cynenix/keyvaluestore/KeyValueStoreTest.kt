/*
 * Checks the two key-value stores: the in-memory store keeps a separate slot per value type under
 * one key, while the Room store round-trips typed values, lets a repeated put overwrite, and
 * clears either one key or everything.
 */
package com.cynenix.keyvaluestore

import android.app.Application
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyValueStoreTest {

    @Test
    fun inMemoryStoreKeepsEachTypeApartAndForgetsAClearedKey() {
        val store = InMemoryKeyValueStore()
        // The same key holds a String and an Int side by side; andThen runs the puts in order once
        // blockingAwait subscribes.
        store.put("key", "text").andThen(store.put("key", 7)).blockingAwait()

        assertEquals("text", store.getString("key").blockingGet())
        assertEquals(7, store.getInt("key").blockingGet())
        // Nothing was stored as a Boolean under this key, so the lookup yields null instead of
        // converting another type.
        assertNull(store.getBoolean("key").blockingGet())

        // Clearing the key drops every type stored under it, as the two null checks below require.
        store.clear("key").blockingAwait()
        assertNull(store.getString("key").blockingGet())
        assertNull(store.getInt("key").blockingGet())
    }

    @Test
    fun roomStoreRoundTripsTypedValuesOverwritesAKeyAndClears() {
        val store = RoomKeyValueStore(RuntimeEnvironment.getApplication(), "keyValueStoreTest")
        // Nothing is written until blockingAwait subscribes the whole chain; the puts then run in
        // the order listed.
        store.put("flag", true)
            .andThen(store.put("count", 3L))
            .andThen(store.put("count", 4L))
            .andThen(store.put("name", "rider"))
            .blockingAwait()

        assertEquals(true, store.getBoolean("flag").blockingGet())
        // count was put twice, and the later 4 replaces the earlier 3.
        assertEquals(4L, store.getLong("count").blockingGet())

        store.clear("flag").blockingAwait()
        assertNull(store.getBoolean("flag").blockingGet())
        // Clearing flag leaves the other keys untouched.
        assertEquals("rider", store.getString("name").blockingGet())

        // clear() with no key empties the whole store.
        store.clear().blockingAwait()
        assertNull(store.getLong("count").blockingGet())
        assertNull(store.getString("name").blockingGet())
    }
}
