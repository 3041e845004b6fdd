/*
 * Supplies a UserDao built by UserDaggerModule.providesUserDao from an SQLiteDatabase and a Gson
 * instance, each fetched from its Provider on every get() call. The static helper applies a
 * non-null check, so a module returning null fails with a NullPointerException instead of
 * injecting null.
 */
package com.cynenix.rider.di;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.cynenix.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDaggerModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final UserDaggerModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<Gson> gsonProvider;

  public UserDaggerModule_ProvidesUserDaoFactory(UserDaggerModule module,
      Provider<SQLiteDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserDao get() {
    // The database Provider is resolved before the Gson Provider. The DAO is not cached here, so
    // repeated calls ask the module again.
    return providesUserDao(module, databaseProvider.get(), gsonProvider.get());
  }

  public static UserDaggerModule_ProvidesUserDaoFactory create(UserDaggerModule module,
      Provider<SQLiteDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    return new UserDaggerModule_ProvidesUserDaoFactory(module, databaseProvider, gsonProvider);
  }

  public static UserDao providesUserDao(UserDaggerModule instance, SQLiteDatabase database,
      Gson gson) {
    return Preconditions.checkNotNull(instance.providesUserDao(database, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
