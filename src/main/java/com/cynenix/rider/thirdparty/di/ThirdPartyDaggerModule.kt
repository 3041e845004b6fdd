/*
 * Binds ThirdPartyManager for injection: Dagger builds one DefaultThirdPartyManager per
 * singleton-scoped component from the graph's SchedulerProvider and hands that same instance to
 * every consumer.
 */
package com.cynenix.rider.thirdparty.di

import com.cynenix.SchedulerProvider
import com.cynenix.rider.thirdparty.DefaultThirdPartyManager
import com.cynenix.rider.thirdparty.ThirdPartyManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger module providing the third party manager
 */
@Module
class ThirdPartyDaggerModule() {

  @Singleton
  @Provides
  fun providesThirdPartyManager(schedulerProvider: SchedulerProvider): ThirdPartyManager {
    return DefaultThirdPartyManager(schedulerProvider)
  }
}
