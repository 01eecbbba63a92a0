/*
 * Supplies a PixMarkRepository to Dagger from a PixMarkRemoteDataSource and the app dispatchers.
 * get() draws both from their providers and forwards them to the static pixMarkRepositoryProvider
 * helper. The helper calls RepositoryModule.INSTANCE and rejects a null result.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.pixMark.PixMarkRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PixMarkRepositoryProviderFactory implements Factory<PixMarkRepository> {
  private final Provider<PixMarkRemoteDataSource> remoteProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_PixMarkRepositoryProviderFactory(
      Provider<PixMarkRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public PixMarkRepository get() {
    // Nothing is memoised here, so each get() calls the module method again with freshly resolved
    // arguments.
    return pixMarkRepositoryProvider(remoteProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_PixMarkRepositoryProviderFactory create(
      Provider<PixMarkRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_PixMarkRepositoryProviderFactory(remoteProvider, appDispatchersProvider);
  }

  public static PixMarkRepository pixMarkRepositoryProvider(PixMarkRemoteDataSource remoteDataSource,
      AppDispatchers appDispatchers) {
    // A null from the module surfaces as a NullPointerException at this point, not later in the
    // caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.pixMarkRepositoryProvider(remoteDataSource, appDispatchers));
  }
}
