/*
 * Supplies SearcherRemoteDataSource from RemoteModule.searcherDataSourceProvider. get() delegates
 * to the static method, which calls the module and applies a null check before returning.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.searcher.SearcherRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_SearcherDataSourceProviderFactory implements Factory<SearcherRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_SearcherDataSourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public SearcherRemoteDataSource get() {
        // Every call reaches the module; this factory keeps no instance of its own.
        return searcherDataSourceProvider(module);
    }

    public static RemoteModule_SearcherDataSourceProviderFactory create(RemoteModule module) {
        return new RemoteModule_SearcherDataSourceProviderFactory(module);
    }

    public static SearcherRemoteDataSource searcherDataSourceProvider(RemoteModule module) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.searcherDataSourceProvider());
    }
}
