/*
 * Declares the single method through which VideoPlayerFragment receives its injected members.
 */
package cat.ccma.android.tresplay.videoplayer.ui.fragment;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
