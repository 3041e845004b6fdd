/*
 * Serves as the base presenter and also acts as an Espresso idling resource and a disposable
 * handler. Resume marks it idle and then calls onDisposableResume. Pause and destroy call their
 * disposable hooks after the parent's handling. It starts busy, so a test waiting on it blocks
 * until the first resume or a setIdle(true) call.
 */
package com.cynenix.mvp

import androidx.test.espresso.IdlingResource

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

abstract class CynenixBasePresenter<V : CynenixBaseView> : MvpPresenter<V>(), IdlingResource, DisposableHandler {
    private var idlingResourceCallback: IdlingResource.ResourceCallback? = null
    /**
     * The random suffix makes getName unique for each instance, even when two presenters share a
     * class.
     */
    private val idlingResourceId = UUID.randomUUID().toString()
    private var idleNow = AtomicBoolean(false)

    override fun onResume() {
        super.onResume()

        setIdle(true)
        onDisposableResume()
    }

    override fun onPause() {
        super.onPause()
        onDisposablePause()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDisposableDestroy()
    }

    override fun getName(): String {
        return "${this.javaClass.name} $idlingResourceId"
    }

    override fun isIdleNow(): Boolean {
        return idleNow.get()
    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) {
        idlingResourceCallback = callback
    }

    protected fun setIdle(isIdle: Boolean) {
        idleNow.set(isIdle)
        // The callback fires only on a change to idle. Setting busy notifies no one.
        if (idleNow.get()) {
            idlingResourceCallback?.onTransitionToIdle()
        }
    }


    /**
     * Subclasses can override this to report other resources as well as this one.
     */
    open val idlingResources: Collection<IdlingResource>
        get() = listOf(this)
}
