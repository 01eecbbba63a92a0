/*
 * Creates a PrettyNameSessionDataSource on demand: get() resolves SessionData through the stored
 * provider, then passes it to SessionModule's prettyNameSessionDataSourceProvider. No result is
 * cached by this factory, so whether repeated get() calls share one source is decided by the
 * module or the graph's scoping.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_PrettyNameSessionDataSourceProviderFactory implements Factory<PrettyNameSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_PrettyNameSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public PrettyNameSessionDataSource get() {
    return prettyNameSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_PrettyNameSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_PrettyNameSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * Delegates straight to the module and rejects a null return with NullPointerException rather
   * than handing it to the caller.
   */
  public static PrettyNameSessionDataSource prettyNameSessionDataSourceProvider(
      SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.prettyNameSessionDataSourceProvider(sessionData));
  }
}
