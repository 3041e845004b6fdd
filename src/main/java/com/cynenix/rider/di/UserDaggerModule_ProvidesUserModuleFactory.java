/*
 * Supplies a UserModule by passing an AccountManagerRepository, a UserDao and a UserRepository to
 * UserDaggerModule.providesUserModule. Because factories are Providers, the UserDao Provider can
 * be a factory such as the one built around providesUserDao, which chains DAO creation into this
 * call. Each get() resolves the three Providers afresh, and the static helper rejects a null
 * result with a NullPointerException.
 */
package com.cynenix.rider.di;

import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.user.module.UserModule;
import com.cynenix.user.persistence.UserDao;
import com.cynenix.user.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDaggerModule_ProvidesUserModuleFactory implements Factory<UserModule> {
  private final UserDaggerModule module;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  /**
   * Resolving this Provider may run its own chain of factories, so a failure there surfaces from
   * this factory's get().
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserDaggerModule_ProvidesUserModuleFactory(UserDaggerModule module,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<UserDao> userDaoProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserModule get() {
    // Providers are resolved left to right in parameter order before the module is called. If any
    // one throws, the module method is not reached.
    return providesUserModule(module, accountManagerRepositoryProvider.get(), userDaoProvider.get(), userRepositoryProvider.get());
  }

  public static UserDaggerModule_ProvidesUserModuleFactory create(UserDaggerModule module,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<UserDao> userDaoProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserDaggerModule_ProvidesUserModuleFactory(module, accountManagerRepositoryProvider, userDaoProvider, userRepositoryProvider);
  }

  public static UserModule providesUserModule(UserDaggerModule instance,
      AccountManagerRepository accountManagerRepository, UserDao userDao,
      UserRepository userRepository) {
    // A null result from the module fails here with the given message rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.providesUserModule(accountManagerRepository, userDao, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
