/*
 * Supplies PixUserRemoteDataSource from RemoteModule.pixUserRemoteDataSourceProvider. get()
 * delegates to the static method, which invokes the module and refuses a null result, so both
 * entry points behave identically.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_PixUserRemoteDataSourceProviderFactory implements Factory<PixUserRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_PixUserRemoteDataSourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public PixUserRemoteDataSource get() {
        // No caching happens here; every call reaches the module method.
        return pixUserRemoteDataSourceProvider(module);
    }

    public static RemoteModule_PixUserRemoteDataSourceProviderFactory create(RemoteModule module) {
        return new RemoteModule_PixUserRemoteDataSourceProviderFactory(module);
    }

    public static PixUserRemoteDataSource pixUserRemoteDataSourceProvider(RemoteModule module) {
        // A null return from the module becomes a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(module.pixUserRemoteDataSourceProvider());
    }
}
