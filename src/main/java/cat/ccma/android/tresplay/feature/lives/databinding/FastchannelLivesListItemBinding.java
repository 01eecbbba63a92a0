/*
 * Connects the views of the fastchannel_lives_list_item layout to typed fields, so a list item can
 * be filled in without repeated lookups. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind finds each required child by id, casts the root to
 * ConstraintLayout and creates the immutable holder through the private constructor. If a child is
 * absent, bind throws a NullPointerException that names the resource, so the layout and this class
 * must keep the same ids and view types.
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

public final class FastchannelLivesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fastChannelCenterGuideline;

  @NonNull
  public final ImageView fastChannelImageViewPlayIcon;

  @NonNull
  public final ImageView fastChannelLiveChannelIconImageView;

  @NonNull
  public final CommonAspectRatioImageView fastChannelLiveThumbnailImageView;

  @NonNull
  public final MaterialTextView fastChannelLiveTitleLabel;

  @NonNull
  public final MaterialTextView fastChannelNotAvailableLabel;

  /**
   * This is the same object as rootView. bind fills it by casting the root, because the child
   * lookup searches only below the root and cannot match the root's own id.
   */
  @NonNull
  public final ConstraintLayout goodMorningLiveContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance. Each child view passed
   * in has already passed bind's null check.
   */
  private FastchannelLivesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fastChannelCenterGuideline, @NonNull ImageView fastChannelImageViewPlayIcon,
      @NonNull ImageView fastChannelLiveChannelIconImageView,
      @NonNull CommonAspectRatioImageView fastChannelLiveThumbnailImageView,
      @NonNull MaterialTextView fastChannelLiveTitleLabel,
      @NonNull MaterialTextView fastChannelNotAvailableLabel,
      @NonNull ConstraintLayout goodMorningLiveContainer) {
    this.rootView = rootView;
    this.fastChannelCenterGuideline = fastChannelCenterGuideline;
    this.fastChannelImageViewPlayIcon = fastChannelImageViewPlayIcon;
    this.fastChannelLiveChannelIconImageView = fastChannelLiveChannelIconImageView;
    this.fastChannelLiveThumbnailImageView = fastChannelLiveThumbnailImageView;
    this.fastChannelLiveTitleLabel = fastChannelLiveTitleLabel;
    this.fastChannelNotAvailableLabel = fastChannelNotAvailableLabel;
    this.goodMorningLiveContainer = goodMorningLiveContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a container and
   * is not attached to one.
   */
  @NonNull
  public static FastchannelLivesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastchannelLivesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent without
    // adding the view; attaching is done separately below. When attachToParent is true, parent
    // must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fastchannel_lives_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view inflated from this layout, including one inflated elsewhere. The checks
   * run in field order, so if two views are missing, the earlier one in this sequence is the id
   * reported.
   */
  @NonNull
  public static FastchannelLivesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fastChannelCenterGuideline;
      Guideline fastChannelCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelCenterGuideline == null) {
        break missingId;
      }

      id = R.id.fastChannelImageViewPlayIcon;
      ImageView fastChannelImageViewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelImageViewPlayIcon == null) {
        break missingId;
      }

      id = R.id.fastChannelLiveChannelIconImageView;
      ImageView fastChannelLiveChannelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelLiveChannelIconImageView == null) {
        break missingId;
      }

      id = R.id.fastChannelLiveThumbnailImageView;
      CommonAspectRatioImageView fastChannelLiveThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelLiveThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.fastChannelLiveTitleLabel;
      MaterialTextView fastChannelLiveTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelLiveTitleLabel == null) {
        break missingId;
      }

      id = R.id.fastChannelNotAvailableLabel;
      MaterialTextView fastChannelNotAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelNotAvailableLabel == null) {
        break missingId;
      }

      ConstraintLayout goodMorningLiveContainer = (ConstraintLayout) rootView;

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new FastchannelLivesListItemBinding((ConstraintLayout) rootView,
          fastChannelCenterGuideline, fastChannelImageViewPlayIcon,
          fastChannelLiveChannelIconImageView, fastChannelLiveThumbnailImageView,
          fastChannelLiveTitleLabel, fastChannelNotAvailableLabel, goodMorningLiveContainer);
    }
    // getResourceName turns the numeric id left in id into its resource name, so the message names
    // the view rather than a bare integer. An id with no resource name makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
