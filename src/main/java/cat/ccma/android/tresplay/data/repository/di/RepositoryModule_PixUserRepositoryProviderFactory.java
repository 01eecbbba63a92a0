/*
 * Builds a PixUserRepository for Dagger from a PixUserRemoteDataSource, a PixUserSessionDataSource
 * and the app dispatchers. get() resolves the three providers and passes them to the static
 * pixUserRepositoryProvider helper. The helper delegates to RepositoryModule.INSTANCE and refuses
 * a null result. The helper takes the remote source first and the session source second as its
 * local argument.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserSessionDataSource;
import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PixUserRepositoryProviderFactory implements Factory<PixUserRepository> {
  private final Provider<PixUserRemoteDataSource> remoteProvider;

  private final Provider<PixUserSessionDataSource> sessionProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_PixUserRepositoryProviderFactory(
      Provider<PixUserRemoteDataSource> remoteProvider,
      Provider<PixUserSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.sessionProvider = sessionProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public PixUserRepository get() {
    // Arguments are evaluated left to right: remote, then session, then dispatchers. Each provider
    // is queried once per get().
    return pixUserRepositoryProvider(remoteProvider.get(), sessionProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_PixUserRepositoryProviderFactory create(
      Provider<PixUserRemoteDataSource> remoteProvider,
      Provider<PixUserSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_PixUserRepositoryProviderFactory(remoteProvider, sessionProvider, appDispatchersProvider);
  }

  public static PixUserRepository pixUserRepositoryProvider(PixUserRemoteDataSource remote,
      PixUserSessionDataSource local, AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // PixUserRepository from here is never null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.pixUserRepositoryProvider(remote, local, appDispatchers));
  }
}
