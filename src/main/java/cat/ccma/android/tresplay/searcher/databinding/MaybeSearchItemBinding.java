/*
 * Holds typed references to the views of the maybe_search_item layout: an audio image, an
 * aspect-ratio image and a title label under a ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated view to bind, and
 * both paths end in bind. bind looks up every required child by id and fails at once if one is
 * absent. After construction the references never change, so the binding can be kept alongside the
 * view it wraps.
 */
package cat.ccma.android.tresplay.searcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.ui.customviews.CommonAspectRatioImageView;
import cat.ccma.android.tresplay.searcher.R;

import com.google.android.material.textview.MaterialTextView;

public final class MaybeSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView maybeLookingForImgAudio;

  @NonNull
  public final CommonAspectRatioImageView maybeLookingForImgItem;

  @NonNull
  public final MaterialTextView maybeLookingForTitleLabel;

  private MaybeSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView maybeLookingForImgAudio,
      @NonNull CommonAspectRatioImageView maybeLookingForImgItem,
      @NonNull MaterialTextView maybeLookingForTitleLabel) {
    this.rootView = rootView;
    this.maybeLookingForImgAudio = maybeLookingForImgAudio;
    this.maybeLookingForImgItem = maybeLookingForImgItem;
    this.maybeLookingForTitleLabel = maybeLookingForTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaybeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item: with no parent the root's layout params are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaybeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, with parent used only to build the root's
    // layout params, and attaching is done separately below. This means bind receives the item's
    // own root; attachToParent true also needs a non-null parent, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.maybe_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaybeSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this order, so if several are missing the exception names the audio
      // image first.
      id = R.id.maybeLookingForImgAudio;
      ImageView maybeLookingForImgAudio = ViewBindings.findChildViewById(rootView, id);
      if (maybeLookingForImgAudio == null) {
        break missingId;
      }

      id = R.id.maybeLookingForImgItem;
      CommonAspectRatioImageView maybeLookingForImgItem = ViewBindings.findChildViewById(rootView, id);
      if (maybeLookingForImgItem == null) {
        break missingId;
      }

      id = R.id.maybeLookingForTitleLabel;
      MaterialTextView maybeLookingForTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (maybeLookingForTitleLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new MaybeSearchItemBinding((ConstraintLayout) rootView, maybeLookingForImgAudio,
          maybeLookingForImgItem, maybeLookingForTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
