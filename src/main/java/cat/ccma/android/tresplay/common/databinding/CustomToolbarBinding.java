/*
 * Wraps the toolbar layout, custom_toolbar, in a holder of typed view references. inflate builds
 * the view tree and passes it to bind. bind finds ten required children by id: a Toolbar, two
 * ConstraintLayout containers, four ImageViews, a title TextView, a CustomToolbarUserInfo and a
 * MediaRouteButton. It keeps them with the FrameLayout root. The fields are final and filled once,
 * so views swapped into the tree later are not seen through this holder. Lookups run in field
 * order and stop at the first absent id, which is reported in a NullPointerException.
 */
package cat.ccma.android.tresplay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.R;
import cat.ccma.android.tresplay.common.ui.customviews.CustomToolbarUserInfo;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ConstraintLayout commonToolbarContainer;

  @NonNull
  public final ConstraintLayout commonToolbarContainerStartIcons;

  @NonNull
  public final ImageView commonToolbarImageViewBack;

  @NonNull
  public final ImageView commonToolbarImageViewSettings;

  @NonNull
  public final ImageView commonToolbarImageViewStartIcon;

  @NonNull
  public final ImageView commonToolbarImgBackground;

  @NonNull
  public final TextView commonToolbarLabelTitle;

  /**
   * The holder only checks that a view with this id exists and is this type; whatever that view
   * sets up for itself happens during inflation, not here.
   */
  @NonNull
  public final CustomToolbarUserInfo customViewUserInfo;

  /**
   * androidx.mediarouter's route button; binding it only finds the view, and nothing here connects
   * it to a route selector.
   */
  @NonNull
  public final MediaRouteButton drawerLayoutMediaRouteBtn;

  /**
   * Private, so instances come only from bind, which passes all ten children non-null together
   * with the root.
   */
  private CustomToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar commonToolbar,
      @NonNull ConstraintLayout commonToolbarContainer,
      @NonNull ConstraintLayout commonToolbarContainerStartIcons,
      @NonNull ImageView commonToolbarImageViewBack,
      @NonNull ImageView commonToolbarImageViewSettings,
      @NonNull ImageView commonToolbarImageViewStartIcon,
      @NonNull ImageView commonToolbarImgBackground, @NonNull TextView commonToolbarLabelTitle,
      @NonNull CustomToolbarUserInfo customViewUserInfo,
      @NonNull MediaRouteButton drawerLayoutMediaRouteBtn) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.commonToolbarContainer = commonToolbarContainer;
    this.commonToolbarContainerStartIcons = commonToolbarContainerStartIcons;
    this.commonToolbarImageViewBack = commonToolbarImageViewBack;
    this.commonToolbarImageViewSettings = commonToolbarImageViewSettings;
    this.commonToolbarImageViewStartIcon = commonToolbarImageViewStartIcon;
    this.commonToolbarImgBackground = commonToolbarImgBackground;
    this.commonToolbarLabelTitle = commonToolbarLabelTitle;
    this.customViewUserInfo = customViewUserInfo;
    this.drawerLayoutMediaRouteBtn = drawerLayoutMediaRouteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the inflated FrameLayout; when attachToParent
    // is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each failed check breaks out of this block to the throw below; only a complete set of ten
    // lookups reaches the return inside it.
    missingId: {
      id = R.id.commonToolbar;
      // findChildViewById is generic, so a view that has this id but another type fails at the
      // assignment with ClassCastException, not with the missing-view message.
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.commonToolbarContainer;
      ConstraintLayout commonToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarContainer == null) {
        break missingId;
      }

      id = R.id.commonToolbarContainerStartIcons;
      ConstraintLayout commonToolbarContainerStartIcons = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarContainerStartIcons == null) {
        break missingId;
      }

      id = R.id.commonToolbarImageViewBack;
      ImageView commonToolbarImageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarImageViewBack == null) {
        break missingId;
      }

      id = R.id.commonToolbarImageViewSettings;
      ImageView commonToolbarImageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarImageViewSettings == null) {
        break missingId;
      }

      id = R.id.commonToolbarImageViewStartIcon;
      ImageView commonToolbarImageViewStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarImageViewStartIcon == null) {
        break missingId;
      }

      id = R.id.commonToolbarImgBackground;
      ImageView commonToolbarImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarImgBackground == null) {
        break missingId;
      }

      id = R.id.commonToolbarLabelTitle;
      TextView commonToolbarLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarLabelTitle == null) {
        break missingId;
      }

      id = R.id.customViewUserInfo;
      // The declared type is the module's own view class; a plain view left under this id in the
      // layout would fail here with a ClassCastException.
      CustomToolbarUserInfo customViewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (customViewUserInfo == null) {
        break missingId;
      }

      id = R.id.drawerLayoutMediaRouteBtn;
      MediaRouteButton drawerLayoutMediaRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutMediaRouteBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another ViewGroup throws
      // ClassCastException even when all ten children are present.
      return new CustomToolbarBinding((FrameLayout) rootView, commonToolbar,
          commonToolbarContainer, commonToolbarContainerStartIcons, commonToolbarImageViewBack,
          commonToolbarImageViewSettings, commonToolbarImageViewStartIcon,
          commonToolbarImgBackground, commonToolbarLabelTitle, customViewUserInfo,
          drawerLayoutMediaRouteBtn);
    }
    // id is the last value assigned before the break. For example, if every lookup succeeds up to
    // the title label but customViewUserInfo is absent, the message names R.id.customViewUserInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
