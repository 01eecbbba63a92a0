/*
 * Hands out the module's Clock through a single shared factory with no inputs, whose get() defers
 * to the static clockProvider helper.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.model.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ClockProviderFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return clockProvider();
  }

  public static RepositoryModule_ClockProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock clockProvider() {
    // Throws a NullPointerException rather than returning null if the module yields no Clock.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.clockProvider());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ClockProviderFactory INSTANCE = new RepositoryModule_ClockProviderFactory();
  }
}
