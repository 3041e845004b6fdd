/*
 * Maps SchedulerProvider onto the standard RxJava io and computation schedulers and the Android
 * main-thread scheduler. The class is open and constructor-injected, so subclasses can override
 * individual schedulers.
 */
package com.cynenix.rider.rx

import com.cynenix.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class DefaultSchedulerProvider @Inject constructor() : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()

    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    override fun computation(): Scheduler = Schedulers.computation()
}
