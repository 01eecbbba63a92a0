/*
 * Supplies a GetPrettyNameUseCase: get() pulls a PrettyNameRepository from the stored provider and
 * passes it to a static helper that asks CommonProvideModule.INSTANCE for the use case. create()
 * is a static shorthand for the constructor.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase;
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetPrettyNameUseCaseImplProviderFactory implements Factory<GetPrettyNameUseCase> {
  private final Provider<PrettyNameRepository> prettyNameRepositoryProvider;

  public CommonProvideModule_GetPrettyNameUseCaseImplProviderFactory(
      Provider<PrettyNameRepository> prettyNameRepositoryProvider) {
    this.prettyNameRepositoryProvider = prettyNameRepositoryProvider;
  }

  @Override
  public GetPrettyNameUseCase get() {
    // The repository is resolved at call time, not at construction, so building the factory never
    // touches the repository provider's value.
    return getPrettyNameUseCaseImplProvider(prettyNameRepositoryProvider.get());
  }

  public static CommonProvideModule_GetPrettyNameUseCaseImplProviderFactory create(
      Provider<PrettyNameRepository> prettyNameRepositoryProvider) {
    return new CommonProvideModule_GetPrettyNameUseCaseImplProviderFactory(prettyNameRepositoryProvider);
  }

  public static GetPrettyNameUseCase getPrettyNameUseCaseImplProvider(
      PrettyNameRepository prettyNameRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getPrettyNameUseCaseImplProvider(prettyNameRepository));
  }
}
