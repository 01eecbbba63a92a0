/*
 * Supplies OnboardingRemoteDataSource by delegating to
 * RemoteModule.onboardingRemoteDatasourceProvider. get() and the static method share one path, so
 * callers holding a module can skip the factory object and still get the same null check.
 */
package cat.ccma.android.tresplay.data.remote.di;

import cat.ccma.android.tresplay.data.datasource.onboarding.OnboardingRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_OnboardingRemoteDatasourceProviderFactory implements Factory<OnboardingRemoteDataSource> {

    private final RemoteModule module;

    public RemoteModule_OnboardingRemoteDatasourceProviderFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public OnboardingRemoteDataSource get() {
        // The module is called again on every invocation; nothing is cached in this class.
        return onboardingRemoteDatasourceProvider(module);
    }

    public static RemoteModule_OnboardingRemoteDatasourceProviderFactory create(
            RemoteModule module) {
        return new RemoteModule_OnboardingRemoteDatasourceProviderFactory(module);
    }

    public static OnboardingRemoteDataSource onboardingRemoteDatasourceProvider(RemoteModule module) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.onboardingRemoteDatasourceProvider());
    }
}
