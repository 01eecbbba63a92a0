/*
 * Supplies SectionRemoteDataSource by calling RemoteModule.sectionRemoteDataSource. The factory
 * stores only the module; get() and the static helper share one path ending in a null check.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.section.SectionRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_SectionRemoteDataSourceFactory implements Factory<SectionRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_SectionRemoteDataSourceFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public SectionRemoteDataSource get() {
        // The module is invoked on each call; nothing is cached here.
        return sectionRemoteDataSource(module);
    }

    public static RemoteModule_SectionRemoteDataSourceFactory create(RemoteModule module) {
        return new RemoteModule_SectionRemoteDataSourceFactory(module);
    }

    public static SectionRemoteDataSource sectionRemoteDataSource(RemoteModule module) {
        // A null result from the module causes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.sectionRemoteDataSource());
    }
}
