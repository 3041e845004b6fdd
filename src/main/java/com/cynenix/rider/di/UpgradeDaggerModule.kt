/*
 * Registers the data-upgrade pieces with Dagger, each as a singleton. One Retrofit-generated
 * XgsSessionToOauthUpgradeService, built on the unauthenticated adapter, is shared by the Ra1 and
 * Ra2 upgrade events along with the same repositories. The two events go into
 * DefaultUpgradeOrchestrator as an UpgradeEvent list, Ra1 first. The two app-id checks, also Ra1
 * first, go into AppIdUpgrader together with the SchedulerProvider.
 */
package com.cynenix.rider.di

import android.content.Context

import com.cynenix.AppIdManager
import com.cynenix.PhoneHomeRepository
import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.payment.repository.PaymentRepository
import com.cynenix.rider.upgrade.AppIdUpgrader
import com.cynenix.rider.upgrade.DefaultUpgradeOrchestrator
import com.cynenix.rider.upgrade.UpgradeEvent
import com.cynenix.rider.upgrade.UpgradeIfRequired
import com.cynenix.rider.upgrade.UpgradeOrchestrator
import com.cynenix.rider.upgrade.XgsSessionToOauthUpgradeService
import com.cynenix.rider.upgrade.ra1.Base64Decoder
import com.cynenix.rider.upgrade.ra1.Ra1UpgradeEvent
import com.cynenix.rider.upgrade.ra1.Ra1UpgradeIfRequired
import com.cynenix.rider.upgrade.ra2.Ra2UpgradeEvent
import com.cynenix.rider.upgrade.ra2.Ra2UpgradeIfRequired
import com.cynenix.ticketing.repository.TicketRepository
import com.cynenix.user.repository.UserRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class UpgradeDaggerModule {

    /**
     * Retrofit.create generates an implementation of the interface at runtime. Because the
     * "noAuthRetrofitAdapter" instance is injected rather than the OAuth one, requests from this
     * service go out through whatever that adapter is configured with.
     */
    @Provides
    @Singleton
    fun provideRa1OrRa2ToMa1UpliftService(@Named("noAuthRetrofitAdapter") retrofit: Retrofit): XgsSessionToOauthUpgradeService {
        return retrofit.create(XgsSessionToOauthUpgradeService::class.java)
    }

    @Provides
    @Singleton
    fun provideRa1ToMa1UpgradeEvent(xgsSessionToOauthUpgradeService: XgsSessionToOauthUpgradeService,
                                    context: Context,
                                    scopeProvider: ScopeProvider,
                                    userRepository: UserRepository,
                                    accountManagerRepository: AccountManagerRepository,
                                    ticketRepository: TicketRepository,
                                    appIdManager: AppIdManager,
                                    paymentRepository: PaymentRepository,
                                    orderHistoryRepository: OrderHistoryRepository,
                                    phoneHomeRepository: PhoneHomeRepository): Ra1UpgradeEvent {
        // Ra1UpgradeEvent takes the same ten dependencies as Ra2UpgradeEvent, plus a Base64Decoder
        // that is created here. With @Singleton this provider runs once per component, so exactly
        // one decoder instance belongs to this event.
        return Ra1UpgradeEvent(xgsSessionToOauthUpgradeService, context, scopeProvider, userRepository, accountManagerRepository, ticketRepository, appIdManager, paymentRepository, orderHistoryRepository, phoneHomeRepository, Base64Decoder(2))
    }

    @Provides
    @Singleton
    fun providesRa1ToMa1AppIdEvent(context: Context,
                                   appIdManager: AppIdManager): Ra1UpgradeIfRequired {
        // The app-id check builds its own Base64Decoder with the same argument, so it does not
        // share the event's instance.
        return Ra1UpgradeIfRequired(context, Base64Decoder(2), appIdManager)
    }

    @Provides
    @Singleton
    fun provideRa2ToMa1UpgradeEvent(xgsSessionToOauthUpgradeService: XgsSessionToOauthUpgradeService,
                                    context: Context,
                                    scopeProvider: ScopeProvider,
                                    userRepository: UserRepository,
                                    accountManagerRepository: AccountManagerRepository,
                                    ticketRepository: TicketRepository,
                                    appIdManager: AppIdManager,
                                    paymentRepository: PaymentRepository,
                                    orderHistoryRepository: OrderHistoryRepository,
                                    phoneHomeRepository: PhoneHomeRepository): Ra2UpgradeEvent {
        // Unlike the Ra1 event, this one gets no decoder; the other arguments are the same, in the
        // same order.
        return Ra2UpgradeEvent(xgsSessionToOauthUpgradeService, context, scopeProvider, userRepository, accountManagerRepository, ticketRepository, appIdManager, paymentRepository, orderHistoryRepository, phoneHomeRepository)
    }

    @Provides
    @Singleton
    fun providesRa2ToMa1AppIdEvent(context: Context,
                                   appIdManager: AppIdManager): Ra2UpgradeIfRequired {
        return Ra2UpgradeIfRequired(context, appIdManager)
    }

    @Provides
    @Singleton
    fun provideAppIdUpgrader(schedulerProvider: SchedulerProvider,
                             ra1UpgradeIfRequired: Ra1UpgradeIfRequired,
                             ra2UpgradeIfRequired: Ra2UpgradeIfRequired): AppIdUpgrader =
            AppIdUpgrader(schedulerProvider, listOf<UpgradeIfRequired>(ra1UpgradeIfRequired, ra2UpgradeIfRequired))

    @Provides
    @Singleton
    fun dataUpgradeOrchestrator(ra1ToMa1UpgradeEvent: Ra1UpgradeEvent,
                                ra2ToMa1UpgradeEvent: Ra2UpgradeEvent): UpgradeOrchestrator =
            DefaultUpgradeOrchestrator(listOf<UpgradeEvent>(ra1ToMa1UpgradeEvent, ra2ToMa1UpgradeEvent))
}
