/*
 * Singleton whose init hook takes the application and a scheduler provider.
 */
package com.cynenix.rider

import android.app.Application
import com.cynenix.SchedulerProvider

object ThirdPartyIntegrator {
    fun init(application: Application, schedulerProvider: SchedulerProvider) {
    }
}
