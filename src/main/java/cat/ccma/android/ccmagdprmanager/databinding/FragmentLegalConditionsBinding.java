/*
 * Wraps the views of the fragment_legal_conditions layout in one object. Inflate builds the layout
 * and may add it to a parent. Bind then looks up the required children by ID. The root FrameLayout
 * is also used as legalConditionContainer, so only the RecyclerView is searched for. When it is
 * absent, bind throws a NullPointerException naming the missing ID instead of returning a partly
 * filled binding.
 */
package cat.ccma.android.ccmagdprmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmagdprmanager.R;

public final class FragmentLegalConditionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout legalConditionContainer;

  @NonNull
  public final RecyclerView legalConditionsRecyclerView;

  private FragmentLegalConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout legalConditionContainer,
      @NonNull RecyclerView legalConditionsRecyclerView) {
    this.rootView = rootView;
    this.legalConditionContainer = legalConditionContainer;
    this.legalConditionsRecyclerView = legalConditionsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view is inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand only when attachToParent is
    // set, so bind gets the same root either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_legal_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalConditionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the ID that was not
    // found, and the code after the block builds the error from it.
    missingId: {
      // The root is the container.
      FrameLayout legalConditionContainer = (FrameLayout) rootView;

      id = R.id.legalConditionsRecyclerView;
      RecyclerView legalConditionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (legalConditionsRecyclerView == null) {
        break missingId;
      }

      return new FragmentLegalConditionsBinding((FrameLayout) rootView, legalConditionContainer,
          legalConditionsRecyclerView);
    }
    // Reached only through the break; getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
