/*
 * Supplies the OkHttp Interceptor built by RemoteModule.interceptorProvider; get() calls the
 * module through the static method with no other inputs.
 */
package cat.ccma.android.tresplay.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RemoteModule_InterceptorProviderFactory implements Factory<Interceptor> {
  private final RemoteModule module;

  public RemoteModule_InterceptorProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // No caching here: every get() asks the module for an interceptor again.
    return interceptorProvider(module);
  }

  public static RemoteModule_InterceptorProviderFactory create(RemoteModule module) {
    return new RemoteModule_InterceptorProviderFactory(module);
  }

  public static Interceptor interceptorProvider(RemoteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.interceptorProvider());
  }
}
