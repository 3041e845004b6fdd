/*
 * Dagger bindings for payments that chain network, storage and configuration into one repository
 * and the modules built on it. PaymentService is created from the authenticated OAuth adapter, and
 * a writable SQLite database from PaymentsSqliteHelper backs the DAO. The repository combines both
 * with the configuration provider and the GraphQL error handler. The Braintree processor and
 * payment-methods modules are then built on that shared repository. Most bindings are singletons,
 * but the processor and barcode modules are unscoped.
 */
package com.cynenix.rider.di

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.payment.DefaultPaymentMethodsModule
import com.cynenix.payment.PaymentMethodsModule
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.network.PaymentService
import com.cynenix.payment.persistence.PaymentsDao
import com.cynenix.payment.persistence.sqlite.PaymentsSqliteHelper
import com.cynenix.payment.persistence.sqlite.SqlitePaymentsDao
import com.cynenix.payment.processor.BraintreePaymentProcessorModule
import com.cynenix.payment.processor.PaymentProcessorModule
import com.cynenix.payment.repository.DefaultPaymentRepository
import com.cynenix.payment.repository.PaymentRepository
import com.cynenix.rider.barcode.BarcodeModule
import com.cynenix.rider.barcode.ZxingBarcodeModule
import com.cynenix.rider.payment.RiderPaymentConfigurationProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class PaymentDaggerModule {

    @Provides
    @Singleton
    fun providePaymentService(@Named("oAuthRetrofitAdapter") retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }

    @Provides
    @Singleton
    @Named("paymentsDatabase")
    fun providesPaymentSQLiteDatabase(context: Context) : SQLiteDatabase {
        // Asking for writableDatabase opens or creates the database, running the helper's create
        // or upgrade step if needed, on whichever thread first injects it; @Singleton then keeps
        // this one handle for the component's lifetime.
        return PaymentsSqliteHelper(context).writableDatabase
    }

    @Provides
    @Singleton
    fun providePaymentsDao(@Named("paymentsDatabase") db: SQLiteDatabase) : PaymentsDao {
        return SqlitePaymentsDao(db)
    }

    @Provides
    @Singleton
    fun providePaymentRepository(context: Context, paymentService: PaymentService, paymentsDao: PaymentsDao,
                                  paymentConfigurationProvider: PaymentConfigurationProvider,
                                  graphQLErrorHandler: GraphQLErrorHandler) : PaymentRepository {
        return DefaultPaymentRepository(context, paymentService, paymentsDao, paymentConfigurationProvider, graphQLErrorHandler)
    }

    @Provides
    @Singleton
    fun providePaymentAssetProvider(provider: RiderPaymentConfigurationProvider) : PaymentConfigurationProvider{
        // Exposes the rider-specific provider under the interface type, so the repository and
        // processor module both receive this same instance.
        return provider
    }

    @Provides
    fun providePaymentProcessorModule(paymentRepository: PaymentRepository,
                                      paymentConfigurationProvider: PaymentConfigurationProvider) : PaymentProcessorModule {
        return BraintreePaymentProcessorModule(paymentRepository, paymentConfigurationProvider)
    }

    @Provides
    fun provideBarcodeModule() : BarcodeModule {
        return ZxingBarcodeModule()
    }

    @Provides
    @Singleton
    fun providesPaymentMethodsModule(paymentRepository: PaymentRepository) : PaymentMethodsModule {
        return DefaultPaymentMethodsModule(paymentRepository)
    }
}
