/*
 * Returns the first feature, in list order, whose onboarding screen the repository says should be
 * shown. Returns null for a null or empty list, or when none qualifies.
 */
package com.cynenix.rider.account

import com.cynenix.rider.account.repository.NewFeatureOnboardingRepository
import javax.inject.Inject

open class NewFeatureOnboardingDisplayEngine @Inject constructor(
    private val newFeatureOnboardingRepository: NewFeatureOnboardingRepository
) {
    fun checkNewFeatures(newFeaturesList: List<String>?): String? {
        newFeaturesList ?: return null
        newFeaturesList.forEach {
            if (newFeatureOnboardingRepository.shouldShowNewFeatureScreen(it)) return it
        }
        return null
    }
}
