/*
 * Fills the two injected fields of a TimetableProvider from Dagger providers. The providers are
 * kept from construction. Each injectMembers call asks each provider for a value and hands it to
 * the matching static setter, which writes straight into the instance's field, so those fields
 * must be visible from this package. The static setters can also be called alone to set one field.
 */
package com.elrilin.tripkit.ui.provider;

import com.elrilin.tripkit.data.database.DbHelper;
import com.elrilin.tripkit.data.database.timetables.ScheduledServiceRealtimeInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimetableProvider_MembersInjector implements MembersInjector<TimetableProvider> {
  private final Provider<DbHelper> mDbHelperProvider;

  private final Provider<ScheduledServiceRealtimeInfoDao> scheduledServiceRealtimeInfoDaoProvider;

  public TimetableProvider_MembersInjector(Provider<DbHelper> mDbHelperProvider, Provider<ScheduledServiceRealtimeInfoDao> scheduledServiceRealtimeInfoDaoProvider) {  
      this.mDbHelperProvider = mDbHelperProvider;
      this.scheduledServiceRealtimeInfoDaoProvider = scheduledServiceRealtimeInfoDaoProvider;
  }

  public static MembersInjector<TimetableProvider> create(Provider<DbHelper> mDbHelperProvider, Provider<ScheduledServiceRealtimeInfoDao> scheduledServiceRealtimeInfoDaoProvider) {    return new TimetableProvider_MembersInjector(mDbHelperProvider, scheduledServiceRealtimeInfoDaoProvider);
  }

  @Override
  public void injectMembers(TimetableProvider instance) {
    // Each call runs get() anew, so whether separate providers share one helper depends on how the
    // provider is scoped.
    injectMDbHelper(instance, mDbHelperProvider.get());
    injectScheduledServiceRealtimeInfoDao(instance, scheduledServiceRealtimeInfoDaoProvider.get());
  }

  public static void injectMDbHelper(TimetableProvider instance, DbHelper mDbHelper) {    instance.mDbHelper = mDbHelper;
  }

  public static void injectScheduledServiceRealtimeInfoDao(TimetableProvider instance, ScheduledServiceRealtimeInfoDao scheduledServiceRealtimeInfoDao) {    instance.scheduledServiceRealtimeInfoDao = scheduledServiceRealtimeInfoDao;
  }
}
