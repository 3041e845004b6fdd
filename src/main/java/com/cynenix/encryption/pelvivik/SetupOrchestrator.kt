/*
 * RemoteSetupOrchestrator is the implementation shown here; it writes the server id and reader key
 * into the InsecureStore it is given.
 */
package com.cynenix.encryption.pelvivik

import com.pelvivik.e3db.Client
import io.reactivex.Completable

/**
 * The remote half of the encryption setup: makes the client known to the agency's server and
 * stores what it needs to read the server's answers.
 */
interface SetupOrchestrator {

    fun execute(client: Client, insecureStore: InsecureStore): Completable
}
