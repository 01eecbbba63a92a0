/*
 * Produces a SectionRepository from a section remote data source, a section session data source
 * and the app dispatchers. The three providers are captured at construction. get() resolves them
 * in that order and forwards the values to RepositoryModule's sectionRepositoryProvider. The
 * static method is the only point that calls the module, so direct callers and get() share one
 * null check.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.section.SectionRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.section.SectionSessionDataSource;
import cat.ccma.android.tresplay.data.repository.section.SectionRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_SectionRepositoryProviderFactory implements Factory<SectionRepository> {
  /**
   * Each field stays a provider so the matching dependency is looked up lazily, once per get()
   * call.
   */
  private final Provider<SectionRemoteDataSource> remoteProvider;

  private final Provider<SectionSessionDataSource> sessionProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_SectionRepositoryProviderFactory(
      Provider<SectionRemoteDataSource> remoteProvider,
      Provider<SectionSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.remoteProvider = remoteProvider;
    this.sessionProvider = sessionProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public SectionRepository get() {
    // Resolution order follows argument order: remote, then session, then dispatchers. Any of
    // these provider calls that fails aborts the build before the module is reached.
    return sectionRepositoryProvider(remoteProvider.get(), sessionProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_SectionRepositoryProviderFactory create(
      Provider<SectionRemoteDataSource> remoteProvider,
      Provider<SectionSessionDataSource> sessionProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // Static entry point that only wraps the providers; no dependency is touched until get().
    return new RepositoryModule_SectionRepositoryProviderFactory(remoteProvider, sessionProvider, appDispatchersProvider);
  }

  public static SectionRepository sectionRepositoryProvider(
      SectionRemoteDataSource remote, SectionSessionDataSource session,
      AppDispatchers appDispatchers) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException. A non-null
    // repository is returned as is.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.sectionRepositoryProvider(remote, session, appDispatchers));
  }
}
