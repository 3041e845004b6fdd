/*
 * Application entry point: onCreate publishes the instance, sets up logging, time zones and
 * Firebase, then builds the Dagger AppComponent and injects this app. androidInjector and
 * component are lateinit, so reading them, or calling appComponent(), before onCreate has finished
 * throws UninitializedPropertyAccessException.
 */
package com.cynenix.rider

import android.app.Application
import com.cynenix.rider.di.OAuthNetworkModule
import com.cynenix.rider.di.app.AppComponent
import com.cynenix.rider.di.app.AppModule
import com.cynenix.rider.di.app.DaggerAppComponent
import com.cynenix.rider.di.app.RiderNetworkBindingDaggerModule
import com.cynenix.rider.rx.DefaultSchedulerProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

/**
 * The app: builds the Dagger graph once at start (the GraphQL API at the address the settings
 * give, see [RiderNetworkBindingDaggerModule.graphqlBaseServiceUrl]) and hands out the injectors
 * of the activities, fragments, services and receivers.
 */
class RiderApp : Application(), HasAndroidInjector {

    /**
     * Filled by component.inject(this); Dagger then hands it out through androidInjector() to
     * inject each Android component.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code run during the rest of onCreate can already reach
        // RiderApp.instance.
        instance = this
        if (BuildConfig.DEBUG) {
            // Only debug builds plant a tree; with none planted, Timber calls log nothing.
            Timber.plant(Timber.DebugTree())
        }
        // Loads the ThreeTen time-zone data before any date-time code runs.
        AndroidThreeTen.init(this)

        // The default FirebaseApp, from the Firebase settings in the app's resources (none there:
        // no Firebase); where the manifest's init provider has started it already, that one.
        FirebaseApp.initializeApp(this)
        // Crash reports go out only where the Firebase project is configured and runs Crashlytics
        // (its registrar listed).
        val crashReportingEnabled = BuildConfig.crashlyticsEnabled &&
            FirebaseApp.getApps(this).any { it.get(FirebaseCrashlytics::class.java) != null }
        // Built after the Firebase check so the crash flag is known; the && above skips the
        // Firebase lookup when the build flag is off.
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this, crashReportingEnabled, DefaultSchedulerProvider()))
            .oAuthNetworkModule(OAuthNetworkModule(RiderNetworkBindingDaggerModule.graphqlBaseServiceUrl()))
            .build()
        // Must follow build(): this is what sets androidInjector.
        component.inject(this)
    }

    fun appComponent(): AppComponent = component

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        /** The running app, set first thing in [onCreate]. */
        lateinit var instance: RiderApp
            private set
    }
}
