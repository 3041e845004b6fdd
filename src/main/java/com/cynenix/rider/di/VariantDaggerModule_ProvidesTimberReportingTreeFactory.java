/*
 * Supplies a Timber.Tree from VariantDaggerModule.providesTimberReportingTree, built around a
 * CrashReporter that is pulled from its Provider on each get() call. The static helper rejects a
 * null tree with a NullPointerException, so this binding yields either a tree or an exception.
 */
package com.cynenix.rider.di;

import com.cynenix.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timber.log.Timber;

public final class VariantDaggerModule_ProvidesTimberReportingTreeFactory implements Factory<Timber.Tree> {
  private final VariantDaggerModule module;

  private final Provider<CrashReporter> crashReporterProvider;

  public VariantDaggerModule_ProvidesTimberReportingTreeFactory(VariantDaggerModule module,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public Timber.Tree get() {
    // No tree is cached here; each call returns whatever the module builds for the CrashReporter
    // just resolved.
    return providesTimberReportingTree(module, crashReporterProvider.get());
  }

  public static VariantDaggerModule_ProvidesTimberReportingTreeFactory create(VariantDaggerModule module,
      Provider<CrashReporter> crashReporterProvider) {
    return new VariantDaggerModule_ProvidesTimberReportingTreeFactory(module, crashReporterProvider);
  }

  public static Timber.Tree providesTimberReportingTree(VariantDaggerModule instance,
      CrashReporter crashReporter) {
    return Preconditions.checkNotNull(instance.providesTimberReportingTree(crashReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
