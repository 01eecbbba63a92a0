/*
 * Provides a PushRepository to Dagger, built solely from a PushSessionDataSource with no
 * AppDispatchers input. get() fetches the session source and passes it through the static helper
 * to RepositoryModule.INSTANCE. The module's getAndSaveAppLaunchedFromPushRepositoryProvider
 * method builds the repository from it.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.push.PushSessionDataSource;
import cat.ccma.android.tresplay.data.repository.push.PushRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetAndSaveAppLaunchedFromPushRepositoryProviderFactory implements Factory<PushRepository> {
  private final Provider<PushSessionDataSource> localProvider;

  public RepositoryModule_GetAndSaveAppLaunchedFromPushRepositoryProviderFactory(
      Provider<PushSessionDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public PushRepository get() {
    // The local provider is queried on every call, so each get() asks the module for a repository
    // built on whatever instance that provider returns.
    return getAndSaveAppLaunchedFromPushRepositoryProvider(localProvider.get());
  }

  public static RepositoryModule_GetAndSaveAppLaunchedFromPushRepositoryProviderFactory create(
      Provider<PushSessionDataSource> localProvider) {
    return new RepositoryModule_GetAndSaveAppLaunchedFromPushRepositoryProviderFactory(localProvider);
  }

  public static PushRepository getAndSaveAppLaunchedFromPushRepositoryProvider(
      PushSessionDataSource local) {
    // A null module result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.getAndSaveAppLaunchedFromPushRepositoryProvider(local));
  }
}
