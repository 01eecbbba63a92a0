/*
 * Binds the last-days screen layout to a typed holder. Either inflate overload builds the view
 * tree from the layout resource and passes its root to bind. Bind finds the required web view by
 * id and keeps it next to the root; if the lookup fails, bind throws instead of returning a
 * partial binding.
 */
package cat.ccma.android.tresplay.feature.lastdays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.CCMAWebView;
import cat.ccma.android.tresplay.feature.lastdays.R;

public final class FragmentLastDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CCMAWebView lastDaysWebView;

  private FragmentLastDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull CCMAWebView lastDaysWebView) {
    this.rootView = rootView;
    this.lastDaysWebView = lastDaysWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent lend its layout parameters
    // without attaching the view twice; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment__last_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastDaysBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.lastDaysWebView;
      CCMAWebView lastDaysWebView = ViewBindings.findChildViewById(rootView, id);
      if (lastDaysWebView == null) {
        break missingId;
      }

      return new FragmentLastDaysBinding((ConstraintLayout) rootView, lastDaysWebView);
    }
    // getResourceName yields a readable package:id/name string for the error message instead of
    // the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
