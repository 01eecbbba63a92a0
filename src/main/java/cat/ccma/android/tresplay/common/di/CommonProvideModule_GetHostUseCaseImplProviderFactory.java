/*
 * Supplies GetValidHostLocalUseCase to Dagger through the module method
 * getHostUseCaseImplProvider. get() resolves the host repository and passes it to the static
 * method. That method delegates to the module object and rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase;
import cat.ccma.android.tresplay.data.repository.host.HostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetHostUseCaseImplProviderFactory implements Factory<GetValidHostLocalUseCase> {
  private final Provider<HostRepository> hostRepositoryProvider;

  public CommonProvideModule_GetHostUseCaseImplProviderFactory(
      Provider<HostRepository> hostRepositoryProvider) {
    this.hostRepositoryProvider = hostRepositoryProvider;
  }

  @Override
  public GetValidHostLocalUseCase get() {
    // The host repository provider is queried on each call; nothing is cached here.
    return getHostUseCaseImplProvider(hostRepositoryProvider.get());
  }

  public static CommonProvideModule_GetHostUseCaseImplProviderFactory create(
      Provider<HostRepository> hostRepositoryProvider) {
    return new CommonProvideModule_GetHostUseCaseImplProviderFactory(hostRepositoryProvider);
  }

  public static GetValidHostLocalUseCase getHostUseCaseImplProvider(HostRepository hostRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getHostUseCaseImplProvider(hostRepository));
  }
}
