/*
 * Gives typed access to the az_shows_audio_list_item layout, a MaterialCardView holding an
 * aspect-ratio image and a program-name label. The inflate overloads inflate the layout and pass
 * its root to bind, which looks up both children by id and throws a NullPointerException naming
 * the first one that is absent.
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

public final class AzShowsAudioListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CommonAspectRatioImageView azshowsImgItem;

  @NonNull
  public final TextView azshowsLabelNameProgram;

  private AzShowsAudioListItemBinding(@NonNull MaterialCardView rootView,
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
  public static AzShowsAudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzShowsAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always gets the card itself;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.az_shows_audio_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzShowsAudioListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    // A failed lookup breaks out of this block with id left on the missing view, skipping the
    // return and reaching the throw.
    missingId: {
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

      // The cast requires the layout root to be a MaterialCardView.
      return new AzShowsAudioListItemBinding((MaterialCardView) rootView, azshowsImgItem,
          azshowsLabelNameProgram);
    }
    // The numeric id is turned into its full resource name so the message names the view, for
    // example one ending in id/azshowsLabelNameProgram when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
