/*
 * Supplies GetDeepLinksLocalUseCase to Dagger. get() resolves the deeplink element repository and
 * passes it to the static method. That method calls the module object's
 * getDeepLinksLocalUseCaseProvider and rejects a null result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase;
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetDeepLinksLocalUseCaseProviderFactory implements Factory<GetDeepLinksLocalUseCase> {
  private final Provider<DeeplinkElementRepository> deeplinkElementRepositoryProvider;

  public CommonProvideModule_GetDeepLinksLocalUseCaseProviderFactory(
      Provider<DeeplinkElementRepository> deeplinkElementRepositoryProvider) {
    this.deeplinkElementRepositoryProvider = deeplinkElementRepositoryProvider;
  }

  @Override
  public GetDeepLinksLocalUseCase get() {
    // The repository is resolved again on each call; this class caches nothing.
    return getDeepLinksLocalUseCaseProvider(deeplinkElementRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor; it only stores the provider.
   */
  public static CommonProvideModule_GetDeepLinksLocalUseCaseProviderFactory create(
      Provider<DeeplinkElementRepository> deeplinkElementRepositoryProvider) {
    return new CommonProvideModule_GetDeepLinksLocalUseCaseProviderFactory(deeplinkElementRepositoryProvider);
  }

  public static GetDeepLinksLocalUseCase getDeepLinksLocalUseCaseProvider(
      DeeplinkElementRepository deeplinkElementRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getDeepLinksLocalUseCaseProvider(deeplinkElementRepository));
  }
}
