/*
 * Connects the lives_left_list_item layout to typed fields for a live item: channel icon, play
 * icon, progress bar, thumbnail and labels, inside a ConstraintLayout root. inflate builds the
 * tree and hands the root to bind. bind requires six child views but looks up three others without
 * checks, so channelImageViewShadow, liveCenterGuideline and liveLeftDescriptionLabel may be null.
 * Callers must test those three before use. A missing required view ends bind with a
 * NullPointerException naming its resource id.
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

public final class LivesLeftListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIconImageView;

  /**
   * This is null when the inflated layout has no view with this id; it is filled by an unchecked
   * lookup in bind.
   */
  @Nullable
  public final ImageView channelImageViewShadow;

  @NonNull
  public final MaterialTextView channelTextViewNotAvailable;

  /**
   * This may be null, like the shadow, because bind does not check its lookup.
   */
  @Nullable
  public final Guideline liveCenterGuideline;

  @NonNull
  public final ImageView liveImageViewPlayIcon;

  /**
   * This is the root view itself, set in bind by casting, since lookups by id only reach the
   * root's descendants.
   */
  @NonNull
  public final ConstraintLayout liveLeftContainer;

  /**
   * This may be null, because bind looks it up without a check; callers must test it before
   * setting text.
   */
  @Nullable
  public final MaterialTextView liveLeftDescriptionLabel;

  @NonNull
  public final LinearProgressIndicator liveProgressBar;

  @NonNull
  public final CommonAspectRatioImageView liveThumbnailImageView;

  @NonNull
  public final MaterialTextView liveTitleLabel;

  private LivesLeftListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelIconImageView, @Nullable ImageView channelImageViewShadow,
      @NonNull MaterialTextView channelTextViewNotAvailable,
      @Nullable Guideline liveCenterGuideline, @NonNull ImageView liveImageViewPlayIcon,
      @NonNull ConstraintLayout liveLeftContainer,
      @Nullable MaterialTextView liveLeftDescriptionLabel,
      @NonNull LinearProgressIndicator liveProgressBar,
      @NonNull CommonAspectRatioImageView liveThumbnailImageView,
      @NonNull MaterialTextView liveTitleLabel) {
    this.rootView = rootView;
    this.channelIconImageView = channelIconImageView;
    this.channelImageViewShadow = channelImageViewShadow;
    this.channelTextViewNotAvailable = channelTextViewNotAvailable;
    this.liveCenterGuideline = liveCenterGuideline;
    this.liveImageViewPlayIcon = liveImageViewPlayIcon;
    this.liveLeftContainer = liveLeftContainer;
    this.liveLeftDescriptionLabel = liveLeftDescriptionLabel;
    this.liveProgressBar = liveProgressBar;
    this.liveThumbnailImageView = liveThumbnailImageView;
    this.liveTitleLabel = liveTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivesLeftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivesLeftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The view is added to it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lives_left_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivesLeftListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // the shadow, guideline and description are optional.
    int id;
    missingId: {
      id = R.id.channelIconImageView;
      ImageView channelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (channelIconImageView == null) {
        break missingId;
      }

      // The optional lookups pass their id directly and never assign id. A missing optional view
      // therefore cannot change which id a later failure reports, and it causes no break.
      ImageView channelImageViewShadow = ViewBindings.findChildViewById(rootView, R.id.channelImageViewShadow);

      id = R.id.channelTextViewNotAvailable;
      MaterialTextView channelTextViewNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (channelTextViewNotAvailable == null) {
        break missingId;
      }

      // If this view is absent, the lookup yields null and construction still goes ahead.
      Guideline liveCenterGuideline = ViewBindings.findChildViewById(rootView, R.id.liveCenterGuideline);

      id = R.id.liveImageViewPlayIcon;
      ImageView liveImageViewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveImageViewPlayIcon == null) {
        break missingId;
      }

      // The cast runs before the progress bar, thumbnail and title checks, so a root of another
      // type throws a ClassCastException even if those views are also missing.
      ConstraintLayout liveLeftContainer = (ConstraintLayout) rootView;

      // If the layout has no description label, this is null and the binding is still built.
      MaterialTextView liveLeftDescriptionLabel = ViewBindings.findChildViewById(rootView, R.id.liveLeftDescriptionLabel);

      // Required views are checked in field order. For example, if the progress bar and the title
      // are both missing, the progress bar's id is reported.
      id = R.id.liveProgressBar;
      LinearProgressIndicator liveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBar == null) {
        break missingId;
      }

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

      // By this point all six required views are non-null, while the three optional ones are
      // passed through as found, possibly null.
      return new LivesLeftListItemBinding((ConstraintLayout) rootView, channelIconImageView,
          channelImageViewShadow, channelTextViewNotAvailable, liveCenterGuideline,
          liveImageViewPlayIcon, liveLeftContainer, liveLeftDescriptionLabel, liveProgressBar,
          liveThumbnailImageView, liveTitleLabel);
    }
    // id holds the last required id assigned before the break, so the message names the view whose
    // check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
