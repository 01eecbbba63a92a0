/*
 * Supplies HostRemoteDataSource from RemoteModule.validHosttRemoteDataSourceImplProvider, keeping
 * that method name as it stands. get() delegates to the static method, which calls the module and
 * rejects a null result before it reaches injection sites.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.host.HostRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ValidHosttRemoteDataSourceImplProviderFactory implements Factory<HostRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_ValidHosttRemoteDataSourceImplProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public HostRemoteDataSource get() {
        // The module is asked again on every invocation; this class caches nothing.
        return validHosttRemoteDataSourceImplProvider(module);
    }

    public static RemoteModule_ValidHosttRemoteDataSourceImplProviderFactory create(
            RemoteModule module) {
        return new RemoteModule_ValidHosttRemoteDataSourceImplProviderFactory(module);
    }

    public static HostRemoteDataSource validHosttRemoteDataSourceImplProvider(RemoteModule module) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.validHosttRemoteDataSourceImplProvider());
    }
}
