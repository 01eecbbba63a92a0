/*
 * Builds the network stack and binds each remote data-source interface to its implementation for
 * Dagger injection. The constructor fixes the base address, and a logging interceptor feeds an
 * OkHttp client, which with a Moshi instance builds one named, singleton Retrofit. That Retrofit
 * creates the API catalogue service, which is the only dependency passed to a data-source
 * implementation here. Every other data source is built with no arguments.
 */
package cat.ccma.android.tresplay.data.remote.di

import cat.ccma.android.tresplay.data.datasource.apicatalogue.ApiCatalogueRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.audioplayer.AudioRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.azshows.AZRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinkElementRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.geo.GeoRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.host.HostRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.lives.LivesRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.onboarding.OnboardingRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.pixMark.PixMarkRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.searcher.SearcherRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.section.SectionRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.settings.SettingsRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.token.TokenRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.user.LoginStatusRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.user.UserRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.versionControl.VersionControlRemoteDataSource
import cat.ccma.android.tresplay.data.remote.apicatalogue.ApiCatalogueRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.apicatalogue.ApiCatalogueWs
import cat.ccma.android.tresplay.data.remote.audioplayer.AudioRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.azshows.AZRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.deeplinkelement.DeeplinkElementRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.geo.GeoRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.host.HostRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.lives.LivesRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.onboarding.OnboardingRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.pixMark.PixMarkRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.pixUser.PixUserRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.prettyname.PrettyNameRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.searcher.SearcherRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.section.SectionRemoteDatasourceImpl
import cat.ccma.android.tresplay.data.remote.settings.SettingsRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.token.TokenRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.user.LoginStatusRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.user.UserRemoteDataSourceImpl
import cat.ccma.android.tresplay.data.remote.versionControl.VersionControlRemoteDataSourceImpl

import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The base address is read from the tresplay.content.base system property when the module is
 * constructed, with a built-in fallback. Retrofit rejects a base URL whose path does not end in
 * "/", so any value set through that property must keep the trailing slash.
 */
@Module
class RemoteModule(private val apiCatalogue: String = System.getProperty("tresplay.content.base", "https://statics.example/apps/mobils/conf/")) {

