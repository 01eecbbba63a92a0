/*
 * Connects the good_morning_lives_list_item layout to typed fields for a live item: a guideline,
 * the channel icon, the play icon, the thumbnail and two labels, inside a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind checks each required child in field order,
 * casts the root and creates the immutable holder. The root appears twice, as rootView and as
 * goodMorningLiveContainer, so either field reaches the same ConstraintLayout. Any missing child
 * ends in a NullPointerException that carries its resource name.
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

import com.google.android.material.textview.MaterialTextView;

public final class GoodMorningLivesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline goodMorningCenterGuideline;

  @NonNull
  public final ImageView goodMorningLiveChannelIconImageView;

  /**
   * This holds the root view itself, set by casting in bind, because lookups by id only search the
   * root's descendants.
   */
  @NonNull
  public final ConstraintLayout goodMorningLiveContainer;

  @NonNull
  public final ImageView goodMorningLiveImageViewPlayIcon;

  @NonNull
  public final CommonAspectRatioImageView goodMorningLiveThumbnailImageView;

  @NonNull
  public final MaterialTextView goodMorningLiveTitleLabel;

  @NonNull
  public final MaterialTextView goodMorningNotAvailableLabel;

  /**
   * The constructor is private; bind is the sole caller and passes each child view only after
   * checking it is non-null.
   */
  private GoodMorningLivesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline goodMorningCenterGuideline,
      @NonNull ImageView goodMorningLiveChannelIconImageView,
      @NonNull ConstraintLayout goodMorningLiveContainer,
      @NonNull ImageView goodMorningLiveImageViewPlayIcon,
      @NonNull CommonAspectRatioImageView goodMorningLiveThumbnailImageView,
      @NonNull MaterialTextView goodMorningLiveTitleLabel,
      @NonNull MaterialTextView goodMorningNotAvailableLabel) {
    this.rootView = rootView;
    this.goodMorningCenterGuideline = goodMorningCenterGuideline;
    this.goodMorningLiveChannelIconImageView = goodMorningLiveChannelIconImageView;
    this.goodMorningLiveContainer = goodMorningLiveContainer;
    this.goodMorningLiveImageViewPlayIcon = goodMorningLiveImageViewPlayIcon;
    this.goodMorningLiveThumbnailImageView = goodMorningLiveThumbnailImageView;
    this.goodMorningLiveTitleLabel = goodMorningLiveTitleLabel;
    this.goodMorningNotAvailableLabel = goodMorningNotAvailableLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the item has no container layout params and is left
   * unattached.
   */
  @NonNull
  public static GoodMorningLivesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodMorningLivesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.good_morning_lives_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so the reported id is the first absent one in that order. For
   * example, if both the title and the play icon are missing, the play icon is named.
   */
  @NonNull
  public static GoodMorningLivesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goodMorningCenterGuideline;
      Guideline goodMorningCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningCenterGuideline == null) {
        break missingId;
      }

      id = R.id.goodMorningLiveChannelIconImageView;
      ImageView goodMorningLiveChannelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningLiveChannelIconImageView == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException here, even when views checked later are also missing.
      ConstraintLayout goodMorningLiveContainer = (ConstraintLayout) rootView;

      id = R.id.goodMorningLiveImageViewPlayIcon;
      ImageView goodMorningLiveImageViewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningLiveImageViewPlayIcon == null) {
        break missingId;
      }

      id = R.id.goodMorningLiveThumbnailImageView;
      CommonAspectRatioImageView goodMorningLiveThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningLiveThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.goodMorningLiveTitleLabel;
      MaterialTextView goodMorningLiveTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningLiveTitleLabel == null) {
        break missingId;
      }

      id = R.id.goodMorningNotAvailableLabel;
      MaterialTextView goodMorningNotAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningNotAvailableLabel == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object already stored in
      // goodMorningLiveContainer.
      return new GoodMorningLivesListItemBinding((ConstraintLayout) rootView,
          goodMorningCenterGuideline, goodMorningLiveChannelIconImageView, goodMorningLiveContainer,
          goodMorningLiveImageViewPlayIcon, goodMorningLiveThumbnailImageView,
          goodMorningLiveTitleLabel, goodMorningNotAvailableLabel);
    }
    // The message is built from the id left by the last assignment before the break, which is the
    // view that failed its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
