/*
 * Wraps the multimedia_item layout and holds typed references to its nine required child views,
 * among them four text labels, three images, an inner container and a progress indicator. Both
 * inflate overloads route through bind, which resolves each child by id in a fixed order and stops
 * at the first one that is absent. The root is private and exposed only through getRoot, while the
 * child references are public and final, so callers set their content directly once binding has
 * succeeded.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class MultimediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView muldimediaTitleLabel;

  @NonNull
  public final MaterialTextView multimediaEthicCodeLabel;

  @NonNull
  public final CommonAspectRatioImageView multimediaImageView;

  @NonNull
  public final ImageView multimediaImageViewDuration;

  /**
   * A nested ConstraintLayout, distinct from the root; it is found by id like the other children
   * rather than taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout multimediaInfoContainer;

  @NonNull
  public final MaterialTextView multimediaLabelDuration;

  @NonNull
  public final ImageView multimediaPlayImage;

  @NonNull
  public final LinearProgressIndicator multimediaProgressBar;

  @NonNull
  public final MaterialTextView multimediaSubtitleLabel;

  /**
   * Private, so instances come only from bind, which passes in only views it has already found and
   * checked for null.
   */
  private MultimediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView muldimediaTitleLabel,
      @NonNull MaterialTextView multimediaEthicCodeLabel,
      @NonNull CommonAspectRatioImageView multimediaImageView,
      @NonNull ImageView multimediaImageViewDuration,
      @NonNull ConstraintLayout multimediaInfoContainer,
      @NonNull MaterialTextView multimediaLabelDuration, @NonNull ImageView multimediaPlayImage,
      @NonNull LinearProgressIndicator multimediaProgressBar,
      @NonNull MaterialTextView multimediaSubtitleLabel) {
    this.rootView = rootView;
    this.muldimediaTitleLabel = muldimediaTitleLabel;
    this.multimediaEthicCodeLabel = multimediaEthicCodeLabel;
    this.multimediaImageView = multimediaImageView;
    this.multimediaImageViewDuration = multimediaImageViewDuration;
    this.multimediaInfoContainer = multimediaInfoContainer;
    this.multimediaLabelDuration = multimediaLabelDuration;
    this.multimediaPlayImage = multimediaPlayImage;
    this.multimediaProgressBar = multimediaProgressBar;
    this.multimediaSubtitleLabel = multimediaSubtitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultimediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so parent, when given, only supplies layout params.
    // Attaching happens in the next step so that bind receives the item's own root and not the
    // parent, which is what LayoutInflater.inflate returns when it attaches. A true flag with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.multimedia_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves the name of exactly the view that
      // was missing; with the order here, a layout that lacks both the title and the subtitle
      // reports the title.
      id = R.id.muldimediaTitleLabel;
      MaterialTextView muldimediaTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (muldimediaTitleLabel == null) {
        break missingId;
      }

      id = R.id.multimediaEthicCodeLabel;
      MaterialTextView multimediaEthicCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (multimediaEthicCodeLabel == null) {
        break missingId;
      }

      id = R.id.multimediaImageView;
      CommonAspectRatioImageView multimediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaImageView == null) {
        break missingId;
      }

      id = R.id.multimediaImageViewDuration;
      ImageView multimediaImageViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (multimediaImageViewDuration == null) {
        break missingId;
      }

      id = R.id.multimediaInfoContainer;
      ConstraintLayout multimediaInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (multimediaInfoContainer == null) {
        break missingId;
      }

      id = R.id.multimediaLabelDuration;
      MaterialTextView multimediaLabelDuration = ViewBindings.findChildViewById(rootView, id);
      if (multimediaLabelDuration == null) {
        break missingId;
      }

      id = R.id.multimediaPlayImage;
      ImageView multimediaPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (multimediaPlayImage == null) {
        break missingId;
      }

      id = R.id.multimediaProgressBar;
      LinearProgressIndicator multimediaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (multimediaProgressBar == null) {
        break missingId;
      }

      id = R.id.multimediaSubtitleLabel;
      MaterialTextView multimediaSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (multimediaSubtitleLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is of another type.
      return new MultimediaItemBinding((ConstraintLayout) rootView, muldimediaTitleLabel,
          multimediaEthicCodeLabel, multimediaImageView, multimediaImageViewDuration,
          multimediaInfoContainer, multimediaLabelDuration, multimediaPlayImage,
          multimediaProgressBar, multimediaSubtitleLabel);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, and it
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
