/*
 * Supplies VersionControlRemoteDataSource by calling
 * RemoteModule.versionControlRemoteDatasourceProvider. The module is the only state held; get()
 * routes through the static method so that either entry point applies the same null check to the
 * module's result.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.versionControl.VersionControlRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_VersionControlRemoteDatasourceProviderFactory implements Factory<VersionControlRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_VersionControlRemoteDatasourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public VersionControlRemoteDataSource get() {
        // Each call reaches the module method anew; whether the same instance comes back depends
        // on the module.
        return versionControlRemoteDatasourceProvider(module);
    }

    public static RemoteModule_VersionControlRemoteDatasourceProviderFactory create(
            RemoteModule module) {
        return new RemoteModule_VersionControlRemoteDatasourceProviderFactory(module);
    }

    public static VersionControlRemoteDataSource versionControlRemoteDatasourceProvider(
            RemoteModule module) {
        // checkNotNullFromProvides throws NullPointerException when the module yields null.
        return Preconditions.checkNotNullFromProvides(module.versionControlRemoteDatasourceProvider());
    }
}
