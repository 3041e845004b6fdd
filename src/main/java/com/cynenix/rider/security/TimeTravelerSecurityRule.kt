/*
 * Flags the device clock as set back when the current time in seconds is earlier than the last
 * time the repository has stored. Both evaluateState and queryState read the clock and the
 * repository on every call and cache the result in currentState.
 */
package com.cynenix.rider.security

import com.cynenix.rider.security.model.SecurityRule
import com.cynenix.rider.security.model.SecurityRuleState
import com.cynenix.rider.security.model.SecurityRuleState.NOT_VIOLATED
import com.cynenix.rider.security.model.SecurityRuleState.UNEVALUATED
import com.cynenix.rider.security.model.SecurityRuleState.VIOLATED
import com.cynenix.rider.security.model.SecurityRuleType
import com.cynenix.rider.security.repository.TimeTravelerRepository
import com.pelvivik.e3db.E3DBVerificationException

import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * Time traveler security rule will validate that the user has
 * not set the date of their device back in time.
 */
class TimeTravelerSecurityRule(
  val timeTravelerRepository: TimeTravelerRepository
) : SecurityRule {

  /**
   * Stays UNEVALUATED until the first evaluateState call completes.
   */
  override var currentState: SecurityRuleState = UNEVALUATED

  override fun getType(): SecurityRuleType {
    return SecurityRuleType.TIME_TRAVELER
  }

  @Throws(E3DBVerificationException::class)
  override fun evaluateState(): SecurityRuleState {
    // Milliseconds are cut down to whole seconds before the comparison, and a tie counts as
    // NOT_VIOLATED. For example, now = 1000 s against a stored 1001 gives VIOLATED. If the
    // repository call throws, the assignment never runs and currentState keeps its old value.
    currentState = if (MILLISECONDS.toSeconds(System.currentTimeMillis()) < timeTravelerRepository.getLastStoredTime()) {
      VIOLATED
    } else {
      NOT_VIOLATED
    }
    return currentState
  }

  @Throws(E3DBVerificationException::class)
  override fun queryState(): SecurityRuleState {
    return evaluateState()
  }
}
