/*
 * Supplies a CryptoManager by taking the Application from the stored provider and passing it to
 * SessionModule's cryptoManagerProvider. Each get() call resolves the context again and keeps no
 * instance, so any reuse of the result depends on the module or the graph's scoping.
 */
package cat.ccma.android.tresplay.data.session.di;

import android.app.Application;

import cat.ccma.android.tresplay.data.session.CryptoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_CryptoManagerProviderFactory implements Factory<CryptoManager> {
  private final Provider<Application> contextProvider;

  public SessionModule_CryptoManagerProviderFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CryptoManager get() {
    return cryptoManagerProvider(contextProvider.get());
  }

  public static SessionModule_CryptoManagerProviderFactory create(
      Provider<Application> contextProvider) {
    return new SessionModule_CryptoManagerProviderFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive a missing
   * CryptoManager.
   */
  public static CryptoManager cryptoManagerProvider(Application context) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.cryptoManagerProvider(context));
  }
}
