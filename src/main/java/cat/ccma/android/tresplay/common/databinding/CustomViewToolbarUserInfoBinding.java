/*
 * Wraps the toolbar user-info layout, custom_view_toolbar_user_info, in a holder of typed view
 * references. inflate builds the tree and passes it to bind. bind checks for an icon image and two
 * labels by id and stores them with the ConstraintLayout root in final fields. A missing child
 * ends binding with a NullPointerException naming its id.
 */
package cat.ccma.android.tresplay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.R;

public final class CustomViewToolbarUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarImageViewUserIcon;

  @NonNull
  public final TextView toolbarLabelUserInitial;

  @NonNull
  public final TextView toolbarLabelUserName;

  /**
   * Private, so instances come only from bind, after the three children have been found.
   */
  private CustomViewToolbarUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toolbarImageViewUserIcon, @NonNull TextView toolbarLabelUserInitial,
      @NonNull TextView toolbarLabelUserName) {
    this.rootView = rootView;
    this.toolbarImageViewUserIcon = toolbarImageViewUserIcon;
    this.toolbarLabelUserInitial = toolbarLabelUserInitial;
    this.toolbarLabelUserName = toolbarLabelUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewToolbarUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewToolbarUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout's own root; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_view_toolbar_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewToolbarUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Lookups run icon, initial label, then name label; the first null one breaks out to the
    // throw, so a layout missing both labels reports only the initial label.
    missingId: {
      id = R.id.toolbarImageViewUserIcon;
      // findChildViewById is generic, so a view with this id but another type fails with
      // ClassCastException here instead of being treated as missing.
      ImageView toolbarImageViewUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageViewUserIcon == null) {
        break missingId;
      }

      id = R.id.toolbarLabelUserInitial;
      TextView toolbarLabelUserInitial = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelUserInitial == null) {
        break missingId;
      }

      id = R.id.toolbarLabelUserName;
      TextView toolbarLabelUserName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new CustomViewToolbarUserInfoBinding((ConstraintLayout) rootView,
          toolbarImageViewUserIcon, toolbarLabelUserInitial, toolbarLabelUserName);
    }
    // id holds the resource id of the lookup that failed, and getResourceName turns it into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
