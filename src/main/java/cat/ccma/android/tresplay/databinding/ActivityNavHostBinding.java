/*
 * Gives typed access to the views of the activity__nav_host layout, whose root is a FrameLayout.
 * Both inflate overloads build the view tree and pass its root to bind, which finds each required
 * child by id and throws if one is absent. The child with id container is not kept as a plain view
 * but is wrapped in its own nested binding.
 */
package cat.ccma.android.tresplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.R;
import cat.ccma.android.tresplay.common.databinding.CommonBottomNavigationContainerBinding;
import cat.ccma.android.tresplay.common.ui.customviews.CommonCircularProgressCustomView;
import cat.ccma.android.tresplay.common.ui.customviews.CommonLoginStatusErrorCustomView;
import cat.ccma.android.tresplay.common.ui.customviews.CommonNetworkStatusCustomView;

public final class ActivityNavHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonCircularProgressCustomView completeScreenLoading;

  /**
   * Nested binding that bind makes from the view with id container, so that view's contents are
   * reached through this object rather than through a View field.
   */
  @NonNull
  public final CommonBottomNavigationContainerBinding container;

  @NonNull
  public final CommonLoginStatusErrorCustomView customViewLoginStatusError;

  @NonNull
  public final CommonNetworkStatusCustomView customViewScreenNetworkStatusError;

  private ActivityNavHostBinding(@NonNull FrameLayout rootView,
      @NonNull CommonCircularProgressCustomView completeScreenLoading,
      @NonNull CommonBottomNavigationContainerBinding container,
      @NonNull CommonLoginStatusErrorCustomView customViewLoginStatusError,
      @NonNull CommonNetworkStatusCustomView customViewScreenNetworkStatusError) {
    this.rootView = rootView;
    this.completeScreenLoading = completeScreenLoading;
    this.container = container;
    this.customViewLoginStatusError = customViewLoginStatusError;
    this.customViewScreenNetworkStatusError = customViewScreenNetworkStatusError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind receives the
    // layout's own root rather than the parent; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity__nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavHostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still naming the missing view.
    missingId: {
      id = R.id.completeScreenLoading;
      CommonCircularProgressCustomView completeScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (completeScreenLoading == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Only the presence of the container view is checked here; its contents are handled by the
      // nested binding.
      CommonBottomNavigationContainerBinding containerBinding = CommonBottomNavigationContainerBinding.bind(container);

      id = R.id.customViewLoginStatusError;
      CommonLoginStatusErrorCustomView customViewLoginStatusError = ViewBindings.findChildViewById(rootView, id);
      if (customViewLoginStatusError == null) {
        break missingId;
      }

      id = R.id.customViewScreenNetworkStatusError;
      CommonNetworkStatusCustomView customViewScreenNetworkStatusError = ViewBindings.findChildViewById(rootView, id);
      if (customViewScreenNetworkStatusError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNavHostBinding((FrameLayout) rootView, completeScreenLoading,
          containerBinding, customViewLoginStatusError, customViewScreenNetworkStatusError);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
