/*
 * Provides a HostSessionDataSource backed by SessionData: get() asks the stored provider for
 * SessionData, then delegates to SessionModule's hostSessionDataSourceProvider. The SessionData
 * dependency is resolved only when get() runs, so creating the factory through create() builds
 * nothing yet.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.host.HostSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_HostSessionDataSourceProviderFactory implements Factory<HostSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_HostSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public HostSessionDataSource get() {
    return hostSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_HostSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_HostSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * Wraps the module call in a not-null check, so a null data source fails with
   * NullPointerException at injection time.
   */
  public static HostSessionDataSource hostSessionDataSourceProvider(SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.hostSessionDataSourceProvider(sessionData));
  }
}
