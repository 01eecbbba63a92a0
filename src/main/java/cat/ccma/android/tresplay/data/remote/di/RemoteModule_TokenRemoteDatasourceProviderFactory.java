/*
 * Supplies TokenRemoteDataSource from RemoteModule.tokenRemoteDatasourceProvider. get() delegates
 * to the static method, which calls the module and checks the returned value for null.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.token.TokenRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_TokenRemoteDatasourceProviderFactory implements Factory<TokenRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_TokenRemoteDatasourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public TokenRemoteDataSource get() {
        // The module method runs on every call; any reuse of instances is the module's concern.
        return tokenRemoteDatasourceProvider(module);
    }

    public static RemoteModule_TokenRemoteDatasourceProviderFactory create(RemoteModule module) {
        return new RemoteModule_TokenRemoteDatasourceProviderFactory(module);
    }

    public static TokenRemoteDataSource tokenRemoteDatasourceProvider(RemoteModule module) {
        // Throws NullPointerException when the module method returns null.
        return Preconditions.checkNotNullFromProvides(module.tokenRemoteDatasourceProvider());
    }
}
