/*
 * Wraps one row of the legal_condition_list_item layout. Inflate produces the row, adding it to a
 * parent by hand when asked. Bind looks up the button, separator and title label under the root,
 * and reuses the root LinearLayout itself as legalConditionContainer. The lookups run in a fixed
 * order, and the first one that returns null ends the binding with an exception naming that view's
 * ID. So a layout missing both the button and the label reports only the button.
 */
package cat.ccma.android.ccmagdprmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmagdprmanager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LegalConditionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton legalConditionButton;

  @NonNull
  public final LinearLayout legalConditionContainer;

  @NonNull
  public final View legalConditionSeparatorView;

  @NonNull
  public final MaterialTextView legalConditionTitleLabel;

  private LegalConditionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton legalConditionButton, @NonNull LinearLayout legalConditionContainer,
      @NonNull View legalConditionSeparatorView,
      @NonNull MaterialTextView legalConditionTitleLabel) {
    this.rootView = rootView;
    this.legalConditionButton = legalConditionButton;
    this.legalConditionContainer = legalConditionContainer;
    this.legalConditionSeparatorView = legalConditionSeparatorView;
    this.legalConditionTitleLabel = legalConditionTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalConditionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalConditionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when attachToParent is set, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.legal_condition_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalConditionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break always leaves the failing
    // view's ID there; for example, a row with a button but no separator fails with the
    // separator's ID.
    missingId: {
      id = R.id.legalConditionButton;
      MaterialButton legalConditionButton = ViewBindings.findChildViewById(rootView, id);
      if (legalConditionButton == null) {
        break missingId;
      }

      // The root is the container.
      LinearLayout legalConditionContainer = (LinearLayout) rootView;

      id = R.id.legalConditionSeparatorView;
      View legalConditionSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (legalConditionSeparatorView == null) {
        break missingId;
      }

      id = R.id.legalConditionTitleLabel;
      MaterialTextView legalConditionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalConditionTitleLabel == null) {
        break missingId;
      }

      // The container argument is the same cast root, so rootView and legalConditionContainer hold
      // the same LinearLayout.
      return new LegalConditionListItemBinding((LinearLayout) rootView, legalConditionButton,
          legalConditionContainer, legalConditionSeparatorView, legalConditionTitleLabel);
    }
    // Reached only through a break, after id was set by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
