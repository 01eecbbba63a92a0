/*
 * Supplies a GeoRemoteDataSource from RemoteModule.geoGeoRemoteDataSourceProvider, which needs no
 * inputs; get() forwards the stored module to the static method.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.geo.GeoRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_GeoGeoRemoteDataSourceProviderFactory implements Factory<GeoRemoteDataSource> {
  private final RemoteModule module;

  public RemoteModule_GeoGeoRemoteDataSourceProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public GeoRemoteDataSource get() {
    return geoGeoRemoteDataSourceProvider(module);
  }

  public static RemoteModule_GeoGeoRemoteDataSourceProviderFactory create(RemoteModule module) {
    return new RemoteModule_GeoGeoRemoteDataSourceProviderFactory(module);
  }

  public static GeoRemoteDataSource geoGeoRemoteDataSourceProvider(RemoteModule instance) {
    // A null from the module becomes a NullPointerException here, so get() returns only non-null
    // values.
    return Preconditions.checkNotNullFromProvides(instance.geoGeoRemoteDataSourceProvider());
  }
}
