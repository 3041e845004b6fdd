/*
 * Tells Dagger how to build the common utilities, binding the DeviceUtils interface to
 * DefaultDeviceUtils.
 */
package com.cynenix.rider.common.di

import android.content.Context
import com.cynenix.AppIdManager
import com.cynenix.DeviceUtils
import com.cynenix.rider.common.device.DefaultDeviceUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

// PROVIDE ALL INJECTABLES FROM THE COMMON UTILITIES MODULE

@Module
class CommonUtilityDaggerModule {

    /**
     * Singleton scope keeps one DefaultDeviceUtils per component, shared by every place that
     * injects it.
     */
    @Singleton
    @Provides
    fun providesDeviceUtils(appIdManager: AppIdManager, context: Context): DeviceUtils {
        return DefaultDeviceUtils(appIdManager, context)
    }
}
