/*
 * Supplies an OkHttpClient to the dependency graph by asking RemoteModule to build one around an
 * Interceptor. get() first resolves the interceptor from its provider, then passes it to the
 * static okHttpClientProvider, which calls the module and rejects a null result.
 */
package cat.ccma.android.tresplay.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RemoteModule_OkHttpClientProviderFactory implements Factory<OkHttpClient> {

    private final RemoteModule module;

    private final Provider<Interceptor> interceptorProvider;

    public RemoteModule_OkHttpClientProviderFactory(RemoteModule module,
            Provider<Interceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor provider is queried on every call, so a new client is requested from the
        // module each time this factory is asked.
        return okHttpClientProvider(module, interceptorProvider.get());
    }

    public static RemoteModule_OkHttpClientProviderFactory create(RemoteModule module,
            Provider<Interceptor> interceptorProvider) {
        return new RemoteModule_OkHttpClientProviderFactory(module, interceptorProvider);
    }

    public static OkHttpClient okHttpClientProvider(RemoteModule module, Interceptor interceptor) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
        // null client reaches an injection site.
        return Preconditions.checkNotNullFromProvides(module.okHttpClientProvider(interceptor));
    }
}
