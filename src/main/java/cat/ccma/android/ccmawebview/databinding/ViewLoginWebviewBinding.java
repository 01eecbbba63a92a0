/*
 * Gives typed access to the swipe-to-refresh container and the web view in the
 * view__login__webview layout, whose root must be a ConstraintLayout. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and throws rather than return a
 * binding with a missing view, so every field of a returned instance is non-null.
 */
package cat.ccma.android.ccmawebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.R;

public final class ViewLoginWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout viewLoginWebviewRefresh;

  @NonNull
  public final WebView viewLoginWebviewWebview;

  private ViewLoginWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout viewLoginWebviewRefresh,
      @NonNull WebView viewLoginWebviewWebview) {
    this.rootView = rootView;
    this.viewLoginWebviewRefresh = viewLoginWebviewRefresh;
    this.viewLoginWebviewWebview = viewLoginWebviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand; a null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view__login__webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view__login__webview__refresh;
      SwipeRefreshLayout viewLoginWebviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginWebviewRefresh == null) {
        break missingId;
      }

      id = R.id.view__login__webview__webview;
      WebView viewLoginWebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginWebviewWebview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ViewLoginWebviewBinding((ConstraintLayout) rootView, viewLoginWebviewRefresh,
          viewLoginWebviewWebview);
    }
    // Example: if the refresh view is found but the web view is not, id still holds
    // view__login__webview__webview, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
