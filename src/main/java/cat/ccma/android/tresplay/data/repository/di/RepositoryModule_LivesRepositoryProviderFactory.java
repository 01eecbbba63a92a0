/*
 * Supplies a LivesRepository to Dagger from a LivesRemoteDataSource and the app dispatchers. get()
 * pulls each dependency from its provider and passes both to the static livesRepositoryProvider
 * helper. The helper asks RepositoryModule.INSTANCE for the repository and validates that it is
 * not null.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.lives.LivesRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.lives.LivesRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_LivesRepositoryProviderFactory implements Factory<LivesRepository> {
  private final Provider<LivesRemoteDataSource> livesRemoteDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_LivesRepositoryProviderFactory(
      Provider<LivesRemoteDataSource> livesRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.livesRemoteDataSourceProvider = livesRemoteDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public LivesRepository get() {
    // The data source is resolved before the dispatchers. Neither is cached, so every call
    // re-queries both providers.
    return livesRepositoryProvider(livesRemoteDataSourceProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_LivesRepositoryProviderFactory create(
      Provider<LivesRemoteDataSource> livesRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_LivesRepositoryProviderFactory(livesRemoteDataSourceProvider, appDispatchersProvider);
  }

  public static LivesRepository livesRepositoryProvider(
      LivesRemoteDataSource livesRemoteDataSource, AppDispatchers appDispatchers) {
    // A null from the module method is turned into a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.livesRepositoryProvider(livesRemoteDataSource, appDispatchers));
  }
}
