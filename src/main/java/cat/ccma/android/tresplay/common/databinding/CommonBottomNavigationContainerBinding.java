/*
 * Binds the children of the common_bottom_navigation_container layout to typed final fields, so
 * callers avoid repeated findViewById lookups. inflate turns the layout into views and hands the
 * root to bind. bind resolves each child by id in a fixed order and fails fast, naming the id of
 * the first child that is absent. A binding returned from bind or inflate therefore has every
 * field set to a live view from the same tree.
 */
package cat.ccma.android.tresplay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.audioplayer.ui.AudioExoPlayerShrinkView;
import cat.ccma.android.tresplay.common.R;
import cat.ccma.android.tresplay.common.ui.customviews.CommonCircularProgressCustomView;
import cat.ccma.android.tresplay.common.ui.customviews.CommonErrorCustomView;
import cat.ccma.android.tresplay.common.ui.customviews.CustomToolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class CommonBottomNavigationContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioExoPlayerShrinkView audioPlayer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CommonErrorCustomView customViewError;

  @NonNull
  public final CommonCircularProgressCustomView customViewLoading;

  @NonNull
  public final CustomToolbar customViewToolbar;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout drawerLayoutMainContent;

  @NonNull
  public final FragmentContainerView drawerLayoutNavHostFragment;

  private CommonBottomNavigationContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioExoPlayerShrinkView audioPlayer, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull CommonErrorCustomView customViewError,
      @NonNull CommonCircularProgressCustomView customViewLoading,
      @NonNull CustomToolbar customViewToolbar, @NonNull ConstraintLayout drawerLayoutMainContent,
      @NonNull FragmentContainerView drawerLayoutNavHostFragment) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.bottomNavigationView = bottomNavigationView;
    this.customViewError = customViewError;
    this.customViewLoading = customViewLoading;
    this.customViewToolbar = customViewToolbar;
    this.drawerLayoutMainContent = drawerLayoutMainContent;
    this.drawerLayoutNavHostFragment = drawerLayoutNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and the view is added by hand below. The parent
    // still shapes the layout params, while attachment happens here. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_bottom_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomNavigationContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    // Lookups run in a fixed order, and only the first absent view is reported. For example, if
    // customViewError and customViewToolbar are both missing, the message names customViewError
    // and the toolbar is never checked.
    missingId: {
      id = R.id.audioPlayer;
      AudioExoPlayerShrinkView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.customViewError;
      CommonErrorCustomView customViewError = ViewBindings.findChildViewById(rootView, id);
      if (customViewError == null) {
        break missingId;
      }

      id = R.id.customViewLoading;
      CommonCircularProgressCustomView customViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (customViewLoading == null) {
        break missingId;
      }

      id = R.id.customViewToolbar;
      CustomToolbar customViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customViewToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup only covers views below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here, which is
      // not turned into the missing-id error.
      ConstraintLayout drawerLayoutMainContent = (ConstraintLayout) rootView;

      id = R.id.drawerLayoutNavHostFragment;
      FragmentContainerView drawerLayoutNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutNavHostFragment == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field matches its @NonNull
      // annotation, and rootView and drawerLayoutMainContent receive the same object.
      return new CommonBottomNavigationContainerBinding((ConstraintLayout) rootView, audioPlayer,
          bottomNavigationView, customViewError, customViewLoading, customViewToolbar,
          drawerLayoutMainContent, drawerLayoutNavHostFragment);
    }
    // id still holds the lookup that failed. getResourceName gives its full package:type/entry
    // name, so the message ends with something like id/customViewToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
