/*
 * Gives the locale-change receiver its own injector, so its @Inject members are filled from the
 * parent component when it injects itself; a receiver left out of this list has no injector.
 */
package com.cynenix.rider.di.broadcast

import com.cynenix.rider.system.receiver.LocaleChangedBroadcastReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the app's broadcast receivers: each one listed here gets its @Inject members
 * from the app component through AndroidInjection.
 */
@Module
abstract class BroadcastBindingModule {
    @ContributesAndroidInjector
    abstract fun contributeLocaleChangedBroadcastReceiver(): LocaleChangedBroadcastReceiver
}
