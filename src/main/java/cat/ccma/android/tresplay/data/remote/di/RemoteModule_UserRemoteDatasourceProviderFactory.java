/*
 * Supplies UserRemoteDataSource by delegating to RemoteModule.userRemoteDatasourceProvider. get()
 * and the static helper follow the same path, ending with a null check on the module's result.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.user.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_UserRemoteDatasourceProviderFactory implements Factory<UserRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_UserRemoteDatasourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public UserRemoteDataSource get() {
        // No caching here; every call reaches the module.
        return userRemoteDatasourceProvider(module);
    }

    public static RemoteModule_UserRemoteDatasourceProviderFactory create(RemoteModule module) {
        return new RemoteModule_UserRemoteDatasourceProviderFactory(module);
    }

    public static UserRemoteDataSource userRemoteDatasourceProvider(RemoteModule module) {
        // A null from the module raises NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(module.userRemoteDatasourceProvider());
    }
}
