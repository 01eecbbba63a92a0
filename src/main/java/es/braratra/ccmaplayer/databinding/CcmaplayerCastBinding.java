/*
 * Binds the cast layout, a ConstraintLayout root holding a background image and a play image, to
 * typed fields. inflate builds the view tree from R.layout.ccmaplayer_cast and hands it to bind,
 * which looks up both images by id. If one is absent, bind throws a NullPointerException that
 * names the first missing id. The web view layout's binding also calls bind directly on its
 * included cast view.
 */
package es.braratra.ccmaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.ccmaplayer.R;

public final class CcmaplayerCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ccmaplayerCastImageBg;

  @NonNull
  public final ImageView ccmaplayerCastImagePlay;

  /**
   * Private, so instances only come from bind, which has already confirmed that both images exist.
   */
  private CcmaplayerCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ccmaplayerCastImageBg, @NonNull ImageView ccmaplayerCastImagePlay) {
    this.rootView = rootView;
    this.ccmaplayerCastImageBg = ccmaplayerCastImageBg;
    this.ccmaplayerCastImagePlay = ccmaplayerCastImagePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcmaplayerCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcmaplayerCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is left to addView below, which throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.ccmaplayer_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CcmaplayerCastBinding.bind(root);
  }

  @NonNull
  public static CcmaplayerCastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the return; if only
    // the play image is absent, id holds ccmaplayer_cast__image__play when the break happens.
    missingId: {
      id = R.id.ccmaplayer_cast__image__bg;
      ImageView ccmaplayerCastImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerCastImageBg == null) {
        break missingId;
      }

      id = R.id.ccmaplayer_cast__image__play;
      ImageView ccmaplayerCastImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerCastImagePlay == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new CcmaplayerCastBinding((ConstraintLayout) rootView, ccmaplayerCastImageBg,
          ccmaplayerCastImagePlay);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
