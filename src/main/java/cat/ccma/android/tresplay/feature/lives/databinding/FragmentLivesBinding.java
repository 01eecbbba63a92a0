/*
 * Connects the fragment_lives layout to typed fields: a SwipeRefreshLayout and the RecyclerView of
 * lives, both found below a ConstraintLayout root. The inflate methods feed their root into bind,
 * which checks both children and throws a NullPointerException naming the first missing one.
 */
package cat.ccma.android.tresplay.feature.lives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.lives.R;

public final class FragmentLivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout livesContainerSwipeToRefresh;

  @NonNull
  public final RecyclerView livesListItems;

  private FragmentLivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout livesContainerSwipeToRefresh,
      @NonNull RecyclerView livesListItems) {
    this.rootView = rootView;
    this.livesContainerSwipeToRefresh = livesContainerSwipeToRefresh;
    this.livesListItems = livesListItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, and only when asked; attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The swipe container is looked up first, so it is the one reported if both views are
      // missing. The list is searched from the root, not inside the swipe container, so it can sit
      // at any depth below the root.
      id = R.id.livesContainerSwipeToRefresh;
      SwipeRefreshLayout livesContainerSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (livesContainerSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.livesListItems;
      RecyclerView livesListItems = ViewBindings.findChildViewById(rootView, id);
      if (livesListItems == null) {
        break missingId;
      }

      // Unlike the item bindings, this class exposes the root under no second field, so callers
      // reach it through getRoot.
      return new FragmentLivesBinding((ConstraintLayout) rootView, livesContainerSwipeToRefresh,
          livesListItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
