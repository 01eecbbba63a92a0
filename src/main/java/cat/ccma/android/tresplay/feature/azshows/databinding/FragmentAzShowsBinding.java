/*
 * Gives typed access to the fragment__az_shows layout: a ConstraintLayout holding three
 * RecyclerViews, the audio and video filter images, their LinearLayoutCompat container, a loading
 * indicator and error views. The inflate overloads inflate the layout and pass its root to bind,
 * which finds eight children that must exist and two that may be absent. A missing required child
 * makes bind throw, naming the first one in lookup order, while the two optional ones,
 * azshowsDivider and azshowsError, are stored as null instead.
 */
package cat.ccma.android.tresplay.feature.azshows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.ui.customviews.CommonCircularProgressCustomView;
import cat.ccma.android.tresplay.common.ui.customviews.CommonErrorCustomView;
import cat.ccma.android.tresplay.feature.azshows.R;

public final class FragmentAzShowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView azShowsSectionListItems;

  /**
   * Required, unlike azshowsError, which has the same type but may be null.
   */
  @NonNull
  public final CommonErrorCustomView azshowFilterErrorListItems;

  @NonNull
  public final CommonCircularProgressCustomView azshowFilterLoadingListItems;

  @NonNull
  public final RecyclerView azshowsAlphabetListItems;

  /**
   * Null when the inflated layout has no view with id azshowsDivider, so callers must check it
   * before use.
   */
  @Nullable
  public final View azshowsDivider;

  /**
   * Null when the inflated layout has no view with id azshowsError; the separate error view
   * azshowFilterErrorListItems is required.
   */
  @Nullable
  public final CommonErrorCustomView azshowsError;

  @NonNull
  public final RecyclerView azshowsListItems;

  @NonNull
  public final ImageView filterAudio;

  @NonNull
  public final ImageView filterVideo;

  @NonNull
  public final LinearLayoutCompat filtersAZView;

  private FragmentAzShowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView azShowsSectionListItems,
      @NonNull CommonErrorCustomView azshowFilterErrorListItems,
      @NonNull CommonCircularProgressCustomView azshowFilterLoadingListItems,
      @NonNull RecyclerView azshowsAlphabetListItems, @Nullable View azshowsDivider,
      @Nullable CommonErrorCustomView azshowsError, @NonNull RecyclerView azshowsListItems,
      @NonNull ImageView filterAudio, @NonNull ImageView filterVideo,
      @NonNull LinearLayoutCompat filtersAZView) {
    this.rootView = rootView;
    this.azShowsSectionListItems = azShowsSectionListItems;
    this.azshowFilterErrorListItems = azshowFilterErrorListItems;
    this.azshowFilterLoadingListItems = azshowFilterLoadingListItems;
    this.azshowsAlphabetListItems = azshowsAlphabetListItems;
    this.azshowsDivider = azshowsDivider;
    this.azshowsError = azshowsError;
    this.azshowsListItems = azshowsListItems;
    this.filterAudio = filterAudio;
    this.filterVideo = filterVideo;
    this.filtersAZView = filtersAZView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAzShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAzShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always gets the ConstraintLayout; attachToParent
    // true adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment__az_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAzShowsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    // The divider and the error view are optional and may be null.
    int id;
    missingId: {
      // Required lookups run in field order, so a layout missing both azShowsSectionListItems and
      // filterVideo reports azShowsSectionListItems.
      id = R.id.azShowsSectionListItems;
      RecyclerView azShowsSectionListItems = ViewBindings.findChildViewById(rootView, id);
      if (azShowsSectionListItems == null) {
        break missingId;
      }

      id = R.id.azshowFilterErrorListItems;
      CommonErrorCustomView azshowFilterErrorListItems = ViewBindings.findChildViewById(rootView, id);
      if (azshowFilterErrorListItems == null) {
        break missingId;
      }

      id = R.id.azshowFilterLoadingListItems;
      CommonCircularProgressCustomView azshowFilterLoadingListItems = ViewBindings.findChildViewById(rootView, id);
      if (azshowFilterLoadingListItems == null) {
        break missingId;
      }

      id = R.id.azshowsAlphabetListItems;
      RecyclerView azshowsAlphabetListItems = ViewBindings.findChildViewById(rootView, id);
      if (azshowsAlphabetListItems == null) {
        break missingId;
      }

      // This lookup is optional: it does not assign id and has no null check, so an absent view
      // neither breaks out nor changes the reported id.
      View azshowsDivider = ViewBindings.findChildViewById(rootView, R.id.azshowsDivider);

      CommonErrorCustomView azshowsError = ViewBindings.findChildViewById(rootView, R.id.azshowsError);

      // id is set again here because the optional lookups above left it holding
      // azshowsAlphabetListItems.
      id = R.id.azshowsListItems;
      RecyclerView azshowsListItems = ViewBindings.findChildViewById(rootView, id);
      if (azshowsListItems == null) {
        break missingId;
      }

      id = R.id.filterAudio;
      ImageView filterAudio = ViewBindings.findChildViewById(rootView, id);
      if (filterAudio == null) {
        break missingId;
      }

      id = R.id.filterVideo;
      ImageView filterVideo = ViewBindings.findChildViewById(rootView, id);
      if (filterVideo == null) {
        break missingId;
      }

      id = R.id.filtersAZView;
      LinearLayoutCompat filtersAZView = ViewBindings.findChildViewById(rootView, id);
      if (filtersAZView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the two optional references
      // may be null here.
      return new FragmentAzShowsBinding((ConstraintLayout) rootView, azShowsSectionListItems,
          azshowFilterErrorListItems, azshowFilterLoadingListItems, azshowsAlphabetListItems,
          azshowsDivider, azshowsError, azshowsListItems, filterAudio, filterVideo, filtersAZView);
    }
    // Reached only through a break; getResourceName gives the full name of the first missing
    // required view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
