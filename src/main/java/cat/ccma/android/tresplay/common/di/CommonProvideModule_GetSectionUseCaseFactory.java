/*
 * Supplies a GetSectionsUseCase: get() resolves a SectionRepository from its provider, and the
 * static helper builds the use case through the module's getSectionUseCase on
 * CommonProvideModule.INSTANCE.
 */
package cat.ccma.android.tresplay.common.di;

import cat.ccma.android.tresplay.common.domain.section.GetSectionsUseCase;
import cat.ccma.android.tresplay.data.repository.section.SectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonProvideModule_GetSectionUseCaseFactory implements Factory<GetSectionsUseCase> {
  private final Provider<SectionRepository> sectionRepositoryProvider;

  public CommonProvideModule_GetSectionUseCaseFactory(
      Provider<SectionRepository> sectionRepositoryProvider) {
    this.sectionRepositoryProvider = sectionRepositoryProvider;
  }

  @Override
  public GetSectionsUseCase get() {
    return getSectionUseCase(sectionRepositoryProvider.get());
  }

  public static CommonProvideModule_GetSectionUseCaseFactory create(
      Provider<SectionRepository> sectionRepositoryProvider) {
    return new CommonProvideModule_GetSectionUseCaseFactory(sectionRepositoryProvider);
  }

  public static GetSectionsUseCase getSectionUseCase(SectionRepository sectionRepository) {
    // A null from the module's getSectionUseCase ends in a NullPointerException rather than a null
    // use case.
    return Preconditions.checkNotNullFromProvides(CommonProvideModule.INSTANCE.getSectionUseCase(sectionRepository));
  }
}
