/*
 * Supplies PixMarkRemoteDataSource from RemoteModule.pixMarkRemoteDataSourceProvider. The factory
 * only keeps the module; get() forwards to the static method, which calls the module and checks
 * the result for null.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.pixMark.PixMarkRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_PixMarkRemoteDataSourceProviderFactory implements Factory<PixMarkRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_PixMarkRemoteDataSourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public PixMarkRemoteDataSource get() {
        // Each call asks the module for an instance anew; this class holds no cached value.
        return pixMarkRemoteDataSourceProvider(module);
    }

    public static RemoteModule_PixMarkRemoteDataSourceProviderFactory create(RemoteModule module) {
        return new RemoteModule_PixMarkRemoteDataSourceProviderFactory(module);
    }

    public static PixMarkRemoteDataSource pixMarkRemoteDataSourceProvider(RemoteModule module) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(module.pixMarkRemoteDataSourceProvider());
    }
}
