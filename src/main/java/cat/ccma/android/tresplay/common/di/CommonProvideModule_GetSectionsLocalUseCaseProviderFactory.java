/*
 * Builds a GetSectionsLocalUseCase: get() pulls a SectionRepository from the stored provider and
 * passes it to a static helper that delegates to CommonProvideModule.INSTANCE and rejects a null
 * result.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.section.GetSectionsLocalUseCase;
import cat.ccma.android.tresplay.data.repository.section.SectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetSectionsLocalUseCaseProviderFactory implements Factory<GetSectionsLocalUseCase> {
  private final Provider<SectionRepository> repositoryProvider;

  public CommonProvideModule_GetSectionsLocalUseCaseProviderFactory(
      Provider<SectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSectionsLocalUseCase get() {
    // Each call asks the provider for a repository again before building the use case.
    return getSectionsLocalUseCaseProvider(repositoryProvider.get());
  }

  public static CommonProvideModule_GetSectionsLocalUseCaseProviderFactory create(
      Provider<SectionRepository> repositoryProvider) {
    return new CommonProvideModule_GetSectionsLocalUseCaseProviderFactory(repositoryProvider);
  }

  public static GetSectionsLocalUseCase getSectionsLocalUseCaseProvider(
      SectionRepository sectionRepository) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getSectionsLocalUseCaseProvider(sectionRepository));
  }
}
