/*
 * Supplies a LoginStatusRemoteDataSource by calling
 * RemoteModule.loginStatusRemoteDataSourceImplProvider with no arguments; get() routes through the
 * static method, which is also usable without a factory instance.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.user.LoginStatusRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_LoginStatusRemoteDataSourceImplProviderFactory implements Factory<LoginStatusRemoteDataSource> {
  private final RemoteModule module;

  public RemoteModule_LoginStatusRemoteDataSourceImplProviderFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public LoginStatusRemoteDataSource get() {
    // The module method runs on every call, since the factory holds only the module reference.
    return loginStatusRemoteDataSourceImplProvider(module);
  }

  public static RemoteModule_LoginStatusRemoteDataSourceImplProviderFactory create(
      RemoteModule module) {
    return new RemoteModule_LoginStatusRemoteDataSourceImplProviderFactory(module);
  }

  public static LoginStatusRemoteDataSource loginStatusRemoteDataSourceImplProvider(
      RemoteModule instance) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.loginStatusRemoteDataSourceImplProvider());
  }
}
