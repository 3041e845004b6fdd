/*
 * Supplies one instance each of the row-override and local-validator repositories for the life of
 * the component, putting the app's Default implementations behind the layout library's interfaces.
 * Neither needs dependencies, so both are constructed directly.
 */
package com.cynenix.rider.di

import com.cynenix.layout.LocalValidatorsRepository
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.rider.form.DefaultLocalValidatorsRepository
import com.cynenix.rider.form.DefaultRowOverridesRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The app's additions to the server-driven forms: the rows it draws itself and the validations it
 * checks itself.
 */
@Module
class LayoutsDaggerModule {

    @Provides
    @Singleton
    fun provideRowOverridesRepository(): RowOverridesRepository = DefaultRowOverridesRepository()

    @Provides
    @Singleton
    fun provideLocalValidatorsRepository(): LocalValidatorsRepository = DefaultLocalValidatorsRepository()
}
