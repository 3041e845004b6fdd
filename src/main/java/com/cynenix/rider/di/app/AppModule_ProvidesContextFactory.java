/*
 * Exposes AppModule.providesContext as a Factory of Context with no inputs other than the module;
 * each get() calls the module again, and a null Context is rejected.
 */
package com.cynenix.rider.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * No providers are involved, so this call fails only if the module method throws or returns
   * null.
   */
  @Override
  public Context get() {
    return providesContext(module);
  }

  public static AppModule_ProvidesContextFactory create(AppModule module) {
    return new AppModule_ProvidesContextFactory(module);
  }

  /** Calls {@link AppModule#providesContext()} and rejects a null result. */
  public static Context providesContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
