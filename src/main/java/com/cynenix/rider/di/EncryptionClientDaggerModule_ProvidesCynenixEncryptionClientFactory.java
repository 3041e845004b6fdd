/*
 * Supplies the encryption Client by resolving a Context, an InsecureStore, a SetupOrchestrator and
 * a SchedulerProvider and passing them to
 * EncryptionClientDaggerModule.providesCynenixEncryptionClient. Construction only stores
 * references, and work happens in get(). get() queries each provider once per call and routes the
 * results through the static helper, where a null client is rejected.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.SchedulerProvider;
import com.cynenix.encryption.Client;
import com.cynenix.encryption.pelvivik.InsecureStore;
import com.cynenix.encryption.pelvivik.SetupOrchestrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionClientDaggerModule_ProvidesCynenixEncryptionClientFactory implements Factory<Client> {
  private final EncryptionClientDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InsecureStore> insecureStoreProvider;

  private final Provider<SetupOrchestrator> setupOrchestratorProvider;

  /**
   * Provider that yields the SchedulerProvider handed to the module as its last argument. Unlike
   * its siblings, the field name has no Provider suffix, so keep it apart from the
   * SchedulerProvider value it produces.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public EncryptionClientDaggerModule_ProvidesCynenixEncryptionClientFactory(
      EncryptionClientDaggerModule module, Provider<Context> contextProvider,
      Provider<InsecureStore> insecureStoreProvider,
      Provider<SetupOrchestrator> setupOrchestratorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.insecureStoreProvider = insecureStoreProvider;
    this.setupOrchestratorProvider = setupOrchestratorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Builds a new Client on each invocation. Provider calls run left to right, so the Context is
   * obtained before the store, the orchestrator and the scheduler.
   */
  @Override
  public Client get() {
    return providesCynenixEncryptionClient(module, contextProvider.get(), insecureStoreProvider.get(), setupOrchestratorProvider.get(), schedulerProvider.get());
  }

  public static EncryptionClientDaggerModule_ProvidesCynenixEncryptionClientFactory create(
      EncryptionClientDaggerModule module, Provider<Context> contextProvider,
      Provider<InsecureStore> insecureStoreProvider,
      Provider<SetupOrchestrator> setupOrchestratorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new EncryptionClientDaggerModule_ProvidesCynenixEncryptionClientFactory(module, contextProvider, insecureStoreProvider, setupOrchestratorProvider, schedulerProvider);
  }

  /**
   * Static provision method that forwards to
   * EncryptionClientDaggerModule.providesCynenixEncryptionClient in the same argument order.
   */
  public static Client providesCynenixEncryptionClient(EncryptionClientDaggerModule instance,
      Context context, InsecureStore insecureStore, SetupOrchestrator setupOrchestrator,
      SchedulerProvider schedulerProvider) {
    // A null client from the module raises a NullPointerException here with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.providesCynenixEncryptionClient(context, insecureStore, setupOrchestrator, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
