/*
 * Supplies an AudioRemoteDataSource by calling RemoteModule.audioRemoteDatasourceProvider, which
 * takes no inputs, through the static method that get() delegates to.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.audioplayer.AudioRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_AudioRemoteDatasourceProviderFactory implements Factory<AudioRemoteDataSource> {
  private final RemoteModule module;

  public RemoteModule_AudioRemoteDatasourceProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public AudioRemoteDataSource get() {
    // Holds no cached value, so each get() runs the module method again.
    return audioRemoteDatasourceProvider(module);
  }

  public static RemoteModule_AudioRemoteDatasourceProviderFactory create(RemoteModule module) {
    return new RemoteModule_AudioRemoteDatasourceProviderFactory(module);
  }

  public static AudioRemoteDataSource audioRemoteDatasourceProvider(RemoteModule instance) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.audioRemoteDatasourceProvider());
  }
}
