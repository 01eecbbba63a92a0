/*
 * Assembles the SessionData that the other factories here consume. get() resolves the Application
 * first, then the CryptoManager, from their providers and passes both to SessionModule's
 * sessionDataProvider. Neither dependency is fetched until get() runs, and no SessionData is
 * cached by this class.
 */
package cat.ccma.android.tresplay.data.session.di;

import android.app.Application;

import cat.ccma.android.tresplay.data.session.CryptoManager;
import cat.ccma.android.tresplay.data.session.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_SessionDataProviderFactory implements Factory<SessionData> {
  private final Provider<Application> contextProvider;

  /**
   * Kept as a provider rather than an instance, so the CryptoManager is obtained only when
   * SessionData is actually requested.
   */
  private final Provider<CryptoManager> cryptoManagerProvider;

  public SessionModule_SessionDataProviderFactory(Provider<Application> contextProvider,
      Provider<CryptoManager> cryptoManagerProvider) {
    this.contextProvider = contextProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
  }

  @Override
  public SessionData get() {
    return sessionDataProvider(contextProvider.get(), cryptoManagerProvider.get());
  }

  public static SessionModule_SessionDataProviderFactory create(
      Provider<Application> contextProvider,
      Provider<CryptoManager> cryptoManagerProvider) {
    return new SessionModule_SessionDataProviderFactory(contextProvider, cryptoManagerProvider);
  }

  /**
   * Needs both arguments in the module's order, context then crypto manager. A null result throws
   * NullPointerException instead of reaching dependents.
   */
  public static SessionData sessionDataProvider(Application context,
      CryptoManager cryptoManager) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.sessionDataProvider(context, cryptoManager));
  }
}
