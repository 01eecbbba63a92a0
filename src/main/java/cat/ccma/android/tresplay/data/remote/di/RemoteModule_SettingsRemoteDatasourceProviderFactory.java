/*
 * Supplies SettingsRemoteDataSource through RemoteModule.settingsRemoteDatasourceProvider. get()
 * forwards to the static method, which calls the module and throws if the result is null, so
 * injection never receives null.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.settings.SettingsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_SettingsRemoteDatasourceProviderFactory implements Factory<SettingsRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_SettingsRemoteDatasourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public SettingsRemoteDataSource get() {
        // Each invocation asks the module again; no instance is kept by this class.
        return settingsRemoteDatasourceProvider(module);
    }

    public static RemoteModule_SettingsRemoteDatasourceProviderFactory create(RemoteModule module) {
        return new RemoteModule_SettingsRemoteDatasourceProviderFactory(module);
    }

    public static SettingsRemoteDataSource settingsRemoteDatasourceProvider(RemoteModule module) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.settingsRemoteDatasourceProvider());
    }
}
