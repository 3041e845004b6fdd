/*
 * Does the launch preparation synchronously inside observableWork and waits on each reactive step
 * in turn, so the thread the observable runs on carries all the blocking.
 */
package com.cynenix.rider.ftux

import com.cynenix.encryption.EncryptionSetupModule
import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import javax.inject.Inject

/**
 * Readies a launch: registers the encryption client under the app id (every request to the agency
 * goes out encrypted after that), then runs the first launch setup unless it already succeeded
 * once. Emits true when both are done; a failed registration or setup is the observable's error.
 *
 * Inputs: the app id ([setAppId]).
 */
class FirstLaunchSetupInteractor @Inject constructor(
    private val encryptionSetupModule: EncryptionSetupModule,
    private val firstLaunchSetupModule: FirstLaunchSetupModule
) : Interactor<Boolean>() {

    /**
     * Null until setAppId is called; observableWork fails with InteractorIllegalStateException
     * while it stays null.
     */
    private var appId: String? = null

    fun setAppId(appId: String): FirstLaunchSetupInteractor = apply { this.appId = appId }

    override fun observableWork(): Boolean {
        val clientName = appId ?: throw InteractorIllegalStateException("No app id to register encryption under")
        // Registration finishes before the setup check, and blockingAwait rethrows its error,
        // which stops the run here.
        encryptionSetupModule.registerEncryptionEngine(clientName).blockingAwait()
        // A setup that once completed is skipped, so later launches only register encryption.
        if (!firstLaunchSetupModule.wasFirstLaunchSetupEverSuccessful().blockingGet()) {
            firstLaunchSetupModule.performFirstLaunchSetup().blockingAwait()
        }
        return true
    }
}
