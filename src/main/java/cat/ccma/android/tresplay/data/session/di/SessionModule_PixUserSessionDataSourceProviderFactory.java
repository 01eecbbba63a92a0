/*
 * Produces a PixUserSessionDataSource from the shared SessionModule: get() obtains SessionData
 * from the injected provider and forwards it to pixUserSessionDataSourceProvider. Because only the
 * provider is stored, each get() resolves SessionData afresh, and this class itself keeps no
 * instance.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_PixUserSessionDataSourceProviderFactory implements Factory<PixUserSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_PixUserSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public PixUserSessionDataSource get() {
    return pixUserSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_PixUserSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_PixUserSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * Callable directly with an existing SessionData. The not-null check turns a null module result
   * into a NullPointerException.
   */
  public static PixUserSessionDataSource pixUserSessionDataSourceProvider(SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.pixUserSessionDataSourceProvider(sessionData));
  }
}
