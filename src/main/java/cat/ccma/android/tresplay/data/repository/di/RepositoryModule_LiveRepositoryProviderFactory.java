/*
 * Supplies an AudioRepository through the module's liveRepositoryProvider method, built from an
 * AudioRemoteDataSource and the app dispatchers. get() resolves both providers and forwards them
 * to the static helper. The helper delegates to RepositoryModule.INSTANCE and guards against a
 * null return.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.audioplayer.AudioRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_LiveRepositoryProviderFactory implements Factory<AudioRepository> {
  private final Provider<AudioRemoteDataSource> remoteProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_LiveRepositoryProviderFactory(
      Provider<AudioRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public AudioRepository get() {
    // The factory keeps no state beyond the two providers, so each get() triggers a fresh call to
    // the module method.
    return liveRepositoryProvider(remoteProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_LiveRepositoryProviderFactory create(
      Provider<AudioRemoteDataSource> remoteProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_LiveRepositoryProviderFactory(remoteProvider, appDispatchersProvider);
  }

  public static AudioRepository liveRepositoryProvider(AudioRemoteDataSource remoteDataSource,
      AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so no
    // null AudioRepository is ever returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.liveRepositoryProvider(remoteDataSource, appDispatchers));
  }
}
