/*
 * Supplies an AZRemoteDataSource from the no-argument
 * RemoteModule.azvideosRemoteDatasourceProvider; get() and create are thin wrappers around the
 * static method.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.azshows.AZRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_AzvideosRemoteDatasourceProviderFactory implements Factory<AZRemoteDataSource> {
  private final RemoteModule module;

  public RemoteModule_AzvideosRemoteDatasourceProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public AZRemoteDataSource get() {
    return azvideosRemoteDatasourceProvider(module);
  }

  /**
   * Creates a new factory on every call; the module reference is stored as given.
   */
  public static RemoteModule_AzvideosRemoteDatasourceProviderFactory create(RemoteModule module) {
    return new RemoteModule_AzvideosRemoteDatasourceProviderFactory(module);
  }

  public static AZRemoteDataSource azvideosRemoteDatasourceProvider(RemoteModule instance) {
    // Throws NullPointerException instead of returning null when the module produces nothing.
    return Preconditions.checkNotNullFromProvides(instance.azvideosRemoteDatasourceProvider());
  }
}
