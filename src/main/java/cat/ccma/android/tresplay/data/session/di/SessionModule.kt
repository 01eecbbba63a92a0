/*
 * Dagger module that builds the session storage stack: one CryptoManager and one SessionData, both
 * scoped @Singleton, plus thin data-source adapters over that SessionData. Dagger resolves the
 * graph by parameter types, so the CryptoManager exists before SessionData is built from it, and
 * every adapter receives the same SessionData. The adapters are unscoped, so each injection gets a
 * fresh wrapper. Because they hold no state of their own, they all read and write the same stored
 * values.
 */
package cat.ccma.android.tresplay.data.session.di

import android.app.Application

import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinksElementSessionDataSource
import cat.ccma.android.tresplay.data.datasource.host.HostSessionDataSource
import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserSessionDataSource
import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameSessionDataSource
import cat.ccma.android.tresplay.data.datasource.push.PushSessionDataSource
import cat.ccma.android.tresplay.data.datasource.section.SectionSessionDataSource
import cat.ccma.android.tresplay.data.datasource.user.UserSessionDataSource
import cat.ccma.android.tresplay.data.datasource.webviewpromise.WebViewPromiseSessionDataSource
import cat.ccma.android.tresplay.data.session.CryptoManager
import cat.ccma.android.tresplay.data.session.PreferencesUtils
import cat.ccma.android.tresplay.data.session.SessionData
import cat.ccma.android.tresplay.data.session.deeplinks.DeeplinkElementSessionDataSourceImpl
import cat.ccma.android.tresplay.data.session.host.HostSessionDataSourceImpl
import cat.ccma.android.tresplay.data.session.pixuser.PixUserSessionDataSourceImpl
import cat.ccma.android.tresplay.data.session.prettyname.PrettyNameSessionDataSourceImpl
import cat.ccma.android.tresplay.data.session.push.PushSessionDataSourceImpl
import cat.ccma.android.tresplay.data.session.section.SectionSessionDataSourceImpl
import cat.ccma.android.tresplay.data.session.token.UserSessionDataSourceImpl
import cat.ccma.android.tresplay.data.session.webviewpromise.WebViewPromiseSessionDataSourceImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object SessionModule {

    /**
     * Uses the Application as the context, so this long-lived singleton holds no Activity.
     */
    @Provides
    @Singleton
    fun cryptoManagerProvider(context: Application): CryptoManager {
        return CryptoManager(context)
    }

    /**
     * Wraps a PreferencesUtils over the Application context together with the shared
     * CryptoManager. As a singleton, it is the one instance that every adapter below reads and
     * writes.
     */
    @Singleton
    @Provides
    fun sessionDataProvider(context: Application, cryptoManager: CryptoManager): SessionData {
        return SessionData(PreferencesUtils(context), cryptoManager)
    }

    @Provides
    fun tokenSessionDataSourceProvider(sessionData: SessionData): UserSessionDataSource {
        return UserSessionDataSourceImpl(sessionData)
    }

    @Provides
    fun prettyNameSessionDataSourceProvider(sessionData: SessionData): PrettyNameSessionDataSource {
        return PrettyNameSessionDataSourceImpl(sessionData)
    }

    @Provides
    fun sectionSessionDataSourceProvider(sessionData: SessionData): SectionSessionDataSource {
        return SectionSessionDataSourceImpl(sessionData)
    }

    @Provides
    fun pixUserSessionDataSourceProvider(sessionData: SessionData): PixUserSessionDataSource {
        return PixUserSessionDataSourceImpl(sessionData)
    }

    @Provides
    fun webViewPromiseSessionDataSourceProvider(sessionData: SessionData): WebViewPromiseSessionDataSource {
        return WebViewPromiseSessionDataSourceImpl(sessionData)
    }

    @Provides
    fun pushSessionDataSourceProvider(sessionData: SessionData): PushSessionDataSource {
        return PushSessionDataSourceImpl(sessionData)
    }

    @Provides
    fun hostSessionDataSourceProvider(sessionData: SessionData): HostSessionDataSource {
        return HostSessionDataSourceImpl(sessionData)
    }

    @Provides
    fun deeplinksSessionDataSourceProvider(sessionData: SessionData): DeeplinksElementSessionDataSource {
        return DeeplinkElementSessionDataSourceImpl(sessionData)
    }
}
