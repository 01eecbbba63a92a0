/*
 * Binds the section list screen. Its one required child is the RecyclerView sectionListItems,
 * which bind finds by ID after inflate builds the tree. A missing list yields a
 * NullPointerException carrying the resource name; otherwise the list is stored beside the root,
 * which getRoot returns.
 */
package cat.ccma.android.tresplay.feature.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.section.R;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sectionListItems;

  private FragmentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sectionListItems) {
    this.rootView = rootView;
    this.sectionListItems = sectionListItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__section, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionListItems;
      RecyclerView sectionListItems = ViewBindings.findChildViewById(rootView, id);
      if (sectionListItems == null) {
        break missingId;
      }

      return new FragmentSectionBinding((ConstraintLayout) rootView, sectionListItems);
    }
    // id still holds the sectionListItems ID here, since it is the only required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
