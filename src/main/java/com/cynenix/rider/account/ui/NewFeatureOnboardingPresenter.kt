/*
 * Records that a feature's page was seen by writing false for its key through the repository. The
 * write is added to the inherited subscriptions, and nothing is shown either way.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.account.repository.NewFeatureOnboardingRepository
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.BaseBlockingPresenter
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the new-feature page: styles it and remembers that a feature has been presented.
 */
class NewFeatureOnboardingPresenter @Inject constructor(
    configurationManager: ConfigurationManager,
    private val newFeatureOnboardingRepository: NewFeatureOnboardingRepository
) : BaseBlockingPresenter<NewFeatureOnboardingView>(configurationManager) {

    /** Stores that [featureName]'s page is not to be shown again. */
    fun doNotShowNewFeatureAgain(featureName: String) {
        // Success needs no action; a failure is only logged under the report tag and the flag
        // stays as it was, so the page may be offered again.
        subscriptions.add(
            newFeatureOnboardingRepository.updateShowNewFeatureScreen(featureName, false)
                .subscribe({}, { Timber.tag("REPORT_TAG").e(it, "Could not store the new feature %s as seen", featureName) })
        )
    }
}
