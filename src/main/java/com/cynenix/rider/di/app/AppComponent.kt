/*
 * Dagger root component that assembles AppModule, the dagger-android injection modules, the
 * Activity, Fragment, receiver and service binding modules, and the feature modules into one
 * application-wide graph. AppModule takes constructor arguments, so Dagger cannot create it
 * itself, and an instance must be handed to the generated builder. Bindings marked @Singleton in
 * any listed module live as long as the component instance. RiderApp receives its dependencies
 * through inject. The other methods let code outside the graph fetch a few shared objects
 * directly.
 */
package com.cynenix.rider.di.app

import com.cynenix.SchedulerProvider
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.RiderApp
import com.cynenix.rider.common.di.CommonUtilityDaggerModule
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.di.CatalogDaggerModule
import com.cynenix.rider.di.ConfigurationDaggerModule
import com.cynenix.rider.di.EncryptionClientDaggerModule
import com.cynenix.rider.di.EncryptionEngineModule
import com.cynenix.rider.di.LayoutsDaggerModule
import com.cynenix.rider.di.OAuthNetworkModule
import com.cynenix.rider.di.PaymentDaggerModule
import com.cynenix.rider.di.PhraseDaggerModule
import com.cynenix.rider.di.TicketDaggerModule
import com.cynenix.rider.di.TripUtilitiesDaggerModule
import com.cynenix.rider.di.UpgradeDaggerModule
import com.cynenix.rider.di.UserDaggerModule
import com.cynenix.rider.di.VariantDaggerModule
import com.cynenix.rider.di.activity.ActivityBindingModule
import com.cynenix.rider.di.broadcast.BroadcastBindingModule
import com.cynenix.rider.di.checkout.CheckoutDaggerModule
import com.cynenix.rider.di.fragment.FragmentBindingModule
import com.cynenix.rider.di.service.ServiceBindingModule
import com.cynenix.rider.eventtracking.di.TrackingDaggerModule
import com.cynenix.rider.eventtracking.eventtracker.EventTrackers
import com.cynenix.rider.ftux.di.FirstLaunchDaggerModule
import com.cynenix.rider.purchase.di.PurchaseDaggerModule
import com.cynenix.rider.pushmessaging.di.PushMessagingDaggerModule
import com.cynenix.rider.security.di.SecurityDaggerModule
import com.cynenix.rider.thirdparty.di.ThirdPartyDaggerModule
import com.cynenix.rider.tickethub.di.OrderHistoryDaggerModule
import com.cynenix.rider.userSecuritySettings.di.UserSecuritySettingDaggerModule
import com.cynenix.ui.font.FontProvider

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * Provides entry point to each application-level component, and module configuration.
 */
@Component(modules = [
    AppModule::class,

    // android injection support
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,

    // common utilities
    CommonUtilityDaggerModule::class,

    // client module networks
    RiderNetworkBindingDaggerModule::class,
    OAuthNetworkModule::class,
    EncryptionClientDaggerModule::class,
    EncryptionEngineModule::class,

    // bindings to all activities, fragments, broadcast receivers, services
    ActivityBindingModule::class,
    BroadcastBindingModule::class,
    FragmentBindingModule::class,
    ServiceBindingModule::class,

    // brand modules
    CatalogDaggerModule::class,
    CheckoutDaggerModule::class,
    ConfigurationDaggerModule::class,
    FirstLaunchDaggerModule::class,
    LayoutsDaggerModule::class,
    OrderHistoryDaggerModule::class,
    PaymentDaggerModule::class,
    PhraseDaggerModule::class,
    PurchaseDaggerModule::class,
    PushMessagingDaggerModule::class,
    SecurityDaggerModule::class,
    TicketDaggerModule::class,
    ThirdPartyDaggerModule::class,
    TrackingDaggerModule::class,
    TripUtilitiesDaggerModule::class,
    UpgradeDaggerModule::class,
    UserDaggerModule::class,
    UserSecuritySettingDaggerModule::class,
    VariantDaggerModule::class
])
@Singleton
interface AppComponent {

    fun inject(app: RiderApp)

    /**
     * Provision methods return whatever the modules bind for each type, and scoped bindings return
     * the same instance on every call.
     */
    fun eventTrackers(): EventTrackers
    fun phraseManager(): PhraseManager
    /**
     * Resolves to the SchedulerProvider passed into AppModule's constructor.
     */
    fun schedulerProvider(): SchedulerProvider
    fun configManager(): ConfigurationManager
    fun fontProvider(): FontProvider
}
