/*
 * Starts client registration on the io scheduler and shares its outcome through a subject, so
 * later calls in the same cycle get the same completion or error. Clearing disposes the tracked
 * registration and lets the next call start a fresh one with a new subject.
 */
package com.cynenix.encryption.pelvivik

import com.cynenix.SchedulerProvider
import com.cynenix.encryption.Client
import com.cynenix.encryption.EncryptionSetupModule
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class DefaultEncryptionSetupModule @Inject constructor(
    private val encryptionClient: Client,
    private val schedulerProvider: SchedulerProvider
) :
    EncryptionSetupModule {

    private lateinit var registrationSubject: Subject<Void>
    private var compositeDisposable = CompositeDisposable()

    override fun registerEncryptionEngine(clientName: String): Completable {
        // The finished subscription stays in the set, so size is zero only before the first call
        // or after clearObservables.
        if (compositeDisposable.size() == 0) {
            registrationSubject = BehaviorSubject.create<Void>().toSerialized()

            compositeDisposable.add(
                encryptionClient
                    .registerClient(clientName)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe({
                        registrationSubject.onComplete()
                    }, {
                        registrationSubject.onError(it)
                    })
            )
        }

        // A completed or failed BehaviorSubject replays that terminal event to late subscribers.
        return registrationSubject.ignoreElements()
    }

    override fun clearObservables() {
        compositeDisposable.clear()
    }
}
