/*
 * Supplies a CyclingSpeedRepository through Dagger's Factory interface. get() reads Resources and
 * SharedPreferences from their providers and hands them, with the stored module, to the static
 * cyclingSpeedRepository method. That method asks the module for the repository and rejects a null
 * result.
 */
package elrilin.tripgo.agenda.legacy;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.elrilin.tripkit.ui.routing.settings.CyclingSpeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CyclingSpeedRepositoryModule_CyclingSpeedRepositoryFactory implements Factory<CyclingSpeedRepository> {
  private final CyclingSpeedRepositoryModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public CyclingSpeedRepositoryModule_CyclingSpeedRepositoryFactory(
      CyclingSpeedRepositoryModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Both providers are resolved and the module is called again on every call. This class keeps no
   * cached repository, so any reuse depends on what the module returns.
   */
  @Override
  public CyclingSpeedRepository get() {
    return cyclingSpeedRepository(module, resourcesProvider.get(), prefsProvider.get());
  }

  /**
   * Works the same as the constructor. The module and providers are only stored here and are first
   * used when get() runs.
   */
  public static CyclingSpeedRepositoryModule_CyclingSpeedRepositoryFactory create(
      CyclingSpeedRepositoryModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new CyclingSpeedRepositoryModule_CyclingSpeedRepositoryFactory(module, resourcesProvider, prefsProvider);
  }

  /**
   * Can be called without a factory instance, given a module and already resolved arguments.
   */
  public static CyclingSpeedRepository cyclingSpeedRepository(
      CyclingSpeedRepositoryModule instance, Resources resources, SharedPreferences prefs) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.cyclingSpeedRepository(resources, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
