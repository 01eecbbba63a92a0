/*
 * Builds a Retrofit instance by combining an OkHttpClient and a Moshi instance through
 * RemoteModule.retrofitProviderApiCatalogue. get() resolves both dependencies from their providers
 * and hands them to the static method, which calls the module and rejects a null Retrofit.
 */
package cat.ccma.android.tresplay.data.remote.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteModule_RetrofitProviderApiCatalogueFactory implements Factory<Retrofit> {

    private final RemoteModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Moshi> moshiProvider;

    public RemoteModule_RetrofitProviderApiCatalogueFactory(RemoteModule module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so the client provider is resolved before the
        // Moshi provider; both are resolved again and the module called anew on every invocation.
        return retrofitProviderApiCatalogue(module, okHttpClientProvider.get(), moshiProvider.get());
    }

    public static RemoteModule_RetrofitProviderApiCatalogueFactory create(RemoteModule module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        return new RemoteModule_RetrofitProviderApiCatalogueFactory(module, okHttpClientProvider,
                moshiProvider);
    }

    public static Retrofit retrofitProviderApiCatalogue(RemoteModule module,
            OkHttpClient okHttpClient, Moshi moshi) {
        // A null Retrofit from the module raises NullPointerException here instead of being handed
        // to consumers.
        return Preconditions.checkNotNullFromProvides(module.retrofitProviderApiCatalogue(okHttpClient, moshi));
    }
}
