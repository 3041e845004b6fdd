/*
 * Its one call closes the new-feature page when the rider is done.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.security.BaseBlockingView

/**
 * The page that presents a new feature once; leaving it marks the feature as seen.
 */
interface NewFeatureOnboardingView : BaseBlockingView {

    fun finishViewingPage()
}
