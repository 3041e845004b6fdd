/*
 * Reads the last phone-home time from the injected PhoneHomeRepository and returns it as the
 * interactor's Long result.
 */
package com.cynenix.rider.security.interactor

import com.cynenix.PhoneHomeRepository
import com.cynenix.mvp.Interactor

import javax.inject.Inject

class GetPhoneHomeTimeInteractor @Inject constructor(
    private val phoneHomeRepository: PhoneHomeRepository
) : Interactor<Long>() {
    override fun observableWork(): Long {
        return phoneHomeRepository.getLastUpdatedTime()
    }
}
