/*
 * Binds the fragment_login layout, whose root ConstraintLayout must contain a CCMALoginWebView
 * with ID fragment_login__webview__login. inflate builds the tree and delegates to bind, which
 * returns the binding or, when the web view is absent, throws a NullPointerException naming its
 * resource.
 */
package cat.ccma.android.tresplay.feature.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.login.CCMALoginWebView;
import cat.ccma.android.tresplay.feature.login.R;

public final class FragmentLoginBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CCMALoginWebView fragmentLoginWebviewLogin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CCMALoginWebView fragmentLoginWebviewLogin) {
    this.rootView = rootView;
    this.fragmentLoginWebviewLogin = fragmentLoginWebviewLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it when asked, so bind always receives
    // the inflated root. A null parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_login__webview__login;
      CCMALoginWebView fragmentLoginWebviewLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginWebviewLogin == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even though the web view was found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, fragmentLoginWebviewLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
