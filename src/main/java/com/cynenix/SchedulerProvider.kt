package com.cynenix

import io.reactivex.Scheduler

/**
 * Hands out the Rx schedulers the app subscribes and observes on, so tests can swap them for
 * synchronous ones.
 */
interface SchedulerProvider {
    /** Scheduler for blocking work: network, database and file access. */
    fun io(): Scheduler

    /** Scheduler for work that must touch the views. */
    fun mainThread(): Scheduler

    /** Scheduler for CPU-bound work. */
    fun computation(): Scheduler
}
