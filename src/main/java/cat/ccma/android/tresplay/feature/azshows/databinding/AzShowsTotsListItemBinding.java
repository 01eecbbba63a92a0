/*
 * Gives typed access to the az_shows_tots_list_item layout, a LinearLayoutCompat holding a section
 * title TextView and a RecyclerView. The inflate overloads inflate the layout and pass its root to
 * bind, which finds both children by id and throws if either is absent, naming the first missing
 * one.
 */
package cat.ccma.android.tresplay.feature.azshows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.azshows.R;

public final class AzShowsTotsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the view reference is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView azshowsListItems;

  @NonNull
  public final TextView azshowsSectionTitle;

  private AzShowsTotsListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView azshowsListItems, @NonNull TextView azshowsSectionTitle) {
    this.rootView = rootView;
    this.azshowsListItems = azshowsListItems;
    this.azshowsSectionTitle = azshowsSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AzShowsTotsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzShowsTotsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root; with attachToParent true it
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.az_shows_tots_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzShowsTotsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the error names azshowsListItems.
      id = R.id.azshowsListItems;
      RecyclerView azshowsListItems = ViewBindings.findChildViewById(rootView, id);
      if (azshowsListItems == null) {
        break missingId;
      }

      id = R.id.azshowsSectionTitle;
      TextView azshowsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (azshowsSectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new AzShowsTotsListItemBinding((LinearLayoutCompat) rootView, azshowsListItems,
          azshowsSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
