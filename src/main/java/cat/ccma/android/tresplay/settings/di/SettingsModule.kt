/*
 * Dagger module that builds the settings use case from an injected settings repository; because no
 * scope is declared, each injection gets a new instance.
 */
package cat.ccma.android.tresplay.settings.di

import cat.ccma.android.tresplay.data.repository.settings.SettingsRepository
import cat.ccma.android.tresplay.settings.domain.SettingsUseCase
import cat.ccma.android.tresplay.settings.domain.SettingsUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
object SettingsModule {
    @Provides
    fun getGDPRItemsUseCaseProvider(repository: SettingsRepository): SettingsUseCase {
        return SettingsUseCaseImpl(repository)
    }
}
