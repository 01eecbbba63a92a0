/*
 * Binds the fullscreen layout, whose root ConstraintLayout holds a PlayerWebView. Unlike the other
 * bindings, bind fills the container field with the root view itself instead of looking up a
 * child, so ccmaplayerContainerParent and getRoot return the same object. The player is the only
 * view looked up, and its absence raises a NullPointerException naming its id.
 */
package es.braratra.ccmaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.ccmaplayer.R;
import es.braratra.ccmaplayer.ui.PlayerWebView;

public final class CcmaplayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, set from the cast at the start of bind rather than found
   * by id.
   */
  @NonNull
  public final ConstraintLayout ccmaplayerContainerParent;

  @NonNull
  public final PlayerWebView ccmaplayerFsPlayer;

  private CcmaplayerFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccmaplayerContainerParent,
      @NonNull PlayerWebView ccmaplayerFsPlayer) {
    this.rootView = rootView;
    this.ccmaplayerContainerParent = ccmaplayerContainerParent;
    this.ccmaplayerFsPlayer = ccmaplayerFsPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcmaplayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcmaplayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the view is attached by addView below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ccmaplayer_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CcmaplayerFullscreenBinding.bind(root);
  }

  @NonNull
  public static CcmaplayerFullscreenBinding bind(@NonNull View rootView) {
    // The cast runs before the player lookup, so a root of another type fails with
    // ClassCastException before any missing-view check.
    ConstraintLayout ccmaplayerContainerParent = (ConstraintLayout) rootView;

    // With a single required child there is no labeled block; the missing-view error is built
    // inline.
    int id = R.id.ccmaplayer__fs__player;
    PlayerWebView ccmaplayerFsPlayer = ViewBindings.findChildViewById(rootView, id);
    if (ccmaplayerFsPlayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CcmaplayerFullscreenBinding((ConstraintLayout) rootView, ccmaplayerContainerParent,
        ccmaplayerFsPlayer);
  }
}
