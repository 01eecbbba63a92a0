/*
 * Supplies PrettyNameRemoteDataSource by calling RemoteModule.prettyNameRemoteDataSourceProvider.
 * The module is the only state held; get() routes through the static method so the null check
 * applies whether the factory instance or the static helper is used.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_PrettyNameRemoteDataSourceProviderFactory implements Factory<PrettyNameRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_PrettyNameRemoteDataSourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public PrettyNameRemoteDataSource get() {
        // The module method runs on each call; whether instances are shared depends on the module,
        // not on this factory.
        return prettyNameRemoteDataSourceProvider(module);
    }

    public static RemoteModule_PrettyNameRemoteDataSourceProviderFactory create(
            RemoteModule module) {
        return new RemoteModule_PrettyNameRemoteDataSourceProviderFactory(module);
    }

    public static PrettyNameRemoteDataSource prettyNameRemoteDataSourceProvider(
            RemoteModule module) {
        // checkNotNullFromProvides throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(module.prettyNameRemoteDataSourceProvider());
    }
}
