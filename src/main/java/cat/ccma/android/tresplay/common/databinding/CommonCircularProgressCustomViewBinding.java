/*
 * Binds the common_circular_progress_custom_view layout, whose RelativeLayout root doubles as the
 * container field and must hold one required image child. inflate creates the views and defers to
 * bind. bind casts the root and then fails with the missing view's resource name if the image
 * child is absent.
 */
package cat.ccma.android.tresplay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.R;

public final class CommonCircularProgressCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonCircularProgressContainer;

  @NonNull
  public final ImageView commonCircularProgressLoading;

  private CommonCircularProgressCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonCircularProgressContainer,
      @NonNull ImageView commonCircularProgressLoading) {
    this.rootView = rootView;
    this.commonCircularProgressContainer = commonCircularProgressContainer;
    this.commonCircularProgressLoading = commonCircularProgressLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCircularProgressCustomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is created detached and without container layout params, so attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCircularProgressCustomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added here, so a
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.common_circular_progress_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCircularProgressCustomViewBinding bind(@NonNull View rootView) {
    // The container is the root itself, so it is cast rather than looked up, and a root of another
    // type throws ClassCastException before any id is checked.
    RelativeLayout commonCircularProgressContainer = (RelativeLayout) rootView;

    int id = R.id.commonCircularProgressLoading;
    ImageView commonCircularProgressLoading = ViewBindings.findChildViewById(rootView, id);
    if (commonCircularProgressLoading == null) {
      // Only one child is required, so this is the only missing-id failure, and its message names
      // commonCircularProgressLoading.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CommonCircularProgressCustomViewBinding((RelativeLayout) rootView,
        commonCircularProgressContainer, commonCircularProgressLoading);
  }
}
