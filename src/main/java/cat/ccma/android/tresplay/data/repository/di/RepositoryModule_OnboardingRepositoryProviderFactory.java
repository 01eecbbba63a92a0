/*
 * Builds an OnboardingRepository for Dagger out of an OnboardingRemoteDataSource and the app
 * dispatchers. get() resolves the two providers and hands the values to the static
 * onboardingRepositoryProvider helper. The helper delegates construction to
 * RepositoryModule.INSTANCE and rejects null. create() wires the same two providers as the public
 * constructor.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.onboarding.OnboardingRemoteDataSource;
import cat.ccma.android.tresplay.data.repository.onboarding.OnboardingRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_OnboardingRepositoryProviderFactory implements Factory<OnboardingRepository> {
  private final Provider<OnboardingRemoteDataSource> onboardingRemoteDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public RepositoryModule_OnboardingRepositoryProviderFactory(
      Provider<OnboardingRemoteDataSource> onboardingRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.onboardingRemoteDataSourceProvider = onboardingRemoteDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Each call re-resolves both providers and asks the module again. The factory itself holds no
    // repository.
    return onboardingRepositoryProvider(onboardingRemoteDataSourceProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_OnboardingRepositoryProviderFactory create(
      Provider<OnboardingRemoteDataSource> onboardingRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new RepositoryModule_OnboardingRepositoryProviderFactory(onboardingRemoteDataSourceProvider, appDispatchersProvider);
  }

  public static OnboardingRepository onboardingRepositoryProvider(
      OnboardingRemoteDataSource onboardingRemoteDataSource, AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // keeping null out of the object graph.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.onboardingRepositoryProvider(onboardingRemoteDataSource, appDispatchers));
  }
}
