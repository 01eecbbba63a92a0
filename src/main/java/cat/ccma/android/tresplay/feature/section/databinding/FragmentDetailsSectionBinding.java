/*
 * Binds the details-section screen, whose only required child is a CCMAWebView. inflate builds the
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks the web view
 * up by ID and throws a NullPointerException with the resource name if it is absent. Otherwise it
 * stores the web view together with the root, cast to ConstraintLayout.
 */
package cat.ccma.android.tresplay.feature.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.CCMAWebView;
import cat.ccma.android.tresplay.feature.section.R;

public final class FragmentDetailsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CCMAWebView detailsSectionWebView;

  private FragmentDetailsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CCMAWebView detailsSectionWebView) {
    this.rootView = rootView;
    this.detailsSectionWebView = detailsSectionWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__details_section, parent, false);
    // attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailsSectionWebView;
      CCMAWebView detailsSectionWebView = ViewBindings.findChildViewById(rootView, id);
      if (detailsSectionWebView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is of another type.
      return new FragmentDetailsSectionBinding((ConstraintLayout) rootView, detailsSectionWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
