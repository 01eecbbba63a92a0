/*
 * Builds a GetValidHostUseCase: get() resolves a HostRepository from its provider and passes it to
 * a static helper that delegates to CommonProvideModule.INSTANCE and refuses a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.host.GetValidHostUseCase;
import cat.ccma.android.tresplay.data.repository.host.HostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetValidHostUseCaseFactory implements Factory<GetValidHostUseCase> {
  private final Provider<HostRepository> hostRepositoryProvider;

  public CommonProvideModule_GetValidHostUseCaseFactory(
      Provider<HostRepository> hostRepositoryProvider) {
    this.hostRepositoryProvider = hostRepositoryProvider;
  }

  @Override
  public GetValidHostUseCase get() {
    // The repository is fetched from the provider on each call, not cached by the factory.
    return getValidHostUseCase(hostRepositoryProvider.get());
  }

  public static CommonProvideModule_GetValidHostUseCaseFactory create(
      Provider<HostRepository> hostRepositoryProvider) {
    return new CommonProvideModule_GetValidHostUseCaseFactory(hostRepositoryProvider);
  }

  public static GetValidHostUseCase getValidHostUseCase(HostRepository hostRepository) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getValidHostUseCase(hostRepository));
  }
}
