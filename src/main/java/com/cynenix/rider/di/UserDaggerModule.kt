/*
 * Wires user data access into Dagger as singletons. UserService uses the unauthenticated Retrofit
 * adapter and UserAccountService uses the OAuth one. A "usersDatabase" SQLite connection from
 * UserSqliteHelper feeds SqliteUserDao with Gson. DefaultUserModule combines the account manager,
 * the DAO and the repository. The promo-code module is built from the account service and the
 * GraphQL error handler.
 */
package com.cynenix.rider.di

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.google.gson.Gson
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.user.PromoCodeModule
import com.cynenix.user.ValidatedBackedPromoCodeModule
import com.cynenix.user.module.DefaultUserModule
import com.cynenix.user.module.UserModule
import com.cynenix.user.persistence.SqliteUserDao
import com.cynenix.user.persistence.UserDao
import com.cynenix.user.persistence.UserSqliteHelper
import com.cynenix.user.repository.DefaultUserRepository
import com.cynenix.user.repository.UserRepository
import com.cynenix.user.services.UserAccountService
import com.cynenix.user.services.UserService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class UserDaggerModule {

    @Provides
    @Singleton
    fun provideUserService(@Named("noAuthRetrofitAdapter") retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun provideUserAccountService(@Named("oAuthRetrofitAdapter") retrofit: Retrofit): UserAccountService = retrofit.create(UserAccountService::class.java)

    @Provides
    @Singleton
    fun providesUserDao(@Named("usersDatabase") database: SQLiteDatabase,
                        gson: Gson): UserDao {
        return SqliteUserDao(database, gson)
    }

    /**
     * getWritableDatabase opens the database, creating it or upgrading it through the helper when
     * needed. This happens on whichever thread first triggers injection. Singleton scope keeps one
     * open connection shared by every consumer of this qualifier.
     */
    @Provides
    @Named("usersDatabase")
    @Singleton
    fun providesSQLiteDatabase(context: Context): SQLiteDatabase =
            UserSqliteHelper(context).writableDatabase

    @Provides
    @Singleton
    fun providesUserRepository(userRepository: DefaultUserRepository): UserRepository {
        return userRepository
    }

    @Provides
    @Singleton
    fun providesUserModule(accountManagerRepository: AccountManagerRepository, userDao: UserDao, userRepository: UserRepository) : UserModule  {
        return DefaultUserModule(accountManagerRepository, userDao, userRepository)
    }

    @Provides
    @Singleton
    fun providePromoCodeModule(userAccountService: UserAccountService, graphQLErrorHandler: GraphQLErrorHandler) : PromoCodeModule {
        return ValidatedBackedPromoCodeModule(userAccountService, graphQLErrorHandler)
    }

}
