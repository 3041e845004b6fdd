/*
 * Supplies a DeviceUtils by calling the module's providesDeviceUtils with an AppIdManager and a
 * Context taken from their providers. get() reads both providers and goes through the static
 * providesDeviceUtils, which rejects a null result.
 */
package com.cynenix.rider.common.di;

import android.content.Context;

import com.cynenix.AppIdManager;
import com.cynenix.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonUtilityDaggerModule_ProvidesDeviceUtilsFactory implements Factory<DeviceUtils> {
  private final CommonUtilityDaggerModule module;

  private final Provider<AppIdManager> appIdManagerProvider;

  private final Provider<Context> contextProvider;

  public CommonUtilityDaggerModule_ProvidesDeviceUtilsFactory(CommonUtilityDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appIdManagerProvider = appIdManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUtils get() {
    // Nothing is cached: each get() asks both providers again and calls the module method again.
    return providesDeviceUtils(module, appIdManagerProvider.get(), contextProvider.get());
  }

  public static CommonUtilityDaggerModule_ProvidesDeviceUtilsFactory create(CommonUtilityDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider, Provider<Context> contextProvider) {
    return new CommonUtilityDaggerModule_ProvidesDeviceUtilsFactory(module, appIdManagerProvider, contextProvider);
  }

  public static DeviceUtils providesDeviceUtils(CommonUtilityDaggerModule instance,
      AppIdManager appIdManager, Context context) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to the dependent.
    return Preconditions.checkNotNull(instance.providesDeviceUtils(appIdManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
