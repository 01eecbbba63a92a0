/*
 * Supplies a DeeplinkElementRemoteDataSource by calling
 * RemoteModule.deeplinkElementRemoteDataSourceImplProvider with no arguments, wrapped so the
 * result is checked for null. get() delegates to the static method, which callers can also use
 * directly with a module instance.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinkElementRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_DeeplinkElementRemoteDataSourceImplProviderFactory implements Factory<DeeplinkElementRemoteDataSource> {
  private final RemoteModule module;

  public RemoteModule_DeeplinkElementRemoteDataSourceImplProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public DeeplinkElementRemoteDataSource get() {
    // Each call invokes the module method again; the factory keeps no instance of its own.
    return deeplinkElementRemoteDataSourceImplProvider(module);
  }

  public static RemoteModule_DeeplinkElementRemoteDataSourceImplProviderFactory create(
      RemoteModule module) {
    return new RemoteModule_DeeplinkElementRemoteDataSourceImplProviderFactory(module);
  }

  public static DeeplinkElementRemoteDataSource deeplinkElementRemoteDataSourceImplProvider(
      RemoteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.deeplinkElementRemoteDataSourceImplProvider());
  }
}
