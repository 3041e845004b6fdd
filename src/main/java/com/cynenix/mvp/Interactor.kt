package com.cynenix.mvp

import androidx.test.espresso.IdlingResource

import com.pelvivik.e3db.E3DBVerificationException

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * An interactor is an observable that serves as the base for the data + business logic on
 * behalf of the [CynenixBasePresenter].
 *
 * Inputs : None
 * Outputs : [T] specified by the implementor of this class.
 *
 * It's crucial to cancel the subscription when it is no longer needed.
 */
abstract class Interactor<T> {
    /**
     * Only the most recent execute() result is kept; calling execute twice loses the earlier
     * handle.
     */
    private var subscription: Disposable? = null
    private var idleNow = AtomicBoolean(true)
    private var idlingResourceCallback: IdlingResource.ResourceCallback? = null
  
    fun execute(consumer: Consumer<T>) {
      // Subscribes with an error consumer, so an error from observable() is logged here instead of
      // reaching RxJava's global error handler.
      subscription = observable()
          .subscribe(consumer, Consumer<Throwable> { throwable -> Timber.w(throwable) })
    }
  
    fun cancel() {
      // Copied to a local so the null check and dispose act on the same reference.
      val localSubscription = subscription
      if (localSubscription != null && !localSubscription.isDisposed) {
        localSubscription.dispose()
      }
    }
  
  
    /**
     * Creates an [Observable] that performs [observableWork] and emits its result.
     */
    open fun observable(): Observable<T> {
      // observableWork runs on whichever scheduler the subscription uses; nothing here switches
      // threads.
      return Observable.create { e ->
        try {
          val item = observableWork()
          // Skips emission if the subscriber disposed while the work was running.
          if (!e.isDisposed) {
            e.onNext(item)
            e.onComplete()
          }
        } catch (throwable: Throwable) {
          // Failures after disposal are dropped and not logged.
          if (!e.isDisposed) {
            e.onError(throwable)
            Timber.tag("REPORT_TAG").e(throwable)
          }
        }
      }
    }
  
  
    /**
     * The work whose result is emitted by [observable].
     */
    @Throws(E3DBVerificationException::class, IOException::class, NoSuchAlgorithmException::class)
    protected abstract fun observableWork(): T
}
