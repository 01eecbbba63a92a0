/*
 * Provides a UserSessionDataSource by calling SessionModule's tokenSessionDataSourceProvider with
 * SessionData resolved from the stored provider. Each get() repeats that lookup and this class
 * keeps no result. Instance reuse therefore depends on the module or the graph's scoping.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.user.UserSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_TokenSessionDataSourceProviderFactory implements Factory<UserSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_TokenSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public UserSessionDataSource get() {
    return tokenSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_TokenSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_TokenSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * Returns the module's UserSessionDataSource after a not-null check, so a null return surfaces
   * as NullPointerException.
   */
  public static UserSessionDataSource tokenSessionDataSourceProvider(SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.tokenSessionDataSourceProvider(sessionData));
  }
}
