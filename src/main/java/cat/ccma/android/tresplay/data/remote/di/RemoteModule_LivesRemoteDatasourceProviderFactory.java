/*
 * Supplies a LivesRemoteDataSource from the no-argument
 * RemoteModule.livesRemoteDatasourceProvider; create builds the factory and get() forwards to the
 * static method.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.lives.LivesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_LivesRemoteDatasourceProviderFactory implements Factory<LivesRemoteDataSource> {
  private final RemoteModule module;

  public RemoteModule_LivesRemoteDatasourceProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public LivesRemoteDataSource get() {
    return livesRemoteDatasourceProvider(module);
  }

  /**
   * Only stores the module; nothing is called on it until get().
   */
  public static RemoteModule_LivesRemoteDatasourceProviderFactory create(RemoteModule module) {
    return new RemoteModule_LivesRemoteDatasourceProviderFactory(module);
  }

  public static LivesRemoteDataSource livesRemoteDatasourceProvider(RemoteModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException rather than
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.livesRemoteDatasourceProvider());
  }
}
