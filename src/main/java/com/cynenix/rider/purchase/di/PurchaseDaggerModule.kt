/*
 * Supplies the purchase network service and repository to Dagger as singletons, so every injection
 * point shares one instance of each.
 */
package com.cynenix.rider.purchase.di

import com.cynenix.rider.purchase.DefaultPurchaseRepository
import com.cynenix.rider.purchase.PurchaseRepository
import com.cynenix.rider.purchase.network.PurchaseService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class PurchaseDaggerModule {
    @Provides @Singleton
    fun providePurchaseService(@Named("oAuthRetrofitAdapter") retrofit: Retrofit): PurchaseService {
        // Retrofit generates this from the PurchaseService interface, using the adapter bound
        // under the name oAuthRetrofitAdapter.
        return retrofit.create(PurchaseService::class.java)
    }

    @Provides @Singleton
    fun providePurchaseRepository(defaultPurchaseRepository: DefaultPurchaseRepository): PurchaseRepository {
        // Callers that ask for PurchaseRepository receive the DefaultPurchaseRepository instance.
        return defaultPurchaseRepository
    }
}
