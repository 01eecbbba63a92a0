/*
 * Wraps the inflated fragment_video_player layout, whose root must be a ConstraintLayout, and
 * keeps a direct reference to its PlayerWebView child. Both inflate overloads lead into bind. bind
 * looks the child up by ID once, so callers never search the view tree again. If the child is
 * absent, bind fails at once and reports the resource name.
 */
package cat.ccma.android.tresplay.feature.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.videoplayer.R;

import es.braratra.ccmaplayer.ui.PlayerWebView;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerWebView videoPlayerWebview;

  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerWebView videoPlayerWebview) {
    this.rootView = rootView;
    this.videoPlayerWebview = videoPlayerWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the layout's own root rather
    // than the parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the ID of a missing view.
    int id;
    missingId: {
      id = R.id.videoPlayerWebview;
      PlayerWebView videoPlayerWebview = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, videoPlayerWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
