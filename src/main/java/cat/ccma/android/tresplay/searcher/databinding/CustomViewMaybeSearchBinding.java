/*
 * Typed holder for the views of the custom_view_maybe_search layout. inflate builds the view tree
 * and passes it to bind, which looks up the title label and then the recycler list by id and wraps
 * them with the root in a new instance. The first lookup that comes back null ends construction
 * with a NullPointerException naming that id, so a returned instance always holds non-null views.
 */
package cat.ccma.android.tresplay.searcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.searcher.R;

import com.google.android.material.textview.MaterialTextView;

public final class CustomViewMaybeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView customViewMaybeLookingForLabelTitle;

  @NonNull
  public final RecyclerView customViewMaybeLookingForList;

  private CustomViewMaybeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView customViewMaybeLookingForLabelTitle,
      @NonNull RecyclerView customViewMaybeLookingForList) {
    this.rootView = rootView;
    this.customViewMaybeLookingForLabelTitle = customViewMaybeLookingForLabelTitle;
    this.customViewMaybeLookingForList = customViewMaybeLookingForList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMaybeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMaybeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so bind always
    // gets the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_maybe_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMaybeSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.customViewMaybeLookingForLabelTitle;
      MaterialTextView customViewMaybeLookingForLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (customViewMaybeLookingForLabelTitle == null) {
        break missingId;
      }

      id = R.id.customViewMaybeLookingForList;
      RecyclerView customViewMaybeLookingForList = ViewBindings.findChildViewById(rootView, id);
      if (customViewMaybeLookingForList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CustomViewMaybeSearchBinding((ConstraintLayout) rootView,
          customViewMaybeLookingForLabelTitle, customViewMaybeLookingForList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
