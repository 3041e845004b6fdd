/*
 * LocalSetupOrchestrator writes into this state through updateConfig and updateWriterKey, and code
 * that runs afterwards reads client and configHasBeenLoaded from it.
 */
package com.cynenix.encryption.pelvivik

import com.pelvivik.e3db.Client
import com.pelvivik.e3db.Config
import com.pelvivik.e3db.LocalEAKInfo

/**
 * The set-up state of the encryption client: the e3db client built from the loaded config, and
 * the hooks the setup steps hand their results to.
 */
interface EncryptionClientState {

    /** The e3db client; reading it before a config was loaded throws. */
    val client: Client

    /** True once a config has been loaded or registered. */
    val configHasBeenLoaded: Boolean

    /**
     * LocalSetupOrchestrator.execute reads configHasBeenLoaded right after calling this, to decide
     * whether a new client must be registered.
     */
    fun updateConfig(e3dbConfig: Config)

    fun updateWriterKey(localKey: LocalEAKInfo)
}
