/*
 * Yields a SectionSessionDataSource by resolving SessionData from the injected provider on each
 * get() and passing it to SessionModule's sectionSessionDataSourceProvider. The factory holds only
 * the provider, so constructing it via create() does no work. Any sharing of instances comes from
 * the module or the graph's scoping.
 */
package cat.ccma.android.tresplay.data.session.di;

import cat.ccma.android.tresplay.data.datasource.section.SectionSessionDataSource;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_SectionSessionDataSourceProviderFactory implements Factory<SectionSessionDataSource> {
  private final Provider<SessionData> sessionDataProvider;

  public SessionModule_SectionSessionDataSourceProviderFactory(
      Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public SectionSessionDataSource get() {
    return sectionSessionDataSourceProvider(sessionDataProvider.get());
  }

  public static SessionModule_SectionSessionDataSourceProviderFactory create(
      Provider<SessionData> sessionDataProvider) {
    return new SessionModule_SectionSessionDataSourceProviderFactory(sessionDataProvider);
  }

  /**
   * Static form of get() for callers that already hold SessionData. The not-null check throws
   * NullPointerException on a null module result.
   */
  public static SectionSessionDataSource sectionSessionDataSourceProvider(SessionData sessionData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.sectionSessionDataSourceProvider(sessionData));
  }
}
