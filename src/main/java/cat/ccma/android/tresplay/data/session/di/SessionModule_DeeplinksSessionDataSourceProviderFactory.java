/*
 * Builds a DeeplinksElementSessionDataSource by fetching SessionData from its provider and handing
 * it to SessionModule's deeplinksSessionDataSourceProvider. The factory holds only that provider,
 * so SessionData is resolved on each get() call rather than at construction. Nothing is cached
 * here.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinksElementSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_DeeplinksSessionDataSourceProviderFactory implements Factory<DeeplinksElementSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_DeeplinksSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public DeeplinksElementSessionDataSource get() {
    return deeplinksSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_DeeplinksSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_DeeplinksSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * Static entry point that works without a factory instance. A null result from the module raises
   * NullPointerException instead of being returned.
   */
  public static DeeplinksElementSessionDataSource deeplinksSessionDataSourceProvider(
      SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.deeplinksSessionDataSourceProvider(sessionData));
  }
}
