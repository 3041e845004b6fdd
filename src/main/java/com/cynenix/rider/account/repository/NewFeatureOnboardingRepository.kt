package com.cynenix.rider.account.repository

import io.reactivex.Completable

/**
 * Remembers, per feature key, whether the page presenting a new feature is still to be shown.
 */
interface NewFeatureOnboardingRepository {

    /** Stores whether [featureKey]'s page is to be shown. */
    fun updateShowNewFeatureScreen(featureKey: String, shouldShow: Boolean): Completable

    /** True until the page of [featureKey] has been marked as not to be shown. */
    fun shouldShowNewFeatureScreen(featureKey: String): Boolean
}
