/*
 * Binds a single onboarding list item layout. inflate builds the tree, and bind finds the one
 * required image view and wraps it together with the ConstraintLayout root. A missing image makes
 * bind throw a NullPointerException naming the ID, and a root of another type fails the cast.
 */
package cat.ccma.android.tresplay.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.ui.customviews.CommonAspectRatioImageView;
import cat.ccma.android.tresplay.feature.onboarding.R;

public final class OnboardingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAspectRatioImageView onboardingImgItem;

  private OnboardingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAspectRatioImageView onboardingImgItem) {
    this.rootView = rootView;
    this.onboardingImgItem = onboardingImgItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the item layout params based on that
    // parent; with a null parent they stay unset.
    View root = inflater.inflate(R.layout.onboarding_list_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboardingImgItem;
      CommonAspectRatioImageView onboardingImgItem = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImgItem == null) {
        break missingId;
      }

      return new OnboardingListItemBinding((ConstraintLayout) rootView, onboardingImgItem);
    }
    // Only reached when the image lookup returned null; id then holds the onboardingImgItem ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
