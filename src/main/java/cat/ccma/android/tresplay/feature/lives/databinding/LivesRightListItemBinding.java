/*
 * Holds typed references to the views of the lives_right_list_item layout so callers can reach
 * them without repeated lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind finds each child by ID, checks that the required ones exist and passes them all to
 * the private constructor. The shadow image, the center guideline and the description label may be
 * null because bind accepts their absence; every other field is non-null once bind returns. The
 * container field and getRoot both refer to the same root ConstraintLayout.
 */
package cat.ccma.android.tresplay.feature.lives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.ui.customviews.CommonAspectRatioImageView;
import cat.ccma.android.tresplay.feature.lives.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class LivesRightListItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIconImageView;

  @Nullable
  public final ImageView channelImageViewShadow;

  @NonNull
  public final MaterialTextView channelTextViewNotAvailable;

  @Nullable
  public final Guideline liveCenterGuideline;

  @Nullable
  public final MaterialTextView liveDescriptionLabel;

  @NonNull
  public final ImageView liveImageViewPlayIcon;

  @NonNull
  public final LinearProgressIndicator liveProgressBar;

  @NonNull
  public final ConstraintLayout liveRightContainer;

  @NonNull
  public final CommonAspectRatioImageView liveThumbnailImageView;

  @NonNull
  public final MaterialTextView liveTitleLabel;

  private LivesRightListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelIconImageView, @Nullable ImageView channelImageViewShadow,
      @NonNull MaterialTextView channelTextViewNotAvailable,
      @Nullable Guideline liveCenterGuideline, @Nullable MaterialTextView liveDescriptionLabel,
      @NonNull ImageView liveImageViewPlayIcon, @NonNull LinearProgressIndicator liveProgressBar,
      @NonNull ConstraintLayout liveRightContainer,
      @NonNull CommonAspectRatioImageView liveThumbnailImageView,
      @NonNull MaterialTextView liveTitleLabel) {
    this.rootView = rootView;
    this.channelIconImageView = channelIconImageView;
    this.channelImageViewShadow = channelImageViewShadow;
    this.channelTextViewNotAvailable = channelTextViewNotAvailable;
    this.liveCenterGuideline = liveCenterGuideline;
    this.liveDescriptionLabel = liveDescriptionLabel;
    this.liveImageViewPlayIcon = liveImageViewPlayIcon;
    this.liveProgressBar = liveProgressBar;
    this.liveRightContainer = liveRightContainer;
    this.liveThumbnailImageView = liveThumbnailImageView;
    this.liveTitleLabel = liveTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivesRightListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_* attributes from the XML, so
    // the caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivesRightListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attaching is left to the explicit addView below, so bind sees the same root either way. If
    // attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.lives_right_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivesRightListItemBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first, so on a break it names the missing view; optional
    // lookups leave it unchanged because they never break.
    int id;
    // A required view that is not found jumps out of this block to the exception below, so
    // reaching the return means all six checked children were found.
    missingId: {
      id = R.id.channelIconImageView;
      ImageView channelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (channelIconImageView == null) {
        break missingId;
      }

      // This lookup is not checked, so a layout without this view gives a null field rather than
      // an error; the guideline and description label below work the same way.
      ImageView channelImageViewShadow = ViewBindings.findChildViewById(rootView, R.id.channelImageViewShadow);

      id = R.id.channelTextViewNotAvailable;
      MaterialTextView channelTextViewNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (channelTextViewNotAvailable == null) {
        break missingId;
      }

      Guideline liveCenterGuideline = ViewBindings.findChildViewById(rootView, R.id.liveCenterGuideline);

      MaterialTextView liveDescriptionLabel = ViewBindings.findChildViewById(rootView, R.id.liveDescriptionLabel);

      id = R.id.liveImageViewPlayIcon;
      ImageView liveImageViewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveImageViewPlayIcon == null) {
        break missingId;
      }

      id = R.id.liveProgressBar;
      LinearProgressIndicator liveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBar == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, and a root of any other type throws
      // ClassCastException here.
      ConstraintLayout liveRightContainer = (ConstraintLayout) rootView;

      id = R.id.liveThumbnailImageView;
      CommonAspectRatioImageView liveThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.liveTitleLabel;
      MaterialTextView liveTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleLabel == null) {
        break missingId;
      }

      return new LivesRightListItemBinding((ConstraintLayout) rootView, channelIconImageView,
          channelImageViewShadow, channelTextViewNotAvailable, liveCenterGuideline,
          liveDescriptionLabel, liveImageViewPlayIcon, liveProgressBar, liveRightContainer,
          liveThumbnailImageView, liveTitleLabel);
    }
    // Example: if liveImageViewPlayIcon is absent, id still holds R.id.liveImageViewPlayIcon.
    // getResourceName turns it into its full package:id/entry name, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
