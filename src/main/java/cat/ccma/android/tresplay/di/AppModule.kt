/*
 * Hilt module that exposes the application object as ExtensionApp throughout the singleton
 * component.
 */
package cat.ccma.android.tresplay.di

import android.content.Context

import cat.ccma.android.tresplay.App
import cat.ccma.android.tresplay.commonusecase.ExtensionApp

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun getApiCatalogue(@ApplicationContext applicationContext: Context): ExtensionApp {
        // Both casts throw ClassCastException at injection time unless the application context is
        // an App that implements ExtensionApp.
        return (applicationContext as App) as ExtensionApp
    }
}
