/*
 * Fills the syncStateWithServer and featureManager fields of an existing DataSyncIntentService,
 * which receives these dependencies through fields rather than its constructor. injectMembers
 * pulls one value from each provider, sync state first and feature manager second. It writes them
 * through the static inject methods, which other code can also call on their own to set a single
 * field.
 */
package com.cynenix.rider.sync;

import com.cynenix.rider.configuration.feature.FeatureManager;
import com.cynenix.rider.sync.interactor.SyncStateWithServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSyncIntentService_MembersInjector implements MembersInjector<DataSyncIntentService> {
  private final Provider<SyncStateWithServer> syncStateWithServerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public DataSyncIntentService_MembersInjector(
      Provider<SyncStateWithServer> syncStateWithServerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.syncStateWithServerProvider = syncStateWithServerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<DataSyncIntentService> create(
      Provider<SyncStateWithServer> syncStateWithServerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new DataSyncIntentService_MembersInjector(syncStateWithServerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(DataSyncIntentService instance) {
    // Both providers are read on every injectMembers call, so injecting the same service twice
    // overwrites the fields with whatever the providers return the second time.
    injectSyncStateWithServer(instance, syncStateWithServerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectSyncStateWithServer(DataSyncIntentService instance,
      SyncStateWithServer syncStateWithServer) {
    // Assigns the field directly, so the field must stay non-private and visible from this
    // package; a null argument is stored as given.
    instance.syncStateWithServer = syncStateWithServer;
  }

  public static void injectFeatureManager(DataSyncIntentService instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
