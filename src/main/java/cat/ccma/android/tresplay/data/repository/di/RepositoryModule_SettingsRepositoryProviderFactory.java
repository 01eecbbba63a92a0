/*
 * Supplies a SettingsRepository by resolving a settings remote data source and the app dispatchers
 * from their providers on each get() call. It then delegates construction to RepositoryModule's
 * settingsRepositoryProvider, reached only through the static method below.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.settings.SettingsRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.settings.SettingsRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_SettingsRepositoryProviderFactory implements Factory<SettingsRepository> {
  /**
   * Held as providers so that constructing the factory has no side effects on the graph.
   */
  private final Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_SettingsRepositoryProviderFactory(
      Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.settingsRemoteDataSourceProvider = settingsRemoteDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public SettingsRepository get() {
    // The remote source is resolved before the dispatchers, and both are fetched again on every
    // call because nothing is cached in this class.
    return settingsRepositoryProvider(settingsRemoteDataSourceProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_SettingsRepositoryProviderFactory create(
      Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // create mirrors the constructor and performs no lookups.
    return new RepositoryModule_SettingsRepositoryProviderFactory(settingsRemoteDataSourceProvider, appDispatchersProvider);
  }

  public static SettingsRepository settingsRepositoryProvider(
      SettingsRemoteDataSource settingsRemoteDataSource, AppDispatchers appDispatchers) {
    // If the module returns null, this throws a NullPointerException instead of injecting a null
    // repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.settingsRepositoryProvider(settingsRemoteDataSource, appDispatchers));
  }
}
