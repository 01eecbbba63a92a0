/*
 * Binds the view__webview layout to typed fields for its SwipeRefreshLayout and WebView under a
 * ConstraintLayout root. Inflation goes through bind, which resolves the refresh view and then the
 * web view by id, so a binding exists only when both are present.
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

public final class ViewWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout viewWebviewRefresh;

  @NonNull
  public final WebView viewWebviewWebview;

  private ViewWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout viewWebviewRefresh, @NonNull WebView viewWebviewWebview) {
    this.rootView = rootView;
    this.viewWebviewRefresh = viewWebviewRefresh;
    this.viewWebviewWebview = viewWebviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to add the root to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root itself; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view__webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the two lookups matters for the error: whichever fails first decides which id
      // the exception reports.
      id = R.id.view__webview__refresh;
      SwipeRefreshLayout viewWebviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewWebviewRefresh == null) {
        break missingId;
      }

      id = R.id.view__webview__webview;
      WebView viewWebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebviewWebview == null) {
        break missingId;
      }

      return new ViewWebviewBinding((ConstraintLayout) rootView, viewWebviewRefresh,
          viewWebviewWebview);
    }
    // The id is turned into its full resource name, so the exception names the missing view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