    /**
     * Logs request and response lines and headers but not bodies. With no scope annotation, Dagger
     * calls this method each time an interceptor is injected.
     */
    @Provides
    fun interceptorProvider()
            : okhttp3.Interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS }

    /**
     * Unscoped, so each injection point gets a new client wrapping the logging interceptor. In
     * practice it is built once for the singleton Retrofit below.
     */
    @Provides
    fun okHttpClientProvider(interceptor: okhttp3.Interceptor)
            : OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()

    /**
     * No adapters or factories are registered, so JSON mapping relies on whatever Moshi resolves
     * by default for the service's types.
     */
    @Provides
    fun moshiProvider()
            : Moshi = Moshi.Builder().build()

    /* PROVIDERS API CATALOGUE */
    @Provides
    @Named(NAME_PROVIDER_API_CATALOGUE_RETROFIT)
    @Singleton
    fun retrofitProviderApiCatalogue(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(apiCatalogue)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    @Provides
    fun apiCatalogueServiceProvider(@Named(NAME_PROVIDER_API_CATALOGUE_RETROFIT) retrofit: Retrofit): ApiCatalogueWs =
            retrofit.create(ApiCatalogueWs::class.java)

    /**
     * Only this data source receives a network service from this module, so it is tied to the
     * configured base address.
     */
    @Provides
    fun apiCatalogueRemoteDatasourceProvider(apiCatalogueService: ApiCatalogueWs): ApiCatalogueRemoteDataSource =
            ApiCatalogueRemoteDataSourceImpl(apiCatalogueService)

    /**
     * The provider takes no arguments, so this module passes the implementation nothing, and an
     * unscoped provider yields a new instance per injection.
     */
    @Provides
    fun versionControlRemoteDatasourceProvider(): VersionControlRemoteDataSource {
        return VersionControlRemoteDataSourceImpl()
    }

    /**
     * The binding is exposed as the SectionRemoteDataSource interface, so consumers never depend
     * on SectionRemoteDatasourceImpl directly.
     */
    @Provides
    fun sectionRemoteDataSource(): SectionRemoteDataSource {
        return SectionRemoteDatasourceImpl()
    }

    /**
     * Same no-argument, unscoped pattern as the providers above.
     */
    @Provides
    fun searcherDataSourceProvider(): SearcherRemoteDataSource {
        return SearcherRemoteDataSourceImpl()
    }

    @Provides
    fun livesRemoteDatasourceProvider(): LivesRemoteDataSource {
        return LivesRemoteDataSourceImpl()
    }

    /**
     * A new token data source is created for each consumer, because no scope keeps a shared
     * instance.
     */
    @Provides
    fun tokenRemoteDatasourceProvider(): TokenRemoteDataSource {
        return TokenRemoteDataSourceImpl()
    }

    /**
     * Unscoped, so two classes injecting UserRemoteDataSource get separate instances.
     */
    @Provides
    fun userRemoteDatasourceProvider(): UserRemoteDataSource {
        return UserRemoteDataSourceImpl()
    }

    @Provides
    fun settingsRemoteDatasourceProvider(): SettingsRemoteDataSource {
        return SettingsRemoteDataSourceImpl()
    }

    /**
     * Binds the A–Z listing interface AZRemoteDataSource to its implementation with no injected
     * dependencies.
     */
    @Provides
    fun azvideosRemoteDatasourceProvider(): AZRemoteDataSource {
        return AZRemoteDataSourceImpl()
    }

    @Provides
    fun onboardingRemoteDatasourceProvider(): OnboardingRemoteDataSource {
        return OnboardingRemoteDataSourceImpl()
    }

    @Provides
    fun prettyNameRemoteDataSourceProvider(): PrettyNameRemoteDataSource {
        return PrettyNameRemoteDataSourceImpl()
    }

    /**
     * Dagger resolves providers by return type, so the method name does not affect injection.
     */
    @Provides
    fun deeplinkElementRemoteDataSourceImplProvider(): DeeplinkElementRemoteDataSource {
        return DeeplinkElementRemoteDataSourceImpl()
    }

    @Provides
    fun audioRemoteDatasourceProvider(): AudioRemoteDataSource {
        return AudioRemoteDataSourceImpl()
    }

    /**
     * PixMarkRemoteDataSource and PixUserRemoteDataSource are bound separately, and neither shares
     * state through this module.
     */
    @Provides
    fun pixMarkRemoteDataSourceProvider(): PixMarkRemoteDataSource {
        return PixMarkRemoteDataSourceImpl()
    }

    @Provides
    fun pixUserRemoteDataSourceProvider(): PixUserRemoteDataSource {
        return PixUserRemoteDataSourceImpl()
    }

    @Provides
    fun geoGeoRemoteDataSourceProvider(): GeoRemoteDataSource {
        return GeoRemoteDataSourceImpl()
    }

    /**
     * Dagger uses only the return type HostRemoteDataSource, so the doubled letter in the method
     * name is harmless to injection.
     */
    @Provides
    fun validHosttRemoteDataSourceImplProvider(): HostRemoteDataSource {
        return HostRemoteDataSourceImpl()
    }

    /**
     * The login-status binding follows the same no-argument, unscoped pattern as every data-source
     * provider except the catalogue one.
     */
    @Provides
    fun loginStatusRemoteDataSourceImplProvider(): LoginStatusRemoteDataSource {
      return LoginStatusRemoteDataSourceImpl()
    }

    companion object {
        private const val NAME_PROVIDER_API_CATALOGUE_RETROFIT = "apiCatalogue"
    }

}
