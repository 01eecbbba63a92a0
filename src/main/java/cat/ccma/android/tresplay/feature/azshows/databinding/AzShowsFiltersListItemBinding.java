/*
 * Gives typed access to the az_shows_filters_list_item layout, a LinearLayoutCompat whose one
 * required child is the filter MaterialButton. The inflate overloads inflate the layout and pass
 * its root to bind, which finds the button by id or throws.
 */
package cat.ccma.android.tresplay.feature.azshows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.azshows.R;

import com.google.android.material.button.MaterialButton;

public final class AzShowsFiltersListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton azshowsButtonFilter;

  private AzShowsFiltersListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton azshowsButtonFilter) {
    this.rootView = rootView;
    this.azshowsButtonFilter = azshowsButtonFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AzShowsFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzShowsFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent; the view is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.az_shows_filters_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzShowsFiltersListItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; id holds it if it is missing.
    int id;
    // When the button is absent, the block is left early and the throw below reports id.
    missingId: {
      id = R.id.azshowsButtonFilter;
      MaterialButton azshowsButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (azshowsButtonFilter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new AzShowsFiltersListItemBinding((LinearLayoutCompat) rootView, azshowsButtonFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
