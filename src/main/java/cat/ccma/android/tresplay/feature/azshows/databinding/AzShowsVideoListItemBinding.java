/*
 * Gives typed access to the az_shows_video_list_item layout: a MaterialCardView root with an
 * aspect-ratio image and a program-name TextView, the same shape as the audio item binding. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up both children and
 * throws if either is missing.
 */
package cat.ccma.android.tresplay.feature.azshows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.ui.customviews.CommonAspectRatioImageView;
import cat.ccma.android.tresplay.feature.azshows.R;

import com.google.android.material.card.MaterialCardView;

public final class AzShowsVideoListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CommonAspectRatioImageView azshowsImgItem;

  @NonNull
  public final TextView azshowsLabelNameProgram;

  private AzShowsVideoListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CommonAspectRatioImageView azshowsImgItem,
      @NonNull TextView azshowsLabelNameProgram) {
    this.rootView = rootView;
    this.azshowsImgItem = azshowsImgItem;
    this.azshowsLabelNameProgram = azshowsLabelNameProgram;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AzShowsVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzShowsVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the card, not the parent; attachToParent then
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.az_shows_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzShowsVideoListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing the error names
      // azshowsImgItem.
      id = R.id.azshowsImgItem;
      CommonAspectRatioImageView azshowsImgItem = ViewBindings.findChildViewById(rootView, id);
      if (azshowsImgItem == null) {
        break missingId;
      }

      id = R.id.azshowsLabelNameProgram;
      TextView azshowsLabelNameProgram = ViewBindings.findChildViewById(rootView, id);
      if (azshowsLabelNameProgram == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; a different root throws
      // ClassCastException.
      return new AzShowsVideoListItemBinding((MaterialCardView) rootView, azshowsImgItem,
          azshowsLabelNameProgram);
    }
    // getResourceName converts id to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
