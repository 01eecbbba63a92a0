/*
 * Supplies a PushSessionDataSource built from SessionData: get() first pulls SessionData from the
 * stored provider, then calls SessionModule's pushSessionDataSourceProvider with it. The
 * dependency is looked up lazily on every get(), and this factory retains nothing between calls.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.push.PushSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_PushSessionDataSourceProviderFactory implements Factory<PushSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_PushSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public PushSessionDataSource get() {
    return pushSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_PushSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_PushSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * A null return from the module is rejected here with NullPointerException, so injection fails
   * early instead of passing null on.
   */
  public static PushSessionDataSource pushSessionDataSourceProvider(SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.pushSessionDataSourceProvider(sessionData));
  }
}
