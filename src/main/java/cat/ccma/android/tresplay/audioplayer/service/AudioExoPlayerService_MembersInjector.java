/*
 * Sets the viewModel field of an AudioExoPlayerService from a stored Provider of
 * AudioPlayerViewModel. Until injectMembers runs, the field keeps whatever value the service
 * already had.
 */
package cat.ccma.android.tresplay.audioplayer.service;

import cat.ccma.android.tresplay.audioplayer.viewmodel.AudioPlayerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioExoPlayerService_MembersInjector implements MembersInjector<AudioExoPlayerService> {
  private final Provider<AudioPlayerViewModel> viewModelProvider;

  public AudioExoPlayerService_MembersInjector(Provider<AudioPlayerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AudioExoPlayerService> create(
      Provider<AudioPlayerViewModel> viewModelProvider) {
    return new AudioExoPlayerService_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AudioExoPlayerService instance) {
    // A value is pulled from the provider on every call, so injecting the same service twice can
    // replace its view model with another instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AudioExoPlayerService instance,
      AudioPlayerViewModel viewModel) {
    // Plain field assignment, so viewModel must be visible within this package.
    instance.viewModel = viewModel;
  }
}
