/*
 * Gives the launcher screen typed access to the one required view in its layout, a Lottie
 * animation view. Inflation produces the view tree, and bind checks it by locating that view under
 * the root. On success it returns a holder whose root and animation fields are fixed at
 * construction; a missing view ends in an exception.
 */
package cat.ccma.android.tresplay.feature.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView fragmentLauncherLottie;

  private FragmentLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView fragmentLauncherLottie) {
    this.rootView = rootView;
    this.fragmentLauncherLottie = fragmentLauncherLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.fragmentLauncherLottie;
      // A null result means no matching view was found, which sends control to the error path
      // after the block.
      LottieAnimationView fragmentLauncherLottie = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLauncherLottie == null) {
        break missingId;
      }

      // Casting rootView means bind only accepts a view tree rooted at a ConstraintLayout.
      return new FragmentLauncherBinding((ConstraintLayout) rootView, fragmentLauncherLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
