/*
 * Declares the hook through which an AudioExoPlayerService instance receives its injected members.
 */
package cat.ccma.android.tresplay.audioplayer.service;

public interface AudioExoPlayerService_GeneratedInjector {
  void injectAudioExoPlayerService(AudioExoPlayerService audioExoPlayerService);
}
