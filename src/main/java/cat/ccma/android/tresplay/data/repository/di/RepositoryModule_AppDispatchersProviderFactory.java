/*
 * Exposes the module's AppDispatchers as a Dagger Factory with no inputs, so one shared factory
 * instance can serve every caller.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_AppDispatchersProviderFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return appDispatchersProvider();
  }

  public static RepositoryModule_AppDispatchersProviderFactory create() {
    // Every call returns the same instance. The holder class is initialised lazily on first
    // access, and JVM class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchers appDispatchersProvider() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.appDispatchersProvider());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_AppDispatchersProviderFactory INSTANCE = new RepositoryModule_AppDispatchersProviderFactory();
  }
}
