/*
 * Supplies the Moshi instance built by RemoteModule.moshiProvider; get() delegates to the static
 * method, which calls the module with no arguments.
 */
package cat.ccma.android.tresplay.data.remote.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_MoshiProviderFactory implements Factory<Moshi> {
  private final RemoteModule module;

  public RemoteModule_MoshiProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Each call asks the module again; nothing is cached.
    return moshiProvider(module);
  }

  public static RemoteModule_MoshiProviderFactory create(RemoteModule module) {
    return new RemoteModule_MoshiProviderFactory(module);
  }

  public static Moshi moshiProvider(RemoteModule instance) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.moshiProvider());
  }
}
