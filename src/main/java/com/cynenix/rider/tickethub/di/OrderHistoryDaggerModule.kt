/*
 * Binds the order history stack for Dagger: a Retrofit-generated OrderService, an SQLite-backed
 * OrderHistoryDao, and a DefaultOrderHistoryRepository built from those two plus a
 * GraphQLErrorHandler. All three are singletons, so within one component every consumer shares one
 * service, one DAO and one repository.
 */
package com.cynenix.rider.tickethub.di

import android.database.sqlite.SQLiteDatabase

import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.payment.network.OrderService
import com.cynenix.payment.persistence.OrderHistoryDao
import com.cynenix.payment.persistence.sqlite.SqliteOrderHistoryDao
import com.cynenix.payment.repository.DefaultOrderHistoryRepository
import com.cynenix.payment.repository.OrderHistoryRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class OrderHistoryDaggerModule {
    /**
     * The qualifier must match a Retrofit binding named exactly oAuthRetrofitAdapter, or the
     * Dagger graph fails to compile.
     */
    @Provides
    @Singleton
    fun provideOrderService(@Named("oAuthRetrofitAdapter") retrofit: Retrofit): OrderService = retrofit.create(OrderService::class.java)

    /**
     * Every DAO call goes to the database bound as paymentsDatabase.
     */
    @Provides
    @Singleton
    fun provideOrderHistoryDao(@Named("paymentsDatabase") db: SQLiteDatabase): OrderHistoryDao {
        return SqliteOrderHistoryDao(db)
    }

    @Provides
    @Singleton
    fun provideOrderRepository(
        orderHistoryDao: OrderHistoryDao,
        orderService: OrderService,
        graphQLErrorHandler: GraphQLErrorHandler
    ): OrderHistoryRepository =
        DefaultOrderHistoryRepository(
            orderHistoryDao = orderHistoryDao,
            orderService = orderService,
            graphQLErrorHandler = graphQLErrorHandler
        )
}
